/*
 * Loads and saves follow-up plan templates for the doctor stored in shared preferences, sending
 * requests through CommonApiService and pushing results into mView. onCreate must run first: it
 * stores the hosting BaseActivity, gets the API service from RetrofitHelper and creates the Gson
 * instance that saveFollowPlan needs. Each request method builds its parameters and passes the
 * stream through the activity's setThread and bindToLifecycle transformers. It then subscribes a
 * DefaultRxObserver whose callbacks switch the view's loading or refresh indicator and hand over
 * the data. The template list is paged by a fixed size, and the other methods fetch disease and
 * department lookup lists, one template's detail, or save a template.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.DiseasesBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDeptBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpPlanTemplatePresenterImpl extends AFollowUpPlanTemplatePresenter {

    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Sent as pagesize with every list request and also used as the threshold for deciding whether
     * more pages exist, so changing it changes both.
     */
    private int pageSize = 10;
    /**
     * Created in onCreate and used only by saveFollowPlan to turn the plan bean into JSON.
     */
    private Gson gson;
    /**
     * Must run before any request method. The view's activity is cast to BaseActivity because
     * setThread and bindToLifecycle come from it, and the cast throws ClassCastException for any
     * other activity type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        gson = new Gson();
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getFollowUpPlanList(int uniDeptId, int diseaseId ,int page) {
        Map<String, String> params = new HashMap<>();
        // The doctor id is read from shared preferences on each call, so the request uses whatever
        // id is stored at that moment.
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("uniDeptId", String.valueOf(uniDeptId));
        params.put("diseaseId", String.valueOf(diseaseId));

        mCommonApiService.queryVisitTempPlans(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<MyFollowUpPlanBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        // When the view is gone or the data is null, nothing happens here,
                        // including stopping the refresh.
                        if (mView != null && response.getData() != null) {
                            // Calls this observer's own onComplete to end the pull-to-refresh
                            // before the page is shown.
                            onComplete();
                            mView.setDataList(response.getData());

                            // A page shorter than pageSize means there is nothing further. With
                            // pageSize 10, 7 rows set no-more-data to true, while exactly 10 rows
                            // set it to false and let the view ask for another page, which may
                            // come back empty.
                            if (response.getData().size() <  pageSize) {
                                mView.setNoMoreData(true);
                            } else {
                                mView.setNoMoreData(false);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<MyFollowUpPlanBean>> t) {
                        super.onBadServer(t);
                        // Shows the server's message as a short toast, then ends the refresh
                        // through onComplete.
                        ToastUtils.showShort(t.getMsg());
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




    @Override
    public void getDisease() {

        // If onCreate has not yet created the service, the request is skipped and the view gets no
        // feedback.
        if (mCommonApiService != null) {
            mCommonApiService.queryDiseaseWithBigTag(6)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())

                    .subscribe(new DefaultRxObserver<BasicResponse<List<InqDiseaseHotBean>>>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<InqDiseaseHotBean>> response) {
                            // Loading is stopped before the data is delivered, and the data is
                            // passed on even when it is null.
                            onComplete();
                            if(mView != null){
                                mView.setDiseaseHotData(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<InqDiseaseHotBean>> t) {
                            super.onBadServer(t);
                            onComplete();
                            if (mView != null) {
                                ToastUtils.showShort(t.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

    @Override
    public void getUniDepts() {
        if (mCommonApiService != null) {
            mCommonApiService.queryUniDepts()
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())

                    .subscribe(new DefaultRxObserver<BasicResponse<List<InqDeptBean>>>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<InqDeptBean>> response) {
                            onComplete();
                            if(mView != null){
                                mView.setDepts(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<InqDeptBean>> t) {
                            super.onBadServer(t);
                            onComplete();
                            if (mView != null) {
                                ToastUtils.showShort(t.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

    @Override
    public void getDiseaseWithDept(int uniDeptId) {
        if (mCommonApiService != null) {
            mCommonApiService.queryDiseaseWithDept(uniDeptId)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())

                    .subscribe(new DefaultRxObserver<BasicResponse<List<DiseasesBean>>>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<DiseasesBean>> response) {
                            onComplete();
                            if(mView != null){
                                mView.setDiseaseData(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<DiseasesBean>> t) {
                            super.onBadServer(t);
                            onComplete();
                            if (mView != null) {
                                ToastUtils.showShort(t.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

    @Override
    public void getFollowUpPlanDetail(int tempId) {
        Map<String, String> params = new HashMap<>();
        params.put("tempId", "" + tempId);
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));

        mCommonApiService.queryDoctorTempVisitPlanInfo(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        // Success does not stop loading itself; that is left to onComplete.
                        mView.onPlanInfoReceived(response.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> t) {
                        super.onBadServer(t);
                        ToastUtils.showShort(t.getMsg());
                        // A server error stops loading here directly instead of going through
                        // onComplete.
                        mView.onStopLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void saveFollowPlan(DefaultFollowUpTaskInfoBean defaultFollowUpTaskInfoBean) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("content", gson.toJson(defaultFollowUpTaskInfoBean));
        mCommonApiService.savePlan(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SavePlanResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SavePlanResultBean> response) {
                        // Only a non-null result reaches the view, and loading is stopped in that
                        // same branch.
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.savePlanResultSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SavePlanResultBean> t) {
                        super.onBadServer(t);
                        ToastUtils.showShort(t.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }

}
