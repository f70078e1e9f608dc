/*
 * Contract for a message-editing presenter bound to IEditMessageView: one call loads check-in
 * message types, the other loads data by id.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.IEditMessageView;
import com.eldaza.futang.common.base.ABasePresenter;

/**
 * 编辑消息presenter
 */
public abstract class AEditMessagePresenter extends ABasePresenter<IEditMessageView> {
    public abstract void loadcheckInMsgType();
    public abstract void loadData(int id);
}
