/*
 * Shows either a web page or a fragment of HTML passed in intent extras, with the title bar first
 * showing the passed title. initViews reads the extras, configures the WebView settings, attaches
 * MyWebViewClient and then loads the content. When a page finishes loading, MyWebViewClient
 * replaces the title bar text with the document's own title.
 */
package com.eldaza.futang.assistant.feature.web

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.eldaza.futang.assistant.base.BaseActivity
import com.eldaza.futang.assistant.databinding.ActivityUniWebViewBinding

class UniWebViewActivity : BaseActivity() {

    lateinit var binding: ActivityUniWebViewBinding
    /**
     * Holds either an address or raw HTML markup; initViews tells them apart by the http prefix.
     */
    private var stringUrl: String = "" //原网址
    private var uniTitle: String = "" //原页面标题

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUniWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        stringUrl = intent.getStringExtra("uniUrl").toString()
        // A missing title extra leaves the title bar empty until the page's own title arrives.
        uniTitle = intent.getStringExtra("uniTitle") ?: ""
        binding.commonTitleView.mMiddleTextTv.text = uniTitle

        val webSettings = binding.uniWevView.settings
        //开启 Javascript 支持
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true) //设置页面是否支持变焦
        webSettings.useWideViewPort = true // 将图片调整到适合WebView的大小
        webSettings.builtInZoomControls = true //设置是否使用内置缩放
        webSettings.displayZoomControls = false //设置缩放控制是否显示--系统自带缩放
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.blockNetworkImage = false
        //关闭多窗口，新窗口链接在当前 WebView 中打开
        webSettings.setSupportMultipleWindows(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.databaseEnabled = true
        val geolocationDir = applicationContext.getDir("database", Context.MODE_PRIVATE)
            .path
        //开启 Geolocation
        webSettings.setGeolocationEnabled(true)
        webSettings.setGeolocationDatabasePath(geolocationDir)
        //开启 DomStorage 缓存
        webSettings.domStorageEnabled = true

        //WebViewClient：帮助WebView去处理一些页面控制和请求通知,
        binding.uniWevView.webViewClient = MyWebViewClient()
        binding.uniWevView.webChromeClient = WebChromeClient()
        // This is a plain prefix test: http and https addresses load as URLs, while "<p>Hi</p>" or
        // any other scheme such as file: goes to loadData and is rendered as markup.
        if(!stringUrl.startsWith("http") ){
            binding.uniWevView.loadData(stringUrl,"text/html ; charset=UTF-8",null)
        }else{
            binding.uniWevView.loadUrl(stringUrl) //加载并显示页面
        }
    }

    /**
     * 页面加载完成后显示网页标题
     */
    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.commonTitleView.mMiddleTextTv.text = view?.title
            super.onPageFinished(view, url)
        }
    }
}
