/*
 * Declares two parameterless queries for the record view: plan give records and the follow-up plan
 * list.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IFollowUpRecordView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class AFollowUpPlanRecordPresenter extends ABasePresenter<IFollowUpRecordView> {

    public abstract void queryPlanGiveRecords();
    public abstract void getFollowUpPlanList();
}
