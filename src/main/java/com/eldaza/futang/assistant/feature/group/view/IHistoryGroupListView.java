/*
 * Callbacks for a paged history list of group patients: show or hide loading, receive data, stop
 * the refresh, and flag the last page.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IHistoryGroupListView extends IBaseView {
    void onStartLoading();
    void onStopLoading();
    void setDataList(List<GroupPatientInfoBean> list);    void setOnStopRefresh();
    void setNoMoreData(boolean isNoMoreData);
}
