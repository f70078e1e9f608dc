/*
 * Callbacks for a record screen: it receives a list of MyFollowUpPlanBean entries and, separately,
 * a PlanGiveRecordInfoBean on success, with no paging signals.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IFollowUpRecordView extends IBaseView {
    void setDataList(List<MyFollowUpPlanBean> MessageNewsBeans);
    void setPlanGiveRecordInfoSuccess(PlanGiveRecordInfoBean bean);

}
