/*
 * Contract for a presenter bound to IHistoryGroupListView whose only method loads history entries
 * for a given group id.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.IHistoryGroupListView;
import com.eldaza.futang.common.base.ABasePresenter;

/**
 * 分组history列表
 */
public abstract class AHistoryGroupListPresenter extends ABasePresenter<IHistoryGroupListView> {
    public abstract void getHistoryGroupDateList(int groupId);
}
