/*
 * Paged list contract: the screen receives MyFollowUpPlanBean items, is told to stop refreshing,
 * and is told whether more pages remain.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IFollowUpPlanListView extends IBaseView {

    void setDataList(List<MyFollowUpPlanBean> list);

    void setOnStopRefresh();

    void setNoMoreData(boolean isNoMoreData);

}
