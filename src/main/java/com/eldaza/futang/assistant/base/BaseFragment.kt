/*
 * Gives fragments BaseActivity's hook names as no-ops; onCreate calls initImmersionBar, the only
 * open one.
 */
package com.eldaza.futang.assistant.base

import android.os.Bundle
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
    }

    fun showBaseLoading() {}
    fun stopBaseLoading() {}
    open fun initImmersionBar() {}
}
