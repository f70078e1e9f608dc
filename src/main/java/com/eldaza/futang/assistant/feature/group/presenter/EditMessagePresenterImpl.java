/*
 * Supplies the message editing screen with a group's message list and the list of check-in message
 * types. onCreate must run before either load, since it sets the activity and API service that
 * both loads use. Each load subscribes a DefaultRxObserver that starts the view's loading state,
 * hands the list to the view, and stops loading when the call ends or after a server rejection,
 * whose message is toasted.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.group.bean.CheckMsgTypeBean;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditMessagePresenterImpl extends AEditMessagePresenter {

    private BaseActivity mActivity;

    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast needs the view's activity to be a BaseActivity, otherwise onCreate throws
        // ClassCastException.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 获取编辑分组 消息列表
     */
    @Override
    public void loadData(int groupId) {
        // This is the same message request as the group editor's loadMessageData, but here the
        // list goes to this view's setData.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("groupId", String.valueOf(groupId));
        mCommonApiService.loadMessages(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<EditMessageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<EditMessageBean>> response) {
                        if (mView != null) {
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<EditMessageBean>> response) {
                        super.onBadServer(response);
                        // onComplete is called directly so a rejected response also stops loading
                        // before the toast.
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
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
     * 打卡消息类型
     */
    @Override
    public void loadcheckInMsgType() {
        // No parameter map is passed, so neither the doctor id nor a group id is sent for the
        // message types.
        mCommonApiService.checkInMsgType().compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<CheckMsgTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<CheckMsgTypeBean>> response) {
                        if (mView != null) {
                            // The type list is delivered through setMsgTypeData, kept apart from
                            // the message list that setData receives.
                            mView.setMsgTypeData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<CheckMsgTypeBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
}
