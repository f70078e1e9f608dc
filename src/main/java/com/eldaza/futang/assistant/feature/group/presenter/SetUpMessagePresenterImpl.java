/*
 * Adds, edits and deletes a group message for the current doctor, all through the same
 * SetUpMessage call of the API service. The three methods build the same keys: doctor id, groupId,
 * ctrlType, msgType, content, msgId, articleId and voteId. They differ only in the values they
 * fill in and in which success callback of the view they fire. onCreate must run before any of
 * them, because it stores the activity whose thread and lifecycle transformers they use and
 * creates the API service. Each request shows loading on subscribe and hides it on completion or
 * on a bad server response, which also toasts the server's message.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SetUpMessagePresenterImpl extends ASetUpMessagePresenter {

    /**
     * Created in onCreate; every message method dereferences it, so it must be set first.
     */
    private CommonApiService mCommonApiService;
    /**
     * The view's activity, cast to BaseActivity to provide setThread and bindToLifecycle.
     */
    private BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Sends the caller's groupId, ctrlType, msgType, content, articleId and voteId unchanged, and
     * calls addSuccess on the view when the server accepts the request.
     */
    @Override
    public void addMessage(int groupId, int ctrlType, String msgType, String content, int articleId, int voteId) {
        Map<String,String> mapParams=new HashMap<>();
        mapParams.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        mapParams.put("groupId",String.valueOf(groupId));
        mapParams.put("ctrlType",String.valueOf(ctrlType));
        mapParams.put("msgType",msgType);
        mapParams.put("content",content);
        // msgId is always sent as 0 here, while saveMessage passes the caller's id.
        mapParams.put("msgId",String.valueOf(0));
        mapParams.put("articleId",String.valueOf(articleId));
        mapParams.put("voteId",String.valueOf(voteId));

        mCommonApiService.SetUpMessage(mapParams).compose(mActivity.<BasicResponse>setThread()).compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The loading indicator starts as soon as the request is subscribed, before any
                // reply arrives.
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse basicResponse) {
                // The view may be gone by the time the reply arrives, so addSuccess is called only
                // while mView is set.
                if(mView!=null)
                    mView.addSuccess();
            }

            @Override
            public void onBadServer(BasicResponse data) {
                super.onBadServer(data);
                // Calls this observer's own onComplete so the loading indicator is hidden on a
                // server error, then toasts the server's message.
                onComplete();
                ToastUtils.showShort(data.getMsg());
            }

            @Override
            public void onComplete() {
                if(mView!=null)
                    mView.onStopLoading();
            }
        });
    }

    /**
     * Builds the same request as addMessage, but with the caller's msgId in place of 0; success is
     * reported through saveSuccess.
     */
    @Override
    public void saveMessage(int groupId, int ctrlType, String msgType, int msgId, String content, int articleId, int voteId) {
        Map<String,String> mapParams=new HashMap<>();
        mapParams.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        mapParams.put("groupId",String.valueOf(groupId));
        mapParams.put("ctrlType",String.valueOf(ctrlType));
        mapParams.put("msgType",msgType);
        mapParams.put("content",content);
        mapParams.put("msgId",String.valueOf(msgId));
        mapParams.put("articleId",String.valueOf(articleId));
        mapParams.put("voteId",String.valueOf(voteId));

        mCommonApiService.SetUpMessage(mapParams).compose(mActivity.<BasicResponse>setThread()).compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse basicResponse) {
                if(mView!=null)
                    mView.saveSuccess();
            }

            @Override
            public void onBadServer(BasicResponse data) {
                super.onBadServer(data);
                onComplete();
                ToastUtils.showShort(data.getMsg());
            }

            @Override
            public void onComplete() {
                if(mView!=null)
                    mView.onStopLoading();
            }
        });
    }

    /**
     * Only groupId, ctrlType, msgType and msgId come from the caller. The request still carries
     * every key that add and save send: content is empty, and articleId and voteId are 0. Success
     * is reported through deleteSuccess.
     */
    @Override
    public void deleteMessage(int groupId, int ctrlType, String msgType, int msgId) {
        Map<String,String> mapParams=new HashMap<>();
        mapParams.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        mapParams.put("groupId",String.valueOf(groupId));
        mapParams.put("ctrlType",String.valueOf(ctrlType));
        mapParams.put("msgType",msgType);
        mapParams.put("content","");
        mapParams.put("msgId",String.valueOf(msgId));
        mapParams.put("articleId",String.valueOf(0));
        mapParams.put("voteId",String.valueOf(0));

        mCommonApiService.SetUpMessage(mapParams).compose(mActivity.<BasicResponse>setThread()).compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse basicResponse) {
                if(mView!=null)
                    mView.deleteSuccess();
            }

            @Override
            public void onBadServer(BasicResponse data) {
                super.onBadServer(data);
                // The same error path as the other two methods: stop loading first, then show the
                // server's message.
                onComplete();
                ToastUtils.showShort(data.getMsg());
            }

            @Override
            public void onComplete() {
                if(mView!=null)
                    mView.onStopLoading();
            }
        });
    }
}
