/*
 * View callback that receives the QR string bean loaded by QRCodePresenterImpl.
 */
package com.eldaza.futang.assistant.feature.setting.view;

import com.eldaza.futang.assistant.feature.setting.bean.QrCodeSecretStrBean;
import com.eldaza.futang.common.base.IBaseView;

public interface IQRCodeView extends IBaseView {
    void getQRCode(QrCodeSecretStrBean qrCodeSecretStr);
}
