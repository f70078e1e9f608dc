/*
 * Abstract presenter bound to IQRCodeView, declaring the single getQRCode request.
 */
package com.eldaza.futang.assistant.feature.setting.persenter;

import com.eldaza.futang.assistant.feature.setting.view.IQRCodeView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class AQRCodePresenter extends ABasePresenter<IQRCodeView> {
    public abstract void getQRCode();
}
