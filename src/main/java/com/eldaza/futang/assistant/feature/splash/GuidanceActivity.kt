/*
 * Shows a three-page swipeable introduction. When the user taps its enter button, it records that
 * the introduction has been seen and moves on to the main or login screen. onCreate inflates the
 * binding, then initViews fills the banner with pages before wiring its listeners. Navigation runs
 * through mHandler after a half-second delay, and startApp clears that handler first so only the
 * latest tap's navigation stays queued.
 */
package com.eldaza.futang.assistant.feature.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ActivityUtils
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityGuidanceBinding
import com.eldaza.futang.assistant.feature.login.LoginActivity
import com.eldaza.futang.assistant.feature.main.MainActivity
import com.eldaza.futang.common.storage.CommonOtherSharePreference
import com.eldaza.futang.common.storage.CommonSharePreference

import java.util.ArrayList

class GuidanceActivity : BaseActivity() {

    lateinit var binding: ActivityGuidanceBinding
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; within this class
     * only startApp posts to it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        processLogic()
        setListener()
    }

    private fun setListener() {
        //点击事件
        binding.bannerGuideForeground
            .setEnterSkipViewIdAndDelegate(
                R.id.btn_guide_enter,
                0
            ) { //跳转页面
                // The lambda is the delegate tied to btn_guide_enter, so entering the app always
                // goes through startApp's delayed path.
                startApp()
            }
        //监听是否显示指示器
        binding.bannerGuideForeground.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Acts only while the second-to-last page is being scrolled. If itemCount is 3,
                // the check matches position 1, so dragging toward page 2 with an offset of 0.6
                // hides the indicator and easing back to 0.4 shows it again.
                if (position == binding.bannerGuideForeground.itemCount - 2) {
                    if (positionOffset > 0.5f) {
                        binding.bannerGuideForeground.setIndicatorVisibility(false)
                    } else {
                        binding.bannerGuideForeground.setIndicatorVisibility(true)
                    }
                }
            }
            override fun onPageSelected(position: Int) {

            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun processLogic() {
        val guidanceViews = ArrayList<View>()
        // A null parent inflates each page without a container's layout params, and the order of
        // adds sets the page order.
        guidanceViews.add(LayoutInflater.from(this).inflate(R.layout.view_guidance_01, null))
        guidanceViews.add(LayoutInflater.from(this).inflate(R.layout.view_guidance_02, null))
        guidanceViews.add(LayoutInflater.from(this).inflate(R.layout.view_guidance_03, null))
        binding.bannerGuideForeground.setData(guidanceViews)
    }

    private fun startApp() {
        // Each call cancels any pending navigation and restarts the 500 ms delay, so quick
        // repeated taps lead to a single activity launch.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            // The seen flag is written inside the delayed block, so it is only stored when
            // navigation actually runs.
            CommonOtherSharePreference.setActivityGuidance(true)//标记引导页已近打开过了
            if(CommonSharePreference.isLogin()){
                ActivityUtils.startActivity(MainActivity::class.java)
            }else{
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
            finish()
        }, 500)

    }
}
