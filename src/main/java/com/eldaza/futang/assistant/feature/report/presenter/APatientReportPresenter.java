/*
 * Presenter contract for the patient report screen, bound to IPatientReportView. It covers paged
 * order loading, the adept list, and the sort and filter conditions for a source.
 */
package com.eldaza.futang.assistant.feature.report.presenter;

import com.eldaza.futang.assistant.feature.report.view.IPatientReportView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class APatientReportPresenter extends ABasePresenter<IPatientReportView> {

    //订单列表数据
    public abstract void loadData(int page, int type, String diseaseId, int orderStatusId, int timeId, int source);
    //共病数据
    public abstract void loadDiseaseData();
    //排序条件数据
    public abstract void loadOrderCondition(int source);
}
