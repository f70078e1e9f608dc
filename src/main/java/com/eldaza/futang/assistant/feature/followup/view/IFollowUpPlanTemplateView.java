/*
 * Callbacks for a screen that combines a paged MyFollowUpPlanBean list (data, stop refresh,
 * no-more-data flag) with lists of departments, diseases and hot diseases. It also shows and hides
 * loading, gets a saved plan's result, and receives plan details.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.DiseasesBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDeptBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IFollowUpPlanTemplateView extends IBaseView {

    void setDataList(List<MyFollowUpPlanBean> list);

    void setOnStopRefresh();

    void setNoMoreData(boolean isNoMoreData);

    void setDepts(List<InqDeptBean> deptsList);

    void setDiseaseData(List<DiseasesBean> diseasesList);

    void setDiseaseHotData(List<InqDiseaseHotBean> beans);

    void onStartLoading();

    void onStopLoading();

    /**
     * Unlike the create-plan contract's save callback, this one carries no operation type.
     */
    void savePlanResultSuccess(SavePlanResultBean resultBean);

    void onPlanInfoReceived(DefaultFollowUpTaskInfoBean planInfoBean);
}
