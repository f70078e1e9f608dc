/*
 * Paged list contract: the screen receives GroupPatientInfoBean items, a signal to stop
 * refreshing, and a flag saying whether more pages remain.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IPatientGroupListView extends IBaseView {

    void setDataList(List<GroupPatientInfoBean> list);

    void setOnStopRefresh();

    void setNoMoreData(boolean isNoMoreData);

}
