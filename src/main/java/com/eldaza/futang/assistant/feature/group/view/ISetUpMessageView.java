/*
 * Callbacks for a message setup screen: show or hide loading and report a successful save, add or
 * delete.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.common.base.IBaseView;

public interface ISetUpMessageView extends IBaseView {
    void onStartLoading();
    void onStopLoading();
    void saveSuccess();
    void addSuccess();
    void deleteSuccess();
}
