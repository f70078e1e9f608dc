/*
 * Fetches one page of the members of a patient group for the current service doctor and passes it
 * to an IPatientGroupListView, along with whether more pages remain. onCreate must run first,
 * because it caches the hosting BaseActivity and the Retrofit CommonApiService that
 * getGroupInfoDateList needs. Each request builds a string query map and passes through the
 * activity's setThread and bindToLifecycle transformers. An anonymous DefaultRxObserver then turns
 * success and server-error responses into view calls, and its onComplete stops the refresh
 * indicator.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.view.IPatientGroupListView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 患者分组成员
 */
public class PatientGroupListPresenterImpl extends APatientGroupListPresenter {
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private boolean isLoading = false;
    /**
     * Sent as pagesize, and also used as the threshold that decides whether the last page has been
     * reached.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private List<GroupPatientInfoBean> mItemBeanList;

    /**
     * 初始化
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        // mView must already be attached here, since its activity is cast to BaseActivity and
        // reused for the transformers of every request.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }
    /**
     * 获取患者分组的患者列表
     * @param pageNumber 当前页
     * @param containMember 分组Id
     */
    @Override
    public void getGroupInfoDateList(int pageNumber ,int containMember) {
        Map<String,String> params = new HashMap<>();
        params.put("doctorId",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("page",String.valueOf(pageNumber));
        params.put("pagesize",String.valueOf(pageSize));
        // The containMember argument is sent as groupId; every value is turned into a string
        // because the API takes a String map.
        params.put("groupId",String.valueOf(containMember));

        mCommonApiService.loadGroupMember(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<GroupPatientInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<GroupPatientInfoBean>> response) {
                        if(mView != null && response.getData()!= null){
                            // The stop-refresh callback is called directly before the list is
                            // delivered, so the indicator ends on this path; a null data payload
                            // skips both the callback and the list.
                            onComplete();
                            ( (IPatientGroupListView)mView).setDataList(response.getData());
                            // A short page marks the end: with pageSize 10, a reply of 7 items
                            // sets no-more-data to true, while exactly 10 items leaves it false so
                            // one more page may be requested.
                            if(response.getData().size() < pageSize){
                                ((IPatientGroupListView)mView).setNoMoreData(true);

                            } else {
                                ((IPatientGroupListView)mView).setNoMoreData(false);
                            }

                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<GroupPatientInfoBean>> response) {
                        super.onBadServer(response);
                        // The server's message is shown as a short toast before the refresh
                        // indicator is stopped.
                        ToastUtils.showShort(response.getMsg());
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            ((IPatientGroupListView)mView).setOnStopRefresh();
                        }
                    }

                });
    }
}
