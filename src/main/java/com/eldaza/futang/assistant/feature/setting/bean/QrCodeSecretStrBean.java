/*
 * Response data holding two strings, inquiry and QRSecretStr, that are passed to IQRCodeView.
 */
package com.eldaza.futang.assistant.feature.setting.bean;

public class QrCodeSecretStrBean {
    public String inquiry;
    public String QRSecretStr;
}
