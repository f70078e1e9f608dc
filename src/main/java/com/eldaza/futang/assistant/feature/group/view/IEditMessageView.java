/*
 * Callbacks for a message-editing screen: show or hide loading, then receive the edited message
 * list and the list of selectable message types.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.assistant.feature.group.bean.CheckMsgTypeBean;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IEditMessageView extends IBaseView {
    void onStartLoading();
    void onStopLoading();
    void setData(List<EditMessageBean> list);
    void setMsgTypeData(List<CheckMsgTypeBean> list);
}
