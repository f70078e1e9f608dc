/*
 * Loads the report screen's data through CommonApiService and pushes results to
 * IPatientReportView. onCreate must run first, because it takes the activity from the view and
 * creates the service that every load method uses. Each request passes through the activity's
 * thread and lifecycle transformers and then a DefaultRxObserver. That observer delivers data only
 * while mView is non-null.
 */
package com.eldaza.futang.assistant.feature.report.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.report.bean.AdeptBean;
import com.eldaza.futang.assistant.feature.report.bean.OrderConditionBean;
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean;
import com.eldaza.futang.assistant.feature.report.view.IPatientReportView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientReportPresenterImpl extends APatientReportPresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    /**
     * Fixed page size. It is sent with every loadData request and compared with the result count
     * to detect the last page.
     */
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }



    @Override
    public void loadData(int page, int type, String diseaseId, int orderStatusId, int timeId, int source) {

        Map<String, String> map = new HashMap<>();
        // Every value goes into the map as a string. The int arguments are converted with
        // String.valueOf, and diseaseId is passed through as given.
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        map.put("type", String.valueOf(type));
        map.put("diseaseIds", diseaseId);
        map.put("orders", String.valueOf(orderStatusId));
        map.put("orderTimeId", String.valueOf(timeId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        mCommonApiService.getCheckInOrdersList(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientReportBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientReportBean>> response) {

                        // With a null view or null data nothing reaches the view here. Otherwise
                        // onComplete is called directly so the refresh stops before the rows are
                        // set.
                        if (mView != null && response.getData() != null) {
                            this.onComplete();
                            mView.setData(response.getData());
                            // Fewer rows than pageSize marks the last page. For example, 7 of 10
                            // sets no-more-data to true, while exactly 10 leaves further loading
                            // enabled.
                            if (response.getData().size() < pageSize) {
                                mView.setNoMoreData(true);
                            } else {
                                mView.setNoMoreData(false);
                            }
                        }
                    }

                    // A server-reported failure shows its message as a short toast. onComplete
                    // then stops the refresh so the view is not left loading.
                    @Override
                    public void onBadServer(BasicResponse<List<PatientReportBean>> responseData) {
                        super.onBadServer(responseData);
                        ToastUtils.showShort(responseData.getMsg());
                        this.onComplete();
                    }

                    // Reached from the success and bad-server paths above, and it only ends the
                    // view's refresh indicator.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }
                });
    }





    @Override
    public void loadDiseaseData() {
        // Skips the request when onCreate has not yet created the service.
        if (mCommonApiService != null) {
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            mCommonApiService.adeptList(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<AdeptBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<AdeptBean>> response) {
                            // The adept list goes to the view unchanged. The empty onComplete
                            // below adds nothing after the stream ends.
                            if(mView != null){
                                List<AdeptBean> mData = response.getData();
                                mView.setAdeptData(mData);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }
    }

    @Override
    public void loadOrderCondition(int source) {
        Map<String, String> map = new HashMap<>();
        // Only source is sent, with no doctor id. The returned OrderConditionBean goes straight to
        // setOrderCondition.
        map.put("source", String.valueOf(source));
        mCommonApiService.orderCondition(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderConditionBean>>() {
                    @Override
                    public void onSuccess(BasicResponse<OrderConditionBean> response) {
                        if(mView != null){
                            mView.setOrderCondition(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
