/*
 * Declares the create-plan presenter's operations: loading configs, saving or updating a plan
 * bean, and deleting a doctor plan by id. Save and update take a clickType that the implementation
 * passes back to the view.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.view.ICreateFollowUpPlanView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ACreateFollowUpPlanPresenter extends ABasePresenter<ICreateFollowUpPlanView> {

    public abstract void queryConfigs();
    public abstract void saveFollowPlan(DefaultFollowUpTaskInfoBean planInfoBean,int clickType);
    public abstract void updateFollowPlan(DefaultFollowUpTaskInfoBean planInfoBean,int clickType);
    public abstract void deleteDoctorPlan(int doctorPlanId);
}
