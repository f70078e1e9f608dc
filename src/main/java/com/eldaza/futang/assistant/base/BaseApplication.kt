/*
 * Sets up app-wide services once per process: the preference stores, the Retrofit client, crash
 * reporting, the XUpdate checker, file directories, the MP3 recorder and the media-player factory.
 * The preference stores come first because the agreement flag read from them picks the
 * crash-report setup. The directory, recorder and player steps share one try block, so a failure
 * skips whatever follows it in that block while startup carries on.
 */
package com.eldaza.futang.assistant.base

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.eldaza.futang.assistant.utils.PathUtils
import com.eldaza.futang.common.log.CommonLog
import com.eldaza.futang.common.retrofit.AppUpdateDataParser
import com.eldaza.futang.common.retrofit.AppUpdateHttpService
import com.eldaza.futang.common.retrofit.RetrofitHelper
import com.eldaza.futang.common.storage.CommonOtherSharePreference
import com.eldaza.futang.common.storage.CommonSharePreference
import com.eldaza.futang.common.update.CommonUpdateChecker
import com.eldaza.futang.common.update.CommonUpdatePrompter
import com.tencent.bugly.crashreport.CrashReport
import com.xuexiang.xupdate.XUpdate
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class BaseApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        init()
    }

    private fun init() {
        // 是否开启debug输出日志
        CommonLog.DebugEnabled = false
        // 初始化 SharedPreferences 通用
        CommonSharePreference.init(this)
        // 初始化 SharedPreferences 额外
        CommonOtherSharePreference.init(this)
        // 初始化 网络请求框架
        RetrofitHelper.init(this, "https://api.service.example")
        // bugly 崩溃上报
        if (CommonOtherSharePreference.getSplashAgreement()) {
            // With the agreement accepted, crash reporting starts without a custom strategy.
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        } else {
            // 未同意协议时使用固定的设备ID
            val strategy = CrashReport.UserStrategy(this)
            // Until the agreement is accepted, each install reports under this one fixed device
            // ID.
            strategy.setDeviceID("oSOghRSthlP8fD0hXytPFQ")
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        }
        // 版本更新
        initXUpdate()
        try {
            // 获取文件目录
            PathUtils.getInstance().initDirs(this)
            // 录音
            RecordManager.getInstance().init(this, false)
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
            // 播放器基本配置，使用android媒体播放
            VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                    .setPlayerFactory(AndroidMediaPlayerFactory.create())
                    .build()
            )
        } catch (e: Exception) {
            // The stack trace is the only trace of a failed setup step here.
            e.printStackTrace()
        }
    }

    private fun initXUpdate() {
        // Set before XUpdate is configured, because the failure listener below reads this flag.
        CommonSharePreference.setIsAutoUpdate(true)
        // These params are sent with update requests: the installed version code, the channel tag,
        // and the device model and maker.
        XUpdate.get()
            .debug(false)
            .param("versionCode", AppUtils.getAppVersionCode().toString())
            .param("channel", "ftd")
            .param("deviceModel", DeviceUtils.getModel())
            .param("deviceVendor", DeviceUtils.getManufacturer())
            .setIUpdateParser(AppUpdateDataParser())
            .setIUpdateHttpService(AppUpdateHttpService(this))
            .setOnUpdateFailureListener { e ->
                LogUtils.d("应用更新失败 " + e.code + " " + e.detailMsg)
                // The "already latest" toast shows only for failure code 2004 while the
                // auto-update flag is false. Because initXUpdate sets the flag to true, startup
                // checks stay silent unless other code clears it.
                if (e.code == 2004 && !CommonSharePreference.getIsAutoUpdate()) {
                    ToastUtils.showShort("已是最新版本！")
                }
            }
            //设置版本更新检查者
            .setIUpdateChecker(CommonUpdateChecker())
            //设置版本更新提示器
            .setIUpdatePrompter(CommonUpdatePrompter())
            .init(this)
    }

}
