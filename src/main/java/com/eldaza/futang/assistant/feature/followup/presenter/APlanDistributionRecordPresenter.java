/*
 * Declares a paged patient search by name and phone, and a request to give a visit plan again by
 * plan id.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IPlanDistributionRecordView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class APlanDistributionRecordPresenter extends ABasePresenter<IPlanDistributionRecordView> {

    public abstract void queryPatientList(String name,String phone,int page);
    public abstract void reGiveVisitPlan(int planId);
}
