package com.eldaza.futang.assistant.feature.login.event

/**
 * 滑块认证 通过 事件
 */
class SliderCertSuccessEvent(var verifyId:String) {
}
