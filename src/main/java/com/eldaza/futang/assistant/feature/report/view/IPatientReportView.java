/*
 * Callbacks through which the patient-report screen receives adept entries, report rows and the
 * current order condition, and is told to stop its refresh animation or that no further pages
 * remain.
 */
package com.eldaza.futang.assistant.feature.report.view;

import com.eldaza.futang.assistant.feature.report.bean.AdeptBean;
import com.eldaza.futang.assistant.feature.report.bean.OrderConditionBean;
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IPatientReportView extends IBaseView {

    void setAdeptData(List<AdeptBean> adeptBeans);

    //设置数据
    void setData(List<PatientReportBean> patientReportBeans);

    //停止刷新
    void setOnStopRefresh();

    //没有更多数据了
    void setNoMoreData(boolean noMoreData);

    void setOrderCondition(OrderConditionBean orderConditionBean);
}
