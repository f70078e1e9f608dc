/*
 * Callbacks for a screen that receives queried plan details, learns when a visit plan was given
 * out, shows and hides loading, and hears whether a doctor plan step succeeded or failed with a
 * message.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.common.base.IBaseView;

public interface ISendFollowUpPlanView extends IBaseView {

    void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean taskInfoBean);

    void setGiveVisitPlanSuccess();

    void onStartLoading();
    void onStopLoading();
    void setDoctorPlanSuccess();
    void setDoctorPlanError(String msg);

}
