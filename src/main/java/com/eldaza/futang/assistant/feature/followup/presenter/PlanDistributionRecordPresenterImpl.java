/*
 * Backs the follow-up plan distribution record screen with two requests to CommonApiService for
 * the serving doctor. One is a filtered query of the patients who received a plan; the other
 * re-sends one patient's plan. onCreate caches the hosting BaseActivity and the service, and it
 * must run before either request. The query drives the view's refresh state through
 * setOnStopRefresh, while the re-send drives its loading state through onStartLoading and
 * onStopLoading. Both requests toast the server message on a server error.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.assistant.feature.followup.view.IPlanDistributionRecordView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随访计划分发记录
 */
public class PlanDistributionRecordPresenterImpl extends APlanDistributionRecordPresenter {
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    /**
     * 初始化
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 随访计划分发记录查询
     * @param nameKey 患者姓名关键字
     * @param status 随访状态
     * @param web_nurse_plan_id 计划Id
     */
    @Override
    public void queryPatientList(String nameKey, String status, int web_nurse_plan_id) {
        // doctorid is read from shared preferences at call time, so a change to the stored doctor
        // affects the next query.
        Map<String,String> params = new HashMap<>();
        params.put("doctorid",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // String.valueOf on a null status gives the text "null", whereas a null nameKey is stored
        // as a null map value.
        params.put("visitStatus",String.valueOf(status));
        params.put("patientNameLikeKey",nameKey);
        // web_nurse_plan_id is sent under the doctorPlanId key.
        params.put("doctorPlanId",String.valueOf(web_nurse_plan_id));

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
                        if(mView != null && response.getData()!=null){
                            // Refresh ends before the list is set; when data is null, this
                            // callback does neither.
                            onComplete();
                            ( (IPlanDistributionRecordView)mView).setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientListInfoBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            ( (IPlanDistributionRecordView)mView).setOnStopRefresh();
                        }
                    }

                });
    }
    /**
     *重新分发计划
     * @param patientPlanId 患者计划Id
     */
    @Override
    public void reGiveVisitPlan(int patientPlanId) {

        Map<String,String> params = new HashMap<>();
        params.put("doctorid",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("patientPlanId",String.valueOf(patientPlanId));
        // reGiveType is always sent as 2 by this method.
        params.put("reGiveType",String.valueOf(2));
        mCommonApiService.reGiveVisitPlan(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The loading state shows as soon as the re-send request is subscribed,
                        // and each completion path below clears it through onComplete.
                        if(mView != null){
                            ( (IPlanDistributionRecordView)mView).onStartLoading();
                        }

                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if(mView != null ){
                            onComplete();
                            // On success the server's message is toasted as well, so the toast
                            // reports both outcomes; nothing else in the view is updated here.
                            ToastUtils.showShort(response.getMsg());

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
                        if(mView != null){
                            ( (IPlanDistributionRecordView)mView).onStopLoading();
                        }
                    }

                });
    }
}
