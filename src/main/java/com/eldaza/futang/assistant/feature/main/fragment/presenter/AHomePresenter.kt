/*
 * Declares the two home-screen loads that a presenter bound to an IHomeView must provide.
 */
package com.eldaza.futang.assistant.feature.main.fragment.presenter

import com.eldaza.futang.assistant.feature.main.fragment.view.IHomeView
import com.eldaza.futang.common.base.ABasePresenter

abstract class AHomePresenter : ABasePresenter<IHomeView>() {
    abstract fun getAssistantInfo()

    abstract fun getHomePageInfo()
}
