/*
 * Loads follow-up plan details from the server and sends or resends a plan to a patient, using
 * Retrofit and RxJava. onCreate must run before any request, because it sets the activity, the API
 * service and the Gson instance. Each request builds a string map that includes the service doctor
 * id read from shared preferences at call time. It then applies the activity's setThread and
 * bindToLifecycle transformers and subscribes with a DefaultRxObserver. The observer reports
 * loading start and stop, results and errors back to mView, which comes from the parent presenter.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.view.ISendFollowUpPlanView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SendFollowUpPlanPresenterImpl extends ASendFollowUpPlanPresenter {
    /**
     * Null until onCreate runs, so every query and send method below depends on onCreate having
     * been called first.
     */
    private CommonApiService mCommonApiService;
    private Gson gson;
    private BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The cast assumes the view's activity is a BaseActivity. All five requests use its
        // setThread and bindToLifecycle transformers, in that order.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    @Override
    public void queryDoctorFollowPlanInfo(int doctorPlanId) {
        Map<String, String> map = new HashMap<>();
        // The doctor id is read from shared preferences on each call, so it always reflects the
        // currently stored service doctor.
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        map.put("doctorPlanId", String.valueOf(doctorPlanId));
        mCommonApiService.queryPlanInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The super call is kept so the base observer still receives the
                        // Disposable before the view shows its loading state.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }

                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        // A response with null data is skipped: the view gets no result, and this
                        // method does not stop the loading indicator.
                        if (mView != null && response.getData() != null) {
                            // onComplete is called directly so loading stops before the data is
                            // delivered. If the stream completes later, onComplete runs again,
                            // which only repeats onStopLoading.
                            onComplete();
                            mView.queryPlanInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        super.onBadServer(response);
                        // Failure is shown as a short toast with the server's message, and then
                        // loading stops.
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
     * Follows the same flow as queryDoctorFollowPlanInfo, but is keyed by patientPlanId and calls
     * queryPatientInfo. The result goes to the same queryPlanInfoSuccess callback, so the view
     * cannot tell which query produced it.
     */
    @Override
    public void queryPatFollowPlanInfo(int patientPlanId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        map.put("patientPlanId", String.valueOf(patientPlanId));
        mCommonApiService.queryPatientInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }

                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.queryPlanInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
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

    @Override
    public void queryTemplateFollowPlanInfo(int tempId) {
        // The map is raw here, and tempId is turned into text by concatenation, so 42 becomes
        // "42", the same as String.valueOf.
        Map map = new HashMap<>();
        map.put("tempId", tempId + "");
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        mCommonApiService.queryDoctorTempVisitPlanInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // These callbacks call mView directly, so they rely on the view still
                        // being attached.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        // getData() is forwarded as is, including null. Loading is stopped only by
                        // onComplete or onBadServer, not before the data is delivered.
                        mView.queryPlanInfoSuccess(response.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        mView.onStopLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    /**
     * Sends plan planId to patient patId with a reminder text. patId and remindMsg go into the map
     * without conversion.
     */
    @Override
    public void giveVisitPlan(int planId, String patId, String remindMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        map.put("planId", String.valueOf(planId));
        map.put("patId", patId);
        map.put("remindMsg", remindMsg);
        mCommonApiService.giveVisitPlan(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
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
                            onComplete();
                            mView.setGiveVisitPlanSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        // Failure goes to setDoctorPlanError with the server message instead of a
                        // toast, and then loading stops.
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

    /**
     * Resends an existing patient plan identified by patientPlanId, with reGiveType fixed at "1".
     * The map carries only doctorid, patientPlanId, remindMsg and reGiveType.
     */
    @Override
    public void reGiveVisitPlan(int patientPlanId, String patId, String remindMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        map.put("patientPlanId", String.valueOf(patientPlanId));
        map.put("remindMsg", remindMsg);
        map.put("reGiveType", "1");
        mCommonApiService.reGiveVisitPlan(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No loading indicator is shown for a resend. Because onComplete is empty,
                        // the onComplete calls in onSuccess and onBadServer have no effect here.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            onComplete();
                            mView.setGiveVisitPlanSuccess();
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
                    }
                });
    }
}
