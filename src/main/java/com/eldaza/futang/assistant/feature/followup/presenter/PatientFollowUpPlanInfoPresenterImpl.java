/*
 * Loads the detail of one patient's follow-up plan and shows it through mView, with a loading
 * indicator while the request runs. onCreate stores the hosting BaseActivity and gets
 * CommonApiService, and it must run before getFollowUpPlanDetail, which uses both directly.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PatientFollowUpPlanInfoPresenterImpl extends APatientFollowUpPlanInfoPresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getFollowUpPlanDetail(int tempId) {
        Map<String, String> params = new HashMap<>();
        params.put("patientPlanId", "" + tempId);
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));

        mCommonApiService.queryPatientInfo(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The callbacks call mView without a null check, so the view must stay
                        // attached until the request finishes.
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        // Delivers the data even when it is null, and leaves stopping the
                        // indicator to onComplete.
                        mView.onPlanInfoReceived(response.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> t) {
                        super.onBadServer(t);
                        ToastUtils.showShort(t.getMsg());
                        // On a server error, loading is stopped here directly.
                        mView.onStopLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                });
    }

}
