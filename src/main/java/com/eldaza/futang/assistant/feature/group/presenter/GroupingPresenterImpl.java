/*
 * Loads and saves group data for the current service doctor through the shared API service and
 * reports each result to the view. onCreate must run first, because it takes the hosting activity
 * from the view and builds the API service that loadData and saveData both use. Each request is
 * keyed by the doctor id read from shared preferences. It is composed with the activity's
 * setThread and bindToLifecycle transformers. The view's loading indicator starts on subscribe and
 * stops on completion or on a bad server response.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupingPresenterImpl extends AGroupingPresenter {

    /**
     * Created in onCreate and null until then, so calling loadData or saveData before onCreate
     * throws a NullPointerException.
     */
    private CommonApiService mCommonApiService;
    /**
     * The view's activity, cast to BaseActivity to reach its setThread and bindToLifecycle
     * transformers; the cast throws ClassCastException if the activity is of another type.
     */
    private BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        // The only request parameter is the doctor id, converted to a string.
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        mCommonApiService.loadGroupsData(map).compose(mActivity.<BasicResponse<List<GroupsBean>>>setThread()).compose(mActivity.<BasicResponse<List<GroupsBean>>>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse<List<GroupsBean>> basicResponse) {

                // The view may already be detached when the reply arrives, so the list from the
                // response body is passed on only while mView is set.
                if (mView != null)
                    mView.setData(basicResponse.getData());
            }

            @Override
            public void onBadServer(BasicResponse<List<GroupsBean>> data) {
                super.onBadServer(data);
                // Calls this observer's own onComplete directly so the loading indicator is
                // stopped on a server error, then toasts the server's message.
                onComplete();
                ToastUtils.showShort(data.getMsg());
            }

            @Override
            public void onComplete() {
                if (mView != null)
                    mView.onStopLoading();
            }
        });
    }

    @Override
    public void saveData(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // The content is sent exactly as the caller gives it, next to the doctor id.
        map.put("content", content);
        mCommonApiService.saveGroupsData(map).compose(mActivity.<BasicResponse>setThread()).compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse basicResponse) {
                // Shows a fixed confirmation toast and then tells the view through saveSuccess.
                ToastUtils.showShort("保存成功");
                mView.saveSuccess();
            }

            @Override
            public void onComplete() {
                mView.onStopLoading();
            }

            @Override
            public void onBadServer(BasicResponse data) {
                super.onBadServer(data);
                onComplete();
                // As in loadData, the loading indicator is stopped before the server's message is
                // shown.
                ToastUtils.showShort(data.getMsg());
            }
        });
    }
}
