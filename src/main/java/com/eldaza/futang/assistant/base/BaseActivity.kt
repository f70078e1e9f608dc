/*
 * Base for the app's activities: onCreate registers the activity with ActivityUtilsManager, styles
 * the status bar and builds one loading popup, and onDestroy unregisters the activity again.
 * Subclasses must run super.onCreate before they use the loading helpers.
 */
package com.eldaza.futang.assistant.base

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.utils.ActivityUtilsManager
import com.eldaza.futang.assistant.utils.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseActivity : RxAppCompatActivity() {
    /**
     * Assigned only in onCreate, so calling showBaseLoading or stopBaseLoading before that throws,
     * because the lateinit property is still unset.
     */
    lateinit var loadingPopup: LoadingPopupView
    abstract fun initViews()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtilsManager.getManager().addActivity(this)
        initImmersionBar()
        LogUtils.e("+++++++++++++$localClassName")
        // Back presses and outside taps cannot close the popup, so only stopBaseLoading hides it.
        loadingPopup = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .hasShadowBg(false)
            .asLoading()
    }

    fun showBaseLoading() {
        loadingPopup.show()
    }

    fun stopBaseLoading() {
        loadingPopup.dismiss()
    }

    /**
     * Subscribes upstream on the io scheduler and delivers results on the main thread, for use
     * with compose.
     */
    fun <T> setThread(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream: Observable<T> ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    protected open fun initImmersionBar() {
        StatusBarUtil.setStutatusBar(this, true, true, resources.getColor(R.color.white))
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtilsManager.getManager().removeActivity(this)
    }
}
