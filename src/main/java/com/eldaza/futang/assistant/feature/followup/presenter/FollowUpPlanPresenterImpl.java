/*
 * Loads the current service doctor's follow-up plans one page at a time. It tells the list view
 * both the rows and whether more pages may follow. onCreate must run first to set the activity and
 * the API service. Each call sends the page number, a page size of 10 and a sceneCode of 1. Here
 * the local onComplete stops the view's refresh instead of a loading indicator.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpPlanListView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpPlanPresenterImpl extends AFollowUpPlanListPresenter {
    /**
     * 接口服务类
     */
    private CommonApiService mCommonApiService;
    /**
     * 上下文
     */
    private BaseActivity mActivity;

    /**
     * Used both as the requested page size and as the threshold for the no-more-data test below,
     * so changing this one field changes both.
     */
    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getFollowUpPlanList(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        // sceneCode is always sent as 1 from this presenter.
        params.put("sceneCode", String.valueOf(1));

        mCommonApiService.getFollowUpPlanList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<MyFollowUpPlanBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<MyFollowUpPlanBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        if (mView != null) {
                            // With null data, setDataList is skipped and the refresh is not
                            // stopped from this branch.
                            if (response.getData() != null) {
                                onComplete();
                                mView.setDataList(response.getData());
                                // A short page ends paging. With pageSize 10, a page of 7 rows
                                // sets no-more-data to true. A full page of 10 sets it to false
                                // even if the next page turns out empty, so one extra empty
                                // request can follow.
                                if(response.getData().size()<pageSize){
                                    mView.setNoMoreData(true);
                                }else {
                                    mView.setNoMoreData(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        // The base class handles the bad response first. Then the message is
                        // toasted and the refresh is stopped.
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Checked for null so that a view that has already gone is not told to
                        // stop refreshing.
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }
                });
    }
}
