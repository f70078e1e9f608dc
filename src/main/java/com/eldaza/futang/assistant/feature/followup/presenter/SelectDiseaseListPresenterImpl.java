/*
 * Searches diseases by a name keyword for the serving doctor and delivers the matching list to an
 * IDiseaseListView. onCreate caches the hosting BaseActivity and the CommonApiService, which
 * getDiseaseList needs for the request and its transformers. On a server error only a toast is
 * shown; on success the list goes to the view when the payload is non-null.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.assistant.feature.followup.view.IDiseaseListView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDiseaseListPresenterImpl extends ASelectDiseaseListPresenter {
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private boolean isLoading = false;
    private int pageSize = 10;
    private int pageNumber = 1;

    private List<GroupPatientInfoBean> mItemBeanList;

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        // mView must be attached before onCreate, because its activity is cast to BaseActivity
        // here.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 按名称关键字查询疾病列表
     * @param nameLikeKey
     */
    @Override
    public void getDiseaseList(String nameLikeKey) {
        Map<String,String> params = new HashMap<>();
        params.put("doctorid",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // The keyword is sent unchanged, and a null key is kept as a null map value; no page or
        // size parameters are sent with this request.
        params.put("nameLikeKey", nameLikeKey);

        mCommonApiService.getSelectDiseasesList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<SelectDiseaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<SelectDiseaseBean>> response) {
                        // Both the view and the payload must be present; otherwise the response is
                        // dropped without any view call.
                        if(mView != null && response.getData()!= null){
                            onComplete();
                            ( (IDiseaseListView)mView).setDataList(response.getData());

                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<SelectDiseaseBean>> response) {
                        super.onBadServer(response);
                        // The base observer's handling runs first, then the response message is
                        // toasted.
                        ToastUtils.showShort(response.getMsg());
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }
}
