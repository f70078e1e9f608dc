/*
 * Posts a doctor's reply to a follow-up task item and closes the screen when it succeeds. onCreate
 * must run first to set the activity and the API service. feedbackReply builds a flat string map
 * and shows loading while the request runs. On success it stops loading, shows a fixed toast and
 * finishes the activity. A server error instead toasts the returned message and stops loading.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.view.IDoctorReplyPatView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DoctorReplyPatPresenterImpl extends ADoctorReplyPatPresenter {
    private Gson gson;
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    @Override
    public void feedbackReply(int planId, int taskId, int taskItemId, String text, String audios, int replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("planId", String.valueOf(planId));
        params.put("taskId", String.valueOf(taskId));
        params.put("taskItemId", String.valueOf(taskItemId));
        // text and audios go into the map as given. HashMap accepts null values, so a null
        // argument is stored as null.
        params.put("text", text);
        params.put("audios", audios);
        params.put("replyId", String.valueOf(replyId));
        // createType and channel are fixed strings. createId comes from the stored user id, not
        // from the service doctor id the other presenters in this package send.
        params.put("createType", "4");
        params.put("createId", CommonSharePreference.getUserId());
        params.put("channel", "android");
        mCommonApiService.feedbackReply(params)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // Success is not gated on response data here. Loading stops and the toast
                        // is shown before finish() closes the reply screen.
                        if (mView != null) {
                            onComplete();
                            ToastUtils.showShort("回复成功");
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Checked for null so that a view that has already gone is not touched.
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }

}
