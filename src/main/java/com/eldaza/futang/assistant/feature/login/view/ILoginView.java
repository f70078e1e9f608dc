/*
 * Callbacks for a login screen: SMS login result, loading start and stop, and countdown ticks.
 */
package com.eldaza.futang.assistant.feature.login.view;

import com.eldaza.futang.common.base.IBaseView;

public interface ILoginView extends IBaseView {


    void smsLoginSuccess();

    void smsLoginError(String msg);

    void onStartLoading();

    void onTimeRunning(int count);

    void onStopLoading();

}
