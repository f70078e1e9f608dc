/*
 * Implements doctor selection over Retrofit and RxJava. onCreate takes the host activity from the
 * attached view and obtains CommonApiService, and both request methods depend on those fields, so
 * attach and onCreate must come first. Each request composes the activity's thread and lifecycle
 * transformers, then drives the view through a DefaultRxObserver. Loading starts on subscribe.
 * onComplete, which stops loading, is also called by hand from the success and server-error
 * callbacks. Server errors show the response message as a short toast.
 */
package com.eldaza.futang.assistant.feature.doctor.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.doctor.bean.DoctorInfoBean;
import com.eldaza.futang.assistant.feature.doctor.view.ISelectDoctorView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDoctorPresenterImpl extends ASelectDoctorPresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mView must already be attached, and its activity must be a BaseActivity, or this cast
        // fails.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    @Override
    public void getListDoctor() {
        mCommonApiService.listDoctor()
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<DoctorInfoBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<DoctorInfoBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The view may be gone by the time the callback runs, so every view call
                        // is null-checked.
                        if (null != mView) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<DoctorInfoBean>> data) {
                        if (null != mView) {
                            // Loading is stopped before the list is handed over, and both steps
                            // are skipped when no view is attached.
                            onComplete();
                            mView.setDoctorInfoBeanList(data.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<DoctorInfoBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // The server's own message is shown, then onComplete ends the loading
                        // state, because onSuccess never runs on this path.
                        ToastUtils.showShort(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    @Override
    public void comfirmDoctor(int doctorId) {
        // The id is sent as a string form field, so doctorId 42 becomes {"doctorid": "42"}.
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", String.valueOf(doctorId));
        mCommonApiService.comfirmDoctor(map)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (null != mView) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse data) {
                        // Success only signals the view, and the response body is not read.
                        if (null != mView) {
                            onComplete();
                            mView.serConfirmDoctorSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.showShort(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) {
                            mView.onStopLoading();
                        }
                    }
                });

    }

}
