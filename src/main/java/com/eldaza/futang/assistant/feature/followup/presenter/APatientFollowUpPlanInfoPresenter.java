/*
 * Declares the single operation of this presenter, which loads a follow-up plan's detail by its
 * plan id.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IPatientFollowUpPlanInfoView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class APatientFollowUpPlanInfoPresenter extends ABasePresenter<IPatientFollowUpPlanInfoView> {

    public abstract void getFollowUpPlanDetail(int planId);
}
