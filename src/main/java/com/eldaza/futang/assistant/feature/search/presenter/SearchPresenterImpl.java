/*
 * Loads paged patient search results for the current service doctor and pushes them to
 * ISearchView. onCreate must run before loadData, since it sets the API service and activity that
 * loadData uses. Each response either delivers data with a no-more-data flag or shows the server
 * message, and both paths stop the view's refresh indicator.
 */
package com.eldaza.futang.assistant.feature.search.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.search.bean.CollectPatientBean;
import com.eldaza.futang.assistant.feature.search.view.ISearchView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenterImpl extends ASearchPresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Page size sent with every request; it is also the threshold for deciding whether more pages
     * exist.
     */
    private int pageSize=10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mActivity = (BaseActivity) mView.getActivity();
    }

    @Override
    public void loadData(int page, String patName) {
        Map<String,String> params=new HashMap<>();
        // The doctor id comes from shared preferences, page and pageSize are sent as strings, and
        // patName is sent unchanged.
        params.put("doctorId",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("page",String.valueOf(page));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("patName",patName);

        mCommonApiService.getSearchPatients(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<CollectPatientBean>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<CollectPatientBean>> response) {
                        if (mView!=null){
                            // With null data nothing reaches the view here, so neither the list
                            // nor the refresh state changes in this method.
                            if (response.getData()!=null){
                                // Called directly to stop the refresh before the rows are handed
                                // over.
                                onComplete();
                                mView.setSearchData(response.getData());
                                // A short page ends paging: 7 results with pageSize 10 set
                                // noMoreData to true, while exactly 10 leave it false, so one more
                                // request may return an empty page.
                                if (response.getData().size()<pageSize){
                                    mView.setNoMoreData(true);
                                }else {
                                    mView.setNoMoreData(false);
                                }
                            }
                        }
                }

                    @Override
                    public void onBadServer(BasicResponse<List<CollectPatientBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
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
}
