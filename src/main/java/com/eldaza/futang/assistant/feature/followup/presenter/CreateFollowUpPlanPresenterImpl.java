/*
 * Sends follow-up plan config, save, update and delete requests through the shared API service and
 * reports the results to the create-plan view. onCreate must run first, because it takes the
 * hosting BaseActivity from the view, fetches the Retrofit service and builds the Gson used to
 * serialize plans. Each request builds a string map keyed by the service doctor id. It applies the
 * activity's thread and lifecycle transformers and routes both success and server errors through a
 * local onComplete. Save and update send the whole plan bean as one JSON string under "content".
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryConfigsBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.assistant.feature.followup.view.ICreateFollowUpPlanView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.log.CommonLog;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CreateFollowUpPlanPresenterImpl extends ACreateFollowUpPlanPresenter {

    /**
     * 接口服务类
     */
    private CommonApiService mCommonApiService;
    /**
     * 上下文
     */
    private BaseActivity mActivity;

    /**
     * Built once in onCreate and reused to turn plan beans into the JSON content parameter.
     */
    private Gson gson;

    /**
     * Must run before any request method, since they all dereference mActivity and
     * mCommonApiService, and save and update also use gson. The cast throws ClassCastException if
     * the view's activity is not a BaseActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    /**
     * Loads configs for the current service doctor and passes them to setConfigs. Unlike the other
     * requests here, it shows no loading indicator and its onComplete does nothing.
     */
    @Override
    public void queryConfigs() {
        Map<String, String> params = new HashMap<>();
        // The key is spelled doctorId here, while the other requests in this class send doctorid.
        // Keep each spelling as it is, because map keys are case-sensitive.
        params.put("doctorId", String.valueOf(CommonSharePreference.getServiceDoctorId()));

        // Both transformers come from mActivity, so onCreate must already have set it.
        mCommonApiService.queryConfigs(params)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<QueryConfigsBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QueryConfigsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<QueryConfigsBean> response) {
                        // A null view or null data means setConfigs is never called and the view
                        // is left unchanged.
                        if (mView != null) {
                            if (response.getData() != null) {
                                // onComplete is called by hand before the data is delivered, but
                                // in this method its body is empty.
                                onComplete();
                                mView.setConfigs(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<QueryConfigsBean> response) {
                        // The base class handles the bad response first, and then the server's
                        // message is shown as a short toast.
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                    }

                    // Left empty, so neither success nor a server error changes any view state for
                    // this query.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the serialized plan to savePlan. On a non-null result it stops loading and calls
     * savePlanResultSuccess with the caller's clickType unchanged, so a clickType of 2 comes back
     * to the view as 2.
     */
    @Override
    public void saveFollowPlan(final DefaultFollowUpTaskInfoBean planInfoBean, final int clickType) {
        // Logs the full plan JSON at error level under tag "TAG" before the request is sent.
        CommonLog.e("TAG","+++++++++++++++++++++"+gson.toJson(planInfoBean));
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("content", gson.toJson(planInfoBean));
        mCommonApiService.savePlan(params)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<SavePlanResultBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SavePlanResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the request is subscribed, before any
                        // response arrives.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SavePlanResultBean> response) {
                        if (mView != null) {
                            // With null data nothing is called in this branch, so onStopLoading is
                            // not triggered from here.
                            if (response.getData() != null) {
                                onComplete();
                                mView.savePlanResultSuccess(response.getData(), clickType);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SavePlanResultBean> response) {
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

    /**
     * Uses the same request shape and callbacks as saveFollowPlan, but posts to updatePlan and
     * skips the debug log. Success also calls savePlanResultSuccess, so the view gets the same
     * callback for save and update and can tell them apart only by clickType.
     */
    @Override
    public void updateFollowPlan(DefaultFollowUpTaskInfoBean planInfoBean, final int clickType) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("content", gson.toJson(planInfoBean));
        mCommonApiService.updatePlan(params)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<SavePlanResultBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SavePlanResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SavePlanResultBean> response) {
                        if (mView != null) {
                            if (response.getData() != null) {
                                onComplete();
                                mView.savePlanResultSuccess(response.getData(), clickType);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SavePlanResultBean> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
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
     * Deletes one doctor plan by id. setDoctorPlanSuccess is called only when the response data is
     * non-null. A server error goes to setDoctorPlanError with the message instead of a toast.
     */
    @Override
    public void deleteDoctorPlan(int doctorPlanId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("doctorPlanId", String.valueOf(doctorPlanId));
        mCommonApiService.deleteDoctorPlan(params)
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
                        if (mView != null) {
                            if (response.getData() != null) {
                                onComplete();
                                mView.setDoctorPlanSuccess();
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        mView.setDoctorPlanError(response.getMsg());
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
}
