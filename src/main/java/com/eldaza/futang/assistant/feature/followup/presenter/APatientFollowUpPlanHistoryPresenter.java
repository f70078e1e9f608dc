/*
 * Declares a paged patient search by text content, and a lookup of one patient's follow-up plan
 * information by id.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IPatientFollowUpPlanHistoryView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class APatientFollowUpPlanHistoryPresenter extends ABasePresenter<IPatientFollowUpPlanHistoryView> {

    public abstract void queryPatientList(String content,int page);
    public abstract void queryPatFollowPlanInfo(int id);
}
