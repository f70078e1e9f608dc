/*
 * Contract for a presenter that manages a group's automatic messages through ISetUpMessageView. It
 * deletes a message by id and type, saves publish timing, and adds message content. The delete
 * call also receives the row's list position.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.ISetUpMessageView;
import com.eldaza.futang.common.base.ABasePresenter;

/**
 * 分组设置自动化消息的Presenter
 */
public abstract class ASetUpMessagePresenter extends ABasePresenter<ISetUpMessageView> {
    public abstract void deleteMessage(int groupId, int id, String msgType, int pos);
    public abstract void saveMessage(int groupId, int publishFlag, String pubDate, int hourNum, String pubTime,
                                     int id, int status);
    public abstract void addMessage(int groupId, int id, String msgType, String msgContent, int publishFlag,
                                    int status);
}
