/*
 * Contract for a screen that shows and hides loading and receives one plan's details as a
 * DefaultFollowUpTaskInfoBean.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.common.base.IBaseView;

public interface IPatientFollowUpPlanInfoView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void onPlanInfoReceived(DefaultFollowUpTaskInfoBean planInfoBean);

}
