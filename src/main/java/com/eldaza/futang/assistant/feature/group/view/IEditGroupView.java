/*
 * Callbacks a presenter drives on a group-editing screen: loading start and stop, the group bean
 * and its message list, outcomes of save, add and delete, and a group status result.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.assistant.feature.group.bean.EditGroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.assistant.feature.group.bean.JudgeGroupStatusBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IEditGroupView extends IBaseView {
    void onStartLoading();
    void onStopLoading();
    void setData(EditGroupsBean bean);
    void setMessageData(List<EditMessageBean> list);
    void saveSuccess();
    void addSuccess();
    void deleteSuccess();
    void saveError();
    void setJudgeGroupStatus(JudgeGroupStatusBean bean);
}
