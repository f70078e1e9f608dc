/*
 * Callbacks a screen implements to show and hide loading, receive query configs, get a saved
 * plan's result with an operation type, and learn whether a doctor plan step succeeded or failed.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.QueryConfigsBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.common.base.IBaseView;

public interface ICreateFollowUpPlanView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void setConfigs(QueryConfigsBean qureyConfigsBean);

    void savePlanResultSuccess(SavePlanResultBean resultBean,int operType);

    void setDoctorPlanError(String msg);

    void setDoctorPlanSuccess();

}
