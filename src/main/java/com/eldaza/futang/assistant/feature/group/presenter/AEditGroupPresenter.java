/*
 * Declares what an edit-group presenter bound to IEditGroupView must implement: loading, adding,
 * saving and deleting a group, checking a group's status, and loading its messages.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.IEditGroupView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class AEditGroupPresenter extends ABasePresenter<IEditGroupView> {
    public abstract void loadData(int groupId);
    public abstract void addData(String groupName, int sort);
    public abstract void judgeGroupStatus(int groupId);
    public abstract void loadMessageData(int groupId);
    public abstract void deleteGroup(int groupId);
    public abstract void saveData(int groupId, String groupName, int sort, int publishFlag);
}
