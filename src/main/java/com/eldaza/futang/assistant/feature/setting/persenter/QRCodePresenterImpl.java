/*
 * Requests the QR string data for the logged-in user and hands it to IQRCodeView. onCreate must
 * run first, because it sets the activity and API service that getQRCode uses. On a server error
 * only a toast is shown and the view receives nothing.
 */
package com.eldaza.futang.assistant.feature.setting.persenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.setting.bean.QrCodeSecretStrBean;
import com.eldaza.futang.assistant.feature.setting.view.IQRCodeView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import java.util.HashMap;
import java.util.Map;

public class QRCodePresenterImpl extends AQRCodePresenter{
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getQRCode() {

        // objType is sent as the string "3", and objId is the user id read from shared
        // preferences.
        Map<String, String> param = new HashMap<>();
        param.put("objType", 3 + "");
        param.put("objId", CommonSharePreference.getUserId());
        mCommonApiService.queryQrStr(param)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QrCodeSecretStrBean>>() {

                    @Override
                    public void onSuccess(BasicResponse<QrCodeSecretStrBean> basicResponse) {
                        if (mView != null){
                            // The data is passed through without a null check, so the view must
                            // accept a null bean.
                            mView.getQRCode(basicResponse.getData());
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<QrCodeSecretStrBean> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    // Left empty, so completion triggers no view update.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
