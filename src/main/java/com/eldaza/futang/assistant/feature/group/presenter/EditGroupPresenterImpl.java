/*
 * Drives the group editing screen: it loads a group's details and messages, creates, saves and
 * deletes groups, and checks a group's status, all for the current service doctor. onCreate must
 * run first, because it sets the activity and API service that every request uses, and any earlier
 * call fails on a null field. Each method builds a string map that starts with the doctor id,
 * composes the call with the activity's setThread and bindToLifecycle transformers, and subscribes
 * a DefaultRxObserver. That observer starts the view's loading state, passes results or success
 * events on, and stops loading when the call ends or is rejected.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.group.bean.EditGroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.assistant.feature.group.bean.JudgeGroupStatusBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditGroupPresenterImpl extends AEditGroupPresenter {

    /**
     * The host activity, taken from the view in onCreate. It provides the two transformers each
     * request is composed with.
     */
    private BaseActivity mActivity;

    /**
     * The Retrofit service behind every request in this presenter. It stays null until onCreate
     * has run.
     */
    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast needs the view's activity to be a BaseActivity, otherwise onCreate throws
        // ClassCastException.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 获取编辑分组信息
     */
    @Override
    public void loadData(int groupId) {
        // Values are strings because the service takes a Map<String, String>, so the group id 42
        // is sent as "42". The doctor id is fetched at call time rather than stored in a field.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("groupId", String.valueOf(groupId));
        mCommonApiService.loadGroupInfo(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<EditGroupsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading starts as soon as the request is subscribed, before any response
                        // arrives.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<EditGroupsBean> response) {
                        // The view is checked because the response arrives asynchronously and the
                        // view reference may be gone by then.
                        if (mView != null) {
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<EditGroupsBean> response) {
                        // onComplete is called directly so that a rejected response also clears
                        // the loading state before the server message is toasted.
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

    /**
     * 获取编辑分组 消息列表
     */
    @Override
    public void loadMessageData(int groupId) {
        // This sends the same doctor id and group id as loadData but hits the message endpoint. If
        // both calls run together, whichever finishes first calls onStopLoading while the other is
        // still pending.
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
                            // The message list goes to setMessageData, separate from the group
                            // details that setData receives.
                            mView.setMessageData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<EditMessageBean>> response) {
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


    /**
     * 编辑分组添加分组信息
     */
    @Override
    public void addData(String groupName, int canCheckIn) {
        // A new group is described only by its name and canCheckIn, and no group id is sent.
        // canCheckIn goes as decimal text, so 1 becomes "1".
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("name", groupName);
        params.put("canCheckIn", String.valueOf(canCheckIn));
        mCommonApiService.createGroup(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            // The toast shows the server's own message, before the view is told
                            // through addSuccess.
                            ToastUtils.showShort(response.getMsg());
                            mView.addSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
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

    /**
     * 编辑分组下保存数据
     */
    @Override
    public void saveData(int group, String name, int canCheckIn, int vxSend) {
        // A save sends the whole editable state in one request: group id, name, canCheckIn, and
        // vxSend under the key autoSendMsg.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("groupId", String.valueOf(group));
        params.put("name", name);
        params.put("canCheckIn", String.valueOf(canCheckIn));
        params.put("autoSendMsg", String.valueOf(vxSend));
        // The request is composed with setThread and then bindToLifecycle before subscribing, the
        // same as every other call in this presenter.
        mCommonApiService.updateGroup(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            ToastUtils.showShort(response.getMsg());
                            // saveSuccess is reached only when the server accepts the update,
                            // after its message has been toasted.
                            mView.saveSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        // After the toast, a rejected save also reports through saveError. This is
                        // the only method here that gives the view a failure callback.
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                        if (mView != null) {
                            mView.saveError();
                        }
                    }
                });
    }

    /**
     * 编辑分组下删除组
     */
    @Override
    public void deleteGroup(int groupId) {
        // A delete carries only the doctor id and the group id.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("groupId", String.valueOf(groupId));
        mCommonApiService.deleteGroup(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            ToastUtils.showShort(response.getMsg());
                            // deleteSuccess follows the server's message toast and is reached only
                            // on an accepted response.
                            mView.deleteSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }

    /**
     * 是否可以删除分组
     */
    @Override
    public void judgeGroupStatus(int groupId) {
        // Only the doctor id and group id are sent. The returned JudgeGroupStatusBean is handed to
        // setJudgeGroupStatus, and no group is changed by this call.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("groupId", String.valueOf(groupId));
        mCommonApiService.judgeGroupStatus(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<JudgeGroupStatusBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<JudgeGroupStatusBean> response) {
                        if (mView != null) {
                            mView.setJudgeGroupStatus(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<JudgeGroupStatusBean> response) {
                        super.onBadServer(response);
                        onComplete();
                        // A rejected status check gives the view no data callback, only the toast
                        // and the end of loading.
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }
}
