/*
 * Loads the patients in a doctor's follow-up plans and the detail of one patient's plan, passing
 * results to mView. onCreate stores the hosting BaseActivity and CommonApiService and must come
 * before either request, since both use them without a null check. Both requests send the stored
 * doctor id, go through the activity's setThread and bindToLifecycle transformers, and deliver
 * data only when it is non-null and the view is attached. The patient list ends a pull-to-refresh
 * through onComplete, while the plan-detail observer's onComplete is empty.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientFollowUpPlanHistoryPresenterImpl extends APatientFollowUpPlanHistoryPresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void queryPatientList(String visitStatus, int patId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("visitStatus", String.valueOf(visitStatus));
        params.put("patId", String.valueOf(patId));

        mCommonApiService.queryPatientList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientListInfoBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientListInfoBean>> response) {
                        // Null data neither updates the list nor ends the refresh; only usable
                        // data or a server error ends it.
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientListInfoBean>> t) {
                        super.onBadServer(t);
                        ToastUtils.showShort(t.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }

                });
    }

    @Override
    public void queryPatFollowPlanInfo(int patientPlanId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("patientPlanId", String.valueOf(patientPlanId));

        mCommonApiService.queryPatientInfo(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.queryPlanInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> t) {
                        // A server error appears only as a toast; no view method is called.
                        super.onBadServer(t);
                        ToastUtils.showShort(t.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


}
