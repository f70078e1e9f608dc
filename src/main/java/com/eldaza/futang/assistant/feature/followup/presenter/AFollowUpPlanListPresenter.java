/*
 * Declares a presenter that loads the follow-up plan list one page number at a time for its view.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IFollowUpPlanListView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class AFollowUpPlanListPresenter extends ABasePresenter<IFollowUpPlanListView> {

    public abstract void getFollowUpPlanList(int page);
}
