/*
 * Contract for a home screen view: its presenter hands it assistant and home page data, either
 * possibly null, and switches a loading indicator on and off.
 */
package com.eldaza.futang.assistant.feature.main.fragment.view

import com.eldaza.futang.assistant.feature.main.fragment.bean.HomeAssistantInfo
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomePageInfoBean
import com.eldaza.futang.common.base.IBaseView

interface IHomeView : IBaseView {

    fun setHomeAssistantInfo(userInfo: HomeAssistantInfo?)

    fun setHomePageInfoBean(userInfo: HomePageInfoBean?)

    fun onStartLoading()

    fun onStopLoading()
}
