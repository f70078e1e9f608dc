/*
 * Runs SMS login against CommonApiService for an ILoginView. onCreate must run first: it takes the
 * hosting BaseActivity, whose thread and lifecycle transformers every request uses, and builds the
 * API service. Requesting a code shows loading and toasts the outcome; on success it also starts a
 * 60-second countdown that reports the remaining seconds to the view on each tick. Logging in
 * stores the returned session, user and doctor ids in CommonSharePreference before telling the
 * view it succeeded.
 */
package com.eldaza.futang.assistant.feature.login.presenter;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.login.bean.LoginSuccessBean;
import com.eldaza.futang.assistant.feature.login.view.ILoginView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.log.CommonLog;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl extends ALoginPresenter{
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assumes the view's activity is a BaseActivity; any other type fails the cast here.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    @Override
    public void getSmsCode(String phone, String requestId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("requestId", requestId);
        // The request passes through the activity's setThread and bindToLifecycle transformers, so
        // it follows the activity's threading and lifecycle.
        mCommonApiService.getSmsCode(map).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>(){
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse bean) {
                // Success requires non-null data; onComplete is called by hand to hide loading
                // before the toast and the countdown start.
                if (mView != null && bean.getData() != null) {
                    onComplete();
                    ToastUtils.showShort("验证码发送成功");
                    onTimeRunning();
                }
            }

            @Override
            public void onBadServer(BasicResponse bean) {
                // The base handling runs first, then the server message is toasted and loading is
                // hidden.
                super.onBadServer(bean);
                ToastUtils.showShort(bean.getMsg());
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * Besides the phone and token, the request carries the app version and device details read
     * through DeviceUtils; deviceOS is fixed to android.
     */
    public void smsTokenLogin(String phone, String smsToken) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsToken", smsToken);
        map.put("appVersion", AppUtils.getAppVersionName());
        map.put("deviceOS", "android");
        map.put("osVersion", DeviceUtils.getSDKVersionName());
        map.put("channel", DeviceUtils.getSDKVersionName());
        map.put("deviceID", DeviceUtils.getUniqueDeviceId());
        map.put("deviceModel", DeviceUtils.getModel());
        map.put("deviceVendor", DeviceUtils.getManufacturer());
        mCommonApiService.smsTokenLogin(map).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<LoginSuccessBean>>(){
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse<LoginSuccessBean> bean) {
                if (mView != null && bean.getData() != null) {
                    onComplete();
                    LoginSuccessBean data = bean.getData();
                    // The ids are saved before smsLoginSuccess, so whatever the view opens next
                    // can already read the session.
                    CommonSharePreference.setSessionId(data.getSessionid());
                    CommonSharePreference.setUserId(data.getId());
                    CommonSharePreference.setServiceDoctorId(data.getDoctorId());
                    mView.smsLoginSuccess();
                }
            }

            @Override
            public void onBadServer(BasicResponse<LoginSuccessBean> bean) {
                super.onBadServer(bean);
                // Here the server message goes to the view to display, instead of being toasted.
                mView.smsLoginError(bean.getMsg());
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    public void onTimeRunning() {
        // 60000 ms in 1000 ms steps gives about sixty ticks; the start is delayed by 200 ms on
        // mMainHandler.
        final TimeCount timeCount = new TimeCount( 60000,1000);
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            timeCount.start();
            }
        }, 200);
    }

    /**
     * An inner class, so each timer refers to its presenter and reads mView on every tick.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mView != null) {
                // Whole seconds minus one: 60000 ms left gives 60 - 1 = 59, and 1500 ms left gives
                // 1 - 1 = 0.
                int time = (int) (millisUntilFinished / 1000) - 1;
                mView.onTimeRunning(time);
                CommonLog.d("onTimeRunning", "---" + time);
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
