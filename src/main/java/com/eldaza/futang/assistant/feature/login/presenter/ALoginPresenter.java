/*
 * Declares the two SMS login steps for an ILoginView presenter: request a code, then log in with a
 * token.
 */
package com.eldaza.futang.assistant.feature.login.presenter;

import com.eldaza.futang.assistant.feature.login.view.ILoginView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ALoginPresenter extends ABasePresenter<ILoginView> {

    public abstract void getSmsCode(String phone, String requestId);

    public abstract void smsTokenLogin(String phone, String smsToken);

}
