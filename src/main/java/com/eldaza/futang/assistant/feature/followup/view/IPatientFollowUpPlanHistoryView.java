/*
 * Paged PatientListInfoBean list contract (data, stop refresh, no-more-data flag), plus a callback
 * that hands the screen a DefaultFollowUpTaskInfoBean after a successful plan query.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IPatientFollowUpPlanHistoryView extends IBaseView {

    void setDataList(List<PatientListInfoBean> list);

    void setOnStopRefresh();

    void setNoMoreData(boolean isNoMoreData);

    void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean taskInfoBean);
}
