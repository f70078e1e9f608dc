/*
 * Contract for a presenter bound to IGroupInfoView: loading the group list, loading a patient's
 * grouping, assigning a patient from selected strings, creating a group, and paged loading by list
 * position.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.IGroupInfoView;
import com.eldaza.futang.common.base.ABasePresenter;

import java.util.List;

/**
 * 分组以及组内患者历史列表
 */
public abstract class AGroupInfoPresenter extends ABasePresenter<IGroupInfoView> {
    public abstract void loadGroupList();
    public abstract void loadPatGroupingData(int patId);
    public abstract void setPatGroup(int patId, List<String> selectMess, int dialogSelect);
    public abstract void addGroupData(String groupName, int sort);
    public abstract void getGroupInfoDateList(int layoutPosition, int curPageNum);
}
