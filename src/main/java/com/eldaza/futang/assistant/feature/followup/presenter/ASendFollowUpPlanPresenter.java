/*
 * Declares lookups of follow-up plan information by id from a patient, a template or a doctor
 * source. It also declares giving or re-giving a visit plan to a patient with patch and plan
 * content strings.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.ISendFollowUpPlanView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ASendFollowUpPlanPresenter extends ABasePresenter<ISendFollowUpPlanView> {

    public abstract void queryPatFollowPlanInfo(int id);
    public abstract void queryTemplateFollowPlanInfo(int id);
    public abstract void queryDoctorFollowPlanInfo(int id);
    public abstract void giveVisitPlan(int patientId,String patchContent,String planContent);
    public abstract void reGiveVisitPlan(int patientId,String patchContent,String planContent);
}
