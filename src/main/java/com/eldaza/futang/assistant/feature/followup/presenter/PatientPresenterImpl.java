/*
 * Loads the serving doctor's patient groups, with a containMember option, and passes the result to
 * an IPatientView. onCreate caches the hosting BaseActivity and the CommonApiService, so it has to
 * run before loadGroupData. The observer shows the loading state when it subscribes, and on a
 * server error it hides that state and toasts the message.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;
import com.eldaza.futang.assistant.feature.followup.view.IPatientView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 患者分组数据
 */
public class PatientPresenterImpl extends APatientPresenter {

    private static final String TAG = "StudioPresenterImpl";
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
     * 获取分组数据
     * @param containMember
     */
    @Override
    public void loadGroupData(int containMember) {
        Map<String,String> params = new HashMap<>();
        params.put("doctorid",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // containMember is forwarded as a stringified int, and doctorid is read from shared
        // preferences on every call.
        params.put("containMember",String.valueOf(containMember));


        mCommonApiService.loadGroupMemberData(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PatientGroupMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        ((IPatientView)mView).onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<PatientGroupMemberBean> response) {
                        if(mView != null){
                               ( (IPatientView)mView).setGroupListData(response.getData());
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<PatientGroupMemberBean> response) {
                        super.onBadServer(response);
                           // onComplete is called directly so the loading state ends before the
                           // error toast appears.
                           onComplete();
                           ToastUtils.showShort(response.getMsg());

                    }

                    @Override
                    public void onComplete() {
                            ((IPatientView)mView).onStopLoading();
                    }

                });
    }


}
