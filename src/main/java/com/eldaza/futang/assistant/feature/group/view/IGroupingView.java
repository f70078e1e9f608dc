/*
 * Callbacks for a grouping screen: show or hide loading, receive the list of groups, and learn
 * that a save succeeded.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IGroupingView extends IBaseView{
    void onStartLoading();
    void onStopLoading();
    void setData(List<GroupsBean> list);
    void saveSuccess();
}
