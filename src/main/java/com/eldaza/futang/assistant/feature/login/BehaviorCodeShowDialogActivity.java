/*
 * Shows a transparent screen with a WebView that runs a slider check page. The page address is
 * fetched as a remote string, gets the phone from the launching intent appended, and is loaded
 * with JavaScript enabled. The page answers through a bridge named cwv: a verify id is posted on
 * EventBus as SliderCertSuccessEvent, and the screen then closes.
 */
package com.eldaza.futang.assistant.feature.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityBehaviorCodeDialogBinding;
import com.eldaza.futang.assistant.feature.login.event.SliderCertSuccessEvent;
import com.eldaza.futang.assistant.feature.stringutils.DefineStringHelper;

import org.greenrobot.eventbus.EventBus;

public class BehaviorCodeShowDialogActivity extends BaseActivity {

    private ActivityBehaviorCodeDialogBinding binding;
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBehaviorCodeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    public void initViews() {
        // The loading shown here is hidden in both remote-string callbacks, so it stays up until
        // the address arrives or the fetch fails.
        showBaseLoading();
        // A missing extra yields null, which the concatenation below writes as the text null.
        phone = getIntent().getStringExtra("phone");
        binding.webContentWv.getSettings().setUseWideViewPort(true);
        binding.webContentWv.getSettings().setLoadWithOverviewMode(true);
        binding.webContentWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webContentWv.setBackgroundColor(Color.TRANSPARENT);
        binding.webContentWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webContentWv.getSettings().setJavaScriptEnabled(true);
        // The bridge is already in place when the first page loads, because the address is only
        // loaded later in the callback.
        binding.webContentWv.addJavascriptInterface(new UniCodeJavascriptInterface(), "cwv");
        //加载行为验证地址
        DefineStringHelper.getInstance().loadDefineString(this, "slider_validatio_url", new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean success, String value) {
                stopBaseLoading();
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                // With a base value v and phone 123, the loaded address is
                // v?phone=123&source=assistant; the phone is not URL-encoded.
                value = value + "?phone=" + phone + "&source=assistant";
                binding.webContentWv.loadUrl(value);
            }

            @Override
            public void onError(String message) {
                stopBaseLoading();
                ToastUtils.showShort(message);
            }
        });
    }

    public final class UniCodeJavascriptInterface {
        @JavascriptInterface
        public void getCodeVerifyId(String codeVerifyId) {
            EventBus.getDefault().post(new SliderCertSuccessEvent(codeVerifyId));
            finish();
        }

        @JavascriptInterface
        public void close(String code) {
            // The argument is ignored, and closing this way posts no event, so subscribers hear
            // only of success.
            finish();
        }
    }
}
