/*
 * Fetches one page of group-member records for the current doctor and hands them to a paged list
 * view. onCreate sets up the activity and API service that getHistoryGroupDateList relies on, so
 * it must be called first. Each request sends the doctor id, the page number, a fixed page size
 * and a fixed groupId. The length of the returned list decides whether the view may ask for more
 * pages.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryGroupListPresenterImpl extends AHistoryGroupListPresenter {

    private CommonApiService mCommonApiService;
    private BaseActivity mActivity;
    /**
     * Items requested per page; it is also the threshold used to decide that the last page has
     * been reached.
     */
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getHistoryGroupDateList(int page) {

        Map<String, String> map = new HashMap<>();
        map.put("doctorId", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // groupId is always sent as the fixed value "-1", whatever page is requested.
        map.put("groupId", "-1");
        mCommonApiService.loadGroupMember(map).compose(mActivity.<BasicResponse<List<GroupPatientInfoBean>>>setThread()).compose(mActivity.<BasicResponse<List<GroupPatientInfoBean>>>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<GroupPatientInfoBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // No loading indicator is started here; only the refresh is stopped later, through
                // onComplete.
                super.onSubscribe(d);
            }

            @Override
            public void onSuccess(BasicResponse<List<GroupPatientInfoBean>> o) {
                if (mView != null) {
                    // A null list leaves the view untouched and also skips the onComplete call
                    // below.
                    if (o.getData() != null) {
                        // Stops the refresh before the new items are handed to the view.
                        onComplete();
                        mView.setDataList(o.getData());
                        // A page shorter than pageSize is taken as the last one. With pageSize 10,
                        // a page of 7 items sets no-more-data to true, while a full page of 10
                        // sets it to false, so a total that is an exact multiple of 10 needs one
                        // more request that returns fewer items.
                        if (o.getData().size() < pageSize) {
                            mView.setNoMoreData(true);
                        } else {
                            mView.setNoMoreData(false);
                        }
                    }
                }
            }

            @Override
            public void onBadServer(BasicResponse<List<GroupPatientInfoBean>> data) {
                super.onBadServer(data);
                ToastUtils.showShort(data.getMsg());
                // Shows the server's message and then calls this observer's own onComplete to stop
                // the refresh.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null)
                    mView.setOnStopRefresh();
            }
        });
    }
}
