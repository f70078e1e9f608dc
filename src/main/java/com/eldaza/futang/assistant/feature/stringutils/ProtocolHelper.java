/*
 * Fetches an agreement or splash article from the server by article code and hospital id and hands
 * it to a callback. The three load overloads all end in the code-based one: the enum overload
 * reads hospitalId and code from a ProtocoConstEnum entry, and the shortest overload passes null
 * optionFields so the default applies. The request shows the activity's loading indicator on
 * subscribe and hides it before the callback runs on success. The callback is also told whether
 * the article carries a content URL.
 */
package com.eldaza.futang.assistant.feature.stringutils;

import android.text.TextUtils;

import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.stringutils.bean.Article;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议助手
 */
public class ProtocolHelper {

    /**
     * The helper keeps no per-request state, so this single instance can serve any number of load
     * calls.
     */
    private static ProtocolHelper sInstance;

    private ProtocolHelper() {

    }

    public static ProtocolHelper getInstance() {

        if (sInstance == null) {
            synchronized (ProtocolHelper.class) {
                if (sInstance == null) {
                    sInstance = new ProtocolHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each entry pairs hospital id 0 with one ProtocolCode article code; the two values become
     * hospId and articalCode in the request.
     */
    public enum ProtocoConstEnum {
        //平台服务
        PLATFORM_SERVICE(0, ProtocolCode.PLATFORM_SERVICE),
        //隐私协议
        PRIVACY(0, ProtocolCode.PRIVACY),
        //开屏页面
        SPLASH(0, ProtocolCode.SPLASH);

        private int hospitalId;
        private String code;

        ProtocoConstEnum(int hospitalId, String code) {
            this.hospitalId = hospitalId;
            this.code = code;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 协议
     */
    public static class ProtocolCode {
        /**
         * 平台服务
         */
        public static final String PLATFORM_SERVICE = "A001";
        /**
         * 隐私协议
         */
        public static final String PRIVACY = "A002";
        public static final String SPLASH = "A003";
    }

    /**
     * 协议回调
     */
    public interface OnProtocolCallback {
        /**
         * @param isContentUrl 是否包含有 请求地址
         * @param data         数据
         */
        void onSuccess(boolean isContentUrl, Article data);

        /**
         * @param error 错误信息
         */
        void onError(String error);
    }

    /**
     * Passes null optionFields so the request falls back to the default field selection.
     */
    public void load(BaseActivity activity, ProtocoConstEnum protocol, OnProtocolCallback callback) {

        load(activity, protocol, null, callback);
    }

    public void load(BaseActivity activity, ProtocoConstEnum protocol, String optionFields, OnProtocolCallback callback) {
        int hospitalId = protocol.getHospitalId();
        String code = protocol.getCode();
        load(activity, code, hospitalId, optionFields, callback);
    }

    /**
     * An empty code returns before any request and without calling the callback. Null or empty
     * optionFields becomes "content", so PRIVACY with no options sends articalCode "A002", hospId
     * "0", optionFields "content".
     */
    public void load(BaseActivity activity, String artiacalCode, int hospitalId,
                     String optionFields, OnProtocolCallback callback) {

        if (TextUtils.isEmpty(artiacalCode))
            return;
        if (TextUtils.isEmpty(optionFields)) {
            optionFields = "content";
        }
        Map<String, String> params = new HashMap<>();
        params.put("articalCode", artiacalCode);
        params.put("hospId", String.valueOf(hospitalId));
        params.put("optionFields", optionFields);
        // The service is fetched from RetrofitHelper on each load rather than kept in a field.
        RetrofitHelper.getInstance().getService(CommonApiService.class)
                .getInfoByCode(params)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<Article>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (activity != null) {
                            activity.showBaseLoading();
                        }
                    }

                    // Hides the loading indicator; onSuccess calls this explicitly so the
                    // indicator is gone before the callback runs.
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            activity.stopBaseLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<Article> basicResponse) {
                        onComplete();
                        if (callback != null) {
                            // isContentUrl is true only when contentUrl is non-empty; e.g.
                            // contentUrl "" gives onSuccess(false, data), leaving the caller to
                            // use the article's other fields.
                            boolean isContentUrl = false;
                            if (basicResponse != null && basicResponse.getData() != null) {
                                Article data = basicResponse.getData();
                                if (!TextUtils.isEmpty(data.contentUrl))
                                    isContentUrl = true;
                                callback.onSuccess(isContentUrl, data);
                            } else {
                                // A success response without data is reported through onError,
                                // with a null message when the response itself is null.
                                callback.onError(basicResponse != null ? basicResponse.getMsg() : null);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<Article> basicResponse) {
                        // Server failures go to onError with the response message, and nothing is
                        // reported when the callback is null.
                        super.onBadServer(basicResponse);
                        if (callback != null) {
                            callback.onError(basicResponse.getMsg());
                        }
                    }
                });
    }
}
