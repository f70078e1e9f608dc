/*
 * Carries the home page count of check-ins waiting to be accepted, zero by default.
 */
package com.eldaza.futang.assistant.feature.main.fragment.bean

class HomePageInfoBean {
    var checkInWaitAcceptOrderNum: Int = 0
}
