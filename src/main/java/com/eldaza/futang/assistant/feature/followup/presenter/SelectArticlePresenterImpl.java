/*
 * Pages through the health articles available to the serving doctor so that one can be picked for
 * a follow-up plan. onCreate caches the hosting BaseActivity and the CommonApiService before
 * getArticleDateList can run. Each page request gives an ISelectArticleView the items, a
 * no-more-data flag derived from pageSize, and a stop-refresh signal on success or on a server
 * error.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.followup.view.ISelectArticleView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随访计划健康文章选择
 */
public class SelectArticlePresenterImpl extends ASelectArticlePresenter {
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Sent as pagesize and compared with the size of the reply to detect the final page.
     */
    private int pageSize = 10;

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
     * 获取健康文章分页列表
     *
     * @param pageNumber
     */
    @Override
    public void getArticleDateList(int pageNumber) {
        Map<String,String> params = new HashMap<>();
        params.put("doctorid",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // The page index comes from the caller; this presenter keeps no page counter, so the view
        // owns the paging state.
        params.put("page",String.valueOf(pageNumber));
        params.put("pagesize",String.valueOf(pageSize));

        mCommonApiService.getQueryArticleList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HealthAeticleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<HealthAeticleBean>> response) {
                        if (mView != null && response.getData()!=null){
                            // Refresh is stopped before the list is delivered; a null data payload
                            // skips both this step and the list update.
                            onComplete();
                            ((ISelectArticleView) mView).setDataList(response.getData());
                            // With pageSize 10, 4 returned articles mark the end (true), while a
                            // full page of 10 keeps loading enabled (false) even if the next page
                            // turns out to be empty.
                            if (response.getData().size() < pageSize) {
                                ( (ISelectArticleView)mView).setNoMoreData(true);
                            } else {
                                ( (ISelectArticleView)mView).setNoMoreData(false);
                            }

                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<HealthAeticleBean>> response) {
                        super.onBadServer(response);
                        // The server message is toasted first, then onComplete stops the refresh.
                        ToastUtils.showShort(response.getMsg());
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                      if(mView !=null){
                          ((ISelectArticleView) mView).setOnStopRefresh();
                      }
                    }

                });
    }




}
