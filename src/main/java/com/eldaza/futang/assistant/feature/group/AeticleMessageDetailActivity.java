package com.eldaza.futang.assistant.feature.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityAeticleMessageDetailBinding;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.group.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.assistant.feature.group.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.assistant.feature.group.view.ISetUpMessageView;
import com.eldaza.futang.assistant.utils.ActivityUtilsManager;
import com.eldaza.futang.common.storage.CommonSharePreference;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:健康文章详情
 **/
public class AeticleMessageDetailActivity extends BaseActivity implements ISetUpMessageView {
    /**
     * Null when the intent has no "bean" extra; then no page is loaded and the right title text
     * gets no click listener.
     */
    private HealthAeticleBean mHealthAeticleBean;
    /**
     * Defaults to 0 when the "groupId" extra is absent.
     */
    private int mGroupId;
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    /**
     * Zero makes the confirm action create a new message; any other value makes it update the
     * message with that id.
     */
    private int msgId = 0;          //健康宣教消息ID


    private ActivityAeticleMessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAeticleMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            mHealthAeticleBean = (HealthAeticleBean) intent.getSerializableExtra("bean");
            mGroupId = intent.getIntExtra("groupId", 0);
            msgId = intent.getIntExtra("msgId", 0);
        }
        binding.commonTitleView.mBackIv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mRightTextTv.setText("确定");

        if (mHealthAeticleBean != null) {
            // A publish value of 1 hides the confirm text, and any other value, including 0, keeps
            // it shown. Without a bean, the text stays visible from the lines above.
            if (mHealthAeticleBean.getPublish() == 1) {     //已经发布过的，不能再发布
                binding.commonTitleView.mRightTextTv.setVisibility(View.GONE);
            } else {
                binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            }
        }

        // The presenter is attached before any click listener can call addMessage or saveMessage,
        // because its results come back through this view.
        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);
        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets newProgress be set
        // directly.
        binding.webLoadingPb.setMax(100);
        WebSettings webSettings = binding.webView.getSettings();
        //允许使用 JS
        webSettings.setJavaScriptEnabled(true);
        //支持页面缩放工具
        webSettings.setSupportZoom(true);
        //支持 viewport 宽度设置
        webSettings.setUseWideViewPort(true);
        //只要WebView要展示的页面自身适应屏幕，页面就会自动适应屏幕了
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //默认加载页面便全屏展示了
        webSettings.setLoadWithOverviewMode(true);
        //设置是否可以访问本地内容
        webSettings.setAllowContentAccess(true);
        //设置是否允许访问本地文件
        webSettings.setAllowFileAccess(true);
        //设置是否以阻塞网络信息的方式来加载网页图片
        webSettings.setBlockNetworkImage(false);
        /*设置是否支持多窗口视图*/
        webSettings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);     //https 页面只加载 http 的图片和媒体
        }
        //设置网页在加载的时候是否自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持 Database storage API
        webSettings.setDatabaseEnabled(true);
        // The app-private "database" directory is used below only as the geolocation database
        // path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //设置是否启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        //设置 DOM storage 功能是否运用
        webSettings.setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebChromeClient());

        // These headers go only with this first load. Pages followed afterwards pass through
        // MyWebViewClient, which calls loadUrl without a header map.
        if (mHealthAeticleBean != null) {
            Map<String, String> header = new HashMap<>();
            header.put("x-bchweb-userid", CommonSharePreference.getUserId());
            header.put("x-bchweb-sessionid", "");
            header.put("x-bchweb-signature", "");
            header.put("x-bchweb-version", AppUtils.getAppVersionName());
            header.put("x-bchweb-appos", "android");
            header.put("x-bchweb-client", "doctor");
            // A null or empty publish URL leaves the WebView blank, but the confirm button still
            // works.
            if (binding.webView != null && !TextUtils.isEmpty(mHealthAeticleBean.getPublishUrl())) {
                binding.webView.loadUrl(mHealthAeticleBean.getPublishUrl(), header);
            }

            binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty articleId makes the click do nothing. A non-empty id must be a
                    // decimal integer string, or Integer.parseInt throws NumberFormatException.
                    if (mHealthAeticleBean != null && !TextUtils.isEmpty(mHealthAeticleBean.getArticleId())) {
                        if (msgId == 0) {
                            // New message: passes 1 and no message id, and the presenter answers
                            // through addSuccess.
                            mASetUpMessagePresenter.addMessage(mGroupId, 1, "ARTICLE", "", Integer.parseInt(mHealthAeticleBean.getArticleId()), 0);
                        } else {
                            // Existing message: passes 2 together with msgId, and the presenter
                            // answers through saveSuccess.
                            mASetUpMessagePresenter.saveMessage(mGroupId, 2, "ARTICLE", msgId, "", Integer.parseInt(mHealthAeticleBean.getArticleId()), 0);
                        }
                    }
                }
            });
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void saveSuccess() {
        ToastUtils.showShort("修改成功");
        // Also finishes AeticleMessageActivity through ActivityUtilsManager, so both screens close
        // after a successful update.
        ActivityUtilsManager.getManager().finishActivity(AeticleMessageActivity.class);
        finish();
    }

    @Override
    public void addSuccess() {
        ToastUtils.showShort("添加成功");
        ActivityUtilsManager.getManager().finishActivity(AeticleMessageActivity.class);
        finish();
    }

    @Override
    public void deleteSuccess() {

    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * Moves the bar as a page loads and hides it at 100. shouldOverrideUrlLoading shows it
         * again on the next navigation.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (binding.webLoadingPb != null) {
                binding.webLoadingPb.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.webLoadingPb.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("bch://goback/") || url.equals("bch://recipeGoback/") || url.equals("bch://recipeSignGoback/")) {
                view.stopLoading();
                finish();
                return true;
            }
            if (!TextUtils.isEmpty(url)) {
                binding.webLoadingPb.setVisibility(View.VISIBLE);
                binding.webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

}
