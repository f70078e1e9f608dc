/*
 * Loads, for the doctor stored in shared preferences, the plan-give records and the list of
 * follow-up plans, and hands each result to mView. onCreate must run first to store the hosting
 * BaseActivity and get CommonApiService, because both request methods use them without a null
 * check. Each method sends doctorid, pipes the call through the activity's setThread and
 * bindToLifecycle transformers, and subscribes a DefaultRxObserver. onComplete is empty in both
 * observers, so neither request drives a loading or refresh indicator.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpRecordPresenterImpl extends AFollowUpPlanRecordPresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void queryPlanGiveRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));

        mCommonApiService.queryPlanGiveRecords(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PlanGiveRecordInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PlanGiveRecordInfoBean> response) {
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.setPlanGiveRecordInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<PlanGiveRecordInfoBean> t) {
                        super.onBadServer(t);
                        ToastUtils.showShort(t.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    @Override
    public void getFollowUpPlanList() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("sceneCode", String.valueOf(2));

        mCommonApiService.getFollowUpPlanList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<MyFollowUpPlanBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        // Null data or a detached view drops the response without telling the
                        // view.
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<MyFollowUpPlanBean>> t) {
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
