/*
 * Decides what the app shows at launch. Until the user accepts the agreement, it loads an
 * agreement article and shows it in a web dialog with accept and refuse buttons; after acceptance
 * it routes straight on. Accepting stores a flag and calls startApp, which after 500 ms opens the
 * guidance screen if it has not been shown yet, otherwise the main screen when logged in or the
 * login screen. Links tapped inside the agreement page are sent by SplashWebViewClient to a
 * separate web activity instead of loading in the dialog.
 */
package com.eldaza.futang.assistant.feature.splash

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivitySplashBinding
import com.eldaza.futang.assistant.feature.login.LoginActivity
import com.eldaza.futang.assistant.feature.main.MainActivity
import com.eldaza.futang.assistant.feature.stringutils.ProtocolHelper
import com.eldaza.futang.assistant.feature.stringutils.bean.Article
import com.eldaza.futang.assistant.module.CustomDialog
import com.eldaza.futang.assistant.utils.ActivityJumpUtils
import com.eldaza.futang.common.storage.CommonOtherSharePreference
import com.eldaza.futang.common.storage.CommonSharePreference

class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        // The stored agreement flag gates the dialog: once tv_sure has set it, later launches skip
        // the protocol load entirely.
        if( !CommonOtherSharePreference.getSplashAgreement() ) {
            ProtocolHelper.getInstance()
                .load(this, ProtocolHelper.ProtocoConstEnum.SPLASH, object : ProtocolHelper.OnProtocolCallback {
                    override fun onSuccess(hasUrl: Boolean, bean: Article?) {
                        // A successful load with a null bean uses the same fixed page as a failed
                        // load.
                        if (bean != null) {
                            showAgreementDialog(bean.contentUrl, bean.title)
                        } else {
                            onError(null)
                        }
                    }
                    override fun onError(message: String?) {
                        // A failed load, or a success without an article, falls back to a fixed
                        // agreement page and title so a dialog is still shown.
                        showAgreementDialog("https://web.example/article/31018", "隐私政策及平台服务条款")
                    }
                })
        } else {
            startApp()
        }
    }

    fun showAgreementDialog(url: String, title: String) {
        // The id array also lists the WebView, scroll view and title; the code below reads views
        // at index 0 and 4 and looks them up by the first and fifth ids in this array.
        val dialog = CustomDialog(this, R.layout.layout_agreement_dialog_view,
            intArrayOf(R.id.web_agreement, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll, R.id.tv_agreement_title), 0, false, false, false, Gravity.CENTER ).apply {
            setOnDialogItemClickListener { _, view ->
                when(view.id){
                    R.id.tv_sure-> { //同意
                        CommonOtherSharePreference.setSplashAgreement(true)
                        this.dismiss()
                        startApp()
                    }
                    // Refusing dismisses the dialog and ends the process without setting the
                    // agreement flag, so the dialog appears again on the next launch.
                    R.id.tv_cancel-> { //拒绝并且退出app
                        this.dismiss()
                        try {
                            System.exit(0)
                            Process.killProcess(Process.myPid())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        if (!dialog.isShowing){
            dialog.show()
        }
        val webAgreement = dialog.views[0].findViewById<WebView>(R.id.web_agreement)
        val agreementTitle = dialog.views[4].findViewById<TextView>(R.id.tv_agreement_title)

        val webSettings = webAgreement.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true // 将图片调整到适合WebView的大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.blockNetworkImage = false
        webSettings.setSupportMultipleWindows(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.databaseEnabled = true
        // getDir returns an app-private directory, creating it if needed, and it backs the
        // geolocation database set below.
        val geolocationDir = applicationContext.getDir("database", Context.MODE_PRIVATE)
            .path
        //开启 Geolocation
        webSettings.setGeolocationEnabled(true)
        webSettings.setGeolocationDatabasePath(geolocationDir)
        //开启 DomStorage 缓存
        webSettings.domStorageEnabled = true

        webAgreement.webChromeClient = WebChromeClient()
        //WebViewClient：帮助WebView去处理一些页面控制和请求通知,
        webAgreement.webViewClient = SplashWebViewClient()
        // loadUrl itself does not pass through shouldOverrideUrlLoading, so the agreement page
        // loads inside the dialog while later link navigations are redirected.
        webAgreement.loadUrl(url)
        agreementTitle.text = title
    }

    private fun startApp() {
        // Guidance comes first regardless of login state; login status only chooses between main
        // and login once the guidance flag is set. For example, the first launch after accepting
        // still opens GuidanceActivity even with a stored login.
        mHandler.postDelayed({
            if(!CommonOtherSharePreference.getActivityGuidance()){
                ActivityUtils.startActivity(GuidanceActivity::class.java)
            }else if(CommonSharePreference.isLogin()){
                ActivityUtils.startActivity(MainActivity::class.java)
            }else{
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
            finish()
        }, 500)

    }

    /**
     * 读取新链接刷新新界面
     */
    class SplashWebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from following the link itself. Each navigated link
         * instead opens a web activity with the fixed detail title, and a null view passes a null
         * context.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            ActivityJumpUtils.openHomeWebActivity(view?.context, "详情", url)
            return true
        }
    }
}
