/*
 * Declares the template presenter's operations: a paged plan list filtered by department and
 * disease ids, plan detail by id, disease lookups with or without a department, a department list,
 * and saving a plan bean.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpPlanTemplateView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class AFollowUpPlanTemplatePresenter extends ABasePresenter<IFollowUpPlanTemplateView> {

    public abstract void getFollowUpPlanList(int deptId, int disId, int page);
    public abstract void getFollowUpPlanDetail(int planId);
    public abstract void getDisease();
    public abstract void getDiseaseWithDept(int deptId);
    public abstract void getUniDepts();
    public abstract void saveFollowPlan(DefaultFollowUpTaskInfoBean planInfoBean);

}
