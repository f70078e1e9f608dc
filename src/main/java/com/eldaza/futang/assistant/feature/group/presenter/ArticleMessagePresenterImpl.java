/*
 * Loads one page of articles for a group and pushes it to the view. onCreate must run first,
 * because it takes the hosting BaseActivity from the view and obtains the API service, and
 * loadArticleData uses both. Each request runs on the activity's threads and is bound to its
 * lifecycle. On success the list goes to the view and the no-more-data flag is set; a server error
 * shows its message instead. Both outcomes then tell the view to stop refreshing.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.group.view.IArticleMessageView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分组编辑文章消息 的实现
 */
public class ArticleMessagePresenterImpl extends ArticleMessagePresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    /**
     * Used both as the page size sent to the server and as the threshold for detecting the last
     * page.
     */
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity= (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadArticleData(int curPageNum, int groupId) {
        // All parameters are sent as strings: the service doctor id from shared preferences, the
        // page number as passed in, the fixed page size and the group id.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("page", String.valueOf(curPageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("groupId", String.valueOf(groupId));

        mCommonApiService.getMessageArticleList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HealthAeticleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<HealthAeticleBean>> response) {
                        if (null != mView) {
                            if (response.getData() != null) {
                                // Stops the refresh indicator before handing over the data; when
                                // getData is null, both that step and the data update are skipped.
                                onComplete();

                                mView.setData(response.getData());
                                // A page shorter than pageSize marks the end. With pageSize 10, a
                                // page of 7 sets no-more-data to true, while a full page of 10
                                // keeps loading enabled even if the next page turns out empty.
                                if (response.getData().size() < pageSize) {
                                    mView.setNoMoreData(true);
                                } else {
                                    mView.setNoMoreData(false);
                                }
                            }
                        }
                    }
                    @Override
                    public void onBadServer(BasicResponse<List<HealthAeticleBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) {
                            mView.setOnStopRefresh();
                        }
                    }
                });
    }
}
