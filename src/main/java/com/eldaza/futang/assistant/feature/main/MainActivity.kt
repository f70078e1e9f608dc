/*
 * Hosts HomeFragment and MeFragment in a ViewPager and keeps it in step with a bottom RadioGroup.
 * Tapping a radio button moves the pager to its page. Swiping to a page checks the matching button
 * and switches the status-bar font, light on page 0 and dark on page 1. The activity stays
 * registered with EventBus from onCreate until onDestroy and watches ServerResponse events,
 * sending the user to login shortly after a response with code 104. Back must be pressed twice
 * within two seconds to exit, and setup also starts an update check through XUpdate.
 */
package com.eldaza.futang.assistant.feature.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityMainBinding
import com.eldaza.futang.assistant.feature.main.adapter.MainViewPagerAdapter
import com.eldaza.futang.assistant.feature.main.fragment.HomeFragment
import com.eldaza.futang.assistant.feature.main.fragment.MeFragment
import com.eldaza.futang.assistant.utils.ActivityUtilsManager
import com.eldaza.futang.common.service.ServerResponse
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xupdate.XUpdate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the current
     * time minus zero always exceeds 2000 and the first press only shows the hint.
     */
    private var exitTime: Long = 0
    var mAdapter: MainViewPagerAdapter? = null
    var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Bound to the main looper, so delayed login redirects run on the UI thread.
     */
    private val mActivityHandler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).init()
        EventBus.getDefault().register(this)
        initViews()
    }

    override fun initViews() {
        fragmentList.add(HomeFragment())
        fragmentList.add(MeFragment())
        mAdapter = MainViewPagerAdapter(fragmentList, supportFragmentManager)
        binding.mainViewPager.adapter = mAdapter
        binding.mainViewPager.setNoScroll(false)
        // The button-to-page mapping relies on the order pages were added to fragmentList: index 0
        // is HomeFragment and index 1 is MeFragment.
        binding.mainRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.home_RadioButton->{
                    binding.mainViewPager.currentItem = 0
                }
                R.id.me_RadioButton->{
                    binding.mainViewPager.currentItem =1
                }
            }
        }

        binding.mainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Checking the button here keeps the RadioGroup in agreement with swipes. The
            // status-bar call restates the light-font setup from onCreate for page 0 and uses a
            // dark font for page 1.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        binding.mainRadioGroup.check(R.id.home_RadioButton)
                        ImmersionBar.with(this@MainActivity).statusBarDarkFont(false).navigationBarColor(R.color.white).init()
                    }
                    1->{
                        binding.mainRadioGroup.check(R.id.me_RadioButton)
                        ImmersionBar.with(this@MainActivity).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        XUpdate.newBuild(this, "https://api.example/ftapi/pub/q/common/checkAssistantUpdate").update()
    }

    override fun onBackPressed() {
        // For example, with exitTime 0 a press at 10000 ms shows the hint and stores 10000. A
        // press at 11500 gives a 1500 ms gap, which is within 2000, so the app exits. A press at
        // 12500 instead gives 2500, so the hint shows again and the window restarts.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            ActivityUtilsManager.getManager().exitApp()
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerResponse(response: ServerResponse) {
        val code = response.code
        if (code == 0) {//没异常
            return
        }
        val message: String = response.message
        // Only code 104 leads to action; other nonzero codes are ignored here. The redirect,
        // carrying the server message, runs 200 ms later through the main-thread handler.
        if (code == 104) {
            mActivityHandler.postDelayed(Runnable {
                ActivityUtilsManager.getManager().intentLogin(this@MainActivity, message)
            }, 200)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate, so the bus no longer delivers events to this
        // finished activity.
        EventBus.getDefault().unregister(this)
    }
}
