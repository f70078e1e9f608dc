/*
 * Presenter for the patient medical record screen: each method turns one screen action into a
 * request to CommonApiService and reports the result back through mView. onCreate has to run
 * first, because it stores the hosting activity and the Retrofit service that every later request
 * uses. Each request builds a String-to-String map that includes the doctor id from
 * CommonSharePreference, passes the call through the activity's setThread and bindToLifecycle
 * transformers, and subscribes an anonymous DefaultRxObserver. Most observers show the view's
 * loading state on subscribe, pass the payload or a success signal to the view, toast the server
 * message on a bad response, and end loading through their own onComplete. verifyStatus ends its
 * success path by calling loadData, so a successful verification fetches the record detail again.
 */
package com.eldaza.futang.assistant.feature.patient.presenter;

import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.assistant.feature.patient.bean.CustomLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatDoctorLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatInfoBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatientRecordDetailBean;
import com.eldaza.futang.assistant.feature.patient.view.IMedicalRecordskView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView is inherited from AMedicalRecordskPresenter, and most callbacks below test it for null
 * before touching it.
 */
public class MedicalRecordskPresenterImpl extends AMedicalRecordskPresenter {

    /**
     * Hosting activity, used as the source of the thread and lifecycle transformers for every
     * request and as the Context for acceptReport's toasts.
     */
    private BaseActivity mActivity;
    /**
     * Single service instance shared by all requests; it stays null until onCreate runs.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast only works if the view's activity is a BaseActivity; any other activity makes
        // this line throw ClassCastException.
        mActivity = (BaseActivity) mView.getActivity();
        // The methods that test mCommonApiService skip their request entirely while it is still
        // null, so calling them before onCreate does nothing at all.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 获取病历详情
     * @param patId
     */
    @Override
    public void loadData(int patId) {
        // When the service is missing, nothing is sent and the view gets no callback, not even a
        // loading state.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            // The doctor id is read from stored preferences on every call, not cached, so a newly
            // stored id applies to the next request. The keys are sent exactly as written
            // (lower-case doctorid next to camel-case patId), so renaming one changes what the
            // server receives.
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            // The explicit type argument on each transformer keeps the chain typed as
            // BasicResponse<PatientRecordDetailBean>, which the observer's method signatures
            // depend on.
            mCommonApiService.getNewPatInfo(params).compose(mActivity.<BasicResponse<PatientRecordDetailBean>>setThread())
                    .compose(mActivity.<BasicResponse<PatientRecordDetailBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatientRecordDetailBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Runs the base class handling first, then switches the view into its
                            // loading state.
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatientRecordDetailBean> response) {
                            // Calls this observer's own onComplete, so loading ends before the
                            // record reaches the view.
                            onComplete();
                            if (mView != null) {
                                // The payload goes to the view unchecked, so setData must cope
                                // with whatever getData returns.
                                mView.setData(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatientRecordDetailBean> response) {
                            super.onBadServer(response);
                            // Shows the server's own message. On this path the view gets no data
                            // callback, only the end of loading.
                            ToastUtils.showShort(response.getMsg());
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

    /**
     * 接受邀请
     * @param patId
     */
    @Override
    public void acceptInvite(int patId) {
        // Same guard as loadData: without the service no invite is sent and no toast appears.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            params.put("type", String.valueOf(1));
            // inviteOrder takes no response payload type, so the raw BasicResponse is used
            // throughout this chain.
            mCommonApiService.inviteOrder(params).compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            if (mView != null) {
                                // Unlike loadData, the end of loading, the success toast and
                                // inviteSuccess all sit inside the null check, so none of them run
                                // when the view is gone.
                                onComplete();
                                ToastUtils.showShort("邀请成功");
                                mView.inviteSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    /**
     * 拒绝报到
     * @param orderId
     */
    @Override public void refuseReport(String orderId) {
        // Takes an order id string rather than a patient id, and it goes into the map unchanged.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("orderId", orderId);
            // batch is sent as "0", the same value acceptReport sends.
            params.put("batch" ,String.valueOf(0));
            mCommonApiService.refuseOrder(params).compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            if (mView != null) {
                                onComplete();
                                // Uses showLong here and in onBadServer below, where most other
                                // methods use showShort.
                                ToastUtils.showLong("已拒绝");
                                mView.refuseSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.showLong(response.getMsg());
                            onComplete();
                        }

                        @Override public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

    /**
     * 病历详情基本信息数据
     * @param patId
     */
    @Override
    public void loadPatBaseInfoData(int patId) {
        // Same request shape as loadData, but it calls getNewBasePatInfo and sends a PatInfoBean
        // to setPatBaseInfoData.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            mCommonApiService.getNewBasePatInfo(params).compose(mActivity.<BasicResponse<PatInfoBean>>setThread())
                    .compose(mActivity.<BasicResponse<PatInfoBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // loadData, this method, loadPatLabelData and loadPatGroupingData each
                            // drive the same onStartLoading and onStopLoading pair on their own.
                            // When several run at once, the view receives the stop from whichever
                            // one finishes first.
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatInfoBean> response) {
                            onComplete();
                            if (mView != null) {
                                mView.setPatBaseInfoData(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatInfoBean> response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    /**
     * 病历详情标签数据
     * @param patId
     */
    @Override
    public void loadPatLabelData(int patId) {
        // Label fetch with the same doctor and patient keys; the result goes to
        // setPatDoctorLabelData.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            mCommonApiService.getNewDoctorTagsPatInfo(params).compose(mActivity.<BasicResponse<PatDoctorLabelBean>>setThread())
                    .compose(mActivity.<BasicResponse<PatDoctorLabelBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatDoctorLabelBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatDoctorLabelBean> response) {
                            onComplete();
                            if (mView != null) {
                                mView.setPatDoctorLabelData(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatDoctorLabelBean> response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    /**
     * 病历详情分组数据
     * @param patId
     */
    @Override
    public void loadPatGroupingData(int patId) {
        // The group endpoint returns a list, so List<PatDoctorGroupBean> is nested inside
        // BasicResponse in every type argument of this chain.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            mCommonApiService.getNewDoctorGroupsPatInfo(params).compose(mActivity.<BasicResponse<List<PatDoctorGroupBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<PatDoctorGroupBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<PatDoctorGroupBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<PatDoctorGroupBean>> response) {
                            onComplete();
                            if (mView != null) {
                                // The list is passed on as received, with no filtering or sorting
                                // here.
                                mView.setPatDoctorGroupData(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<PatDoctorGroupBean>> response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    /**
     * 设置病历备注
     * @param patId
     * @param remark
     */
    @Override
    public void setPatRemark(int patId, String remark) {
        // Remark update: only a success signal comes back, not the saved text.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            // The remark is placed in the map exactly as given, with no trimming and no check for
            // empty text.
            params.put("remark", remark);
            mCommonApiService.setPatRemarkV2(params).compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            onComplete();
                            if (mView != null) {
                                // The view gets no new remark value from the response, so it has
                                // to rely on what it already holds.
                                mView.setPatRemarkSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    @Override
    public void setPatGroup(int patId, List<String> groupIds, int historyPat) {
        // Joins the ids with commas and no spaces. For example, ["3","7","12"] gives "3,7,12",
        // ["5"] gives "5", and an empty list gives an empty string, which is still sent as the
        // group value.
        StringBuilder groups = new StringBuilder("");
        // This join runs before the service check, so a null groupIds throws NullPointerException
        // even when no request would be sent.
        for (int i = 0; i < groupIds.size(); ++i) {
            groups.append(groupIds.get(i));
            if (i != groupIds.size() - 1) {
                groups.append(",");
            }
        }
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            params.put("group", groups.toString());
            // historyPat is forwarded as its decimal string with no range check.
            params.put("historyPat", String.valueOf(historyPat));
            mCommonApiService.setPatGroupsV2(params).compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            if (mView != null) {
                                mView.setPatGroupingSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    @Override
    public void setPatTags(int patId, List<String> drugTagIds, List<String> customTags) {
        if (mCommonApiService != null) {
            // Both lists are joined the same way as in setPatGroup: commas between items, none
            // after the last, and an empty list becomes an empty string. Here the joins run inside
            // the service check.
            StringBuilder drugTags = new StringBuilder("");
            for (int i = 0; i < drugTagIds.size(); ++i) {
                drugTags.append(drugTagIds.get(i));
                if (i != drugTagIds.size() - 1) {
                    drugTags.append(",");
                }
            }

            StringBuilder customDrugTags = new StringBuilder("");
            for (int i = 0; i < customTags.size(); ++i) {
                customDrugTags.append(customTags.get(i));
                if (i != customTags.size() - 1) {
                    customDrugTags.append(",");
                }
            }

            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("patId", String.valueOf(patId));
            // The drug tag ids go under the key diseaseId and the custom tag texts under
            // customTag, so the map keys, not the local names, decide what the server sees. For
            // example, drugTagIds ["2","9"] and customTags ["a"] send diseaseId "2,9" and
            // customTag "a".
            params.put("diseaseId", drugTags.toString());
            params.put("customTag", customDrugTags.toString());
            mCommonApiService.setPatTagsV2(params).compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            onComplete();
                            if (mView != null) {
                                // As with the remark, only a success signal reaches the view, with
                                // no updated tag list.
                                mView.setPatTagsSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.showShort(response.getMsg());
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

    /**
     * 添加自定义标签
     *
     * @param ctrlType
     * @param name
     */
    @Override public void addCustomLabel(int ctrlType, String name) {
        // ctrlType is sent as its decimal string together with the label name, which goes in
        // unchanged.
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("ctrlType", String.valueOf(ctrlType));
            params.put("name", name);
            mCommonApiService.addCustomLabel(params).compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading();
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            // On success the order is: toast, then onAddCustomLabelSuccess, then
                            // the end of loading.
                            ToastUtils.showShort("添加成功");
                            mView.onAddCustomLabelSuccess();
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mView.onStopLoading();
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            // Here loading ends before the server message is toasted, the reverse
                            // of the order used in the record methods above.
                            onComplete();
                            ToastUtils.showShort(response.getMsg());
                        }
                    });
        }
    }

    /**
     * This observer overrides neither onSubscribe nor onBadServer, so it starts no loading state
     * of its own, and a bad response is left to DefaultRxObserver's own handling.
     */
    @Override public void loadCustomLabel() {
        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            mCommonApiService.customLabelList(params)
                    .compose(mActivity.<BasicResponse<List<CustomLabelBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<CustomLabelBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<CustomLabelBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<CustomLabelBean>> response) {
                            // The list goes to onSetCustomLabelSuccess unchanged, after the
                            // loading stop has been requested.
                            onComplete();
                            if (mView != null) {
                                List<CustomLabelBean> data = response.getData();
                                mView.onSetCustomLabelSuccess(data);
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

    /**
     * canCheckIn is sent as its decimal string next to the group name.
     */
    @Override public void addGroupData(String name, int canCheckIn) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("name", name);
        params.put("canCheckIn", String.valueOf(canCheckIn));
        // This method does not test mCommonApiService first, so it depends on onCreate having run
        // before it is called.
        mCommonApiService.createGroup(params).compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        onComplete();
                        if (mView != null) {
                            mView.onAddGroupSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Like addGroupData, this method assumes onCreate has already set mCommonApiService and
     * mActivity.
     */
    @Override public void loadGroupList() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        mCommonApiService.loadGroupsData(params)
                .compose(mActivity.<BasicResponse<List<GroupsBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<GroupsBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<GroupsBean>> response) {
                        onComplete();
                        if (mView != null) {
                            // The server's group list is passed straight to onGetGroupListSuccess.
                            mView.onGetGroupListSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<GroupsBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Report acceptance, keyed by order id like refuseReport.
     */
    @Override public void acceptReport(String orderId, int personalHeath) {

        if (mCommonApiService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
            params.put("orderId", orderId);
            // batch is the literal "0", which matches refuseReport's String.valueOf(0).
            params.put("batch", "0");
            // personalHeath is sent under the key verified as its decimal text, built by string
            // concatenation; for example, 1 becomes "1".
            params.put("verified", personalHeath + "");

            mCommonApiService.acceptOrder(params)
                    .compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe(
                    new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            if (mView != null) {
                                onComplete();
                                // Uses the platform Toast with mActivity as the Context and
                                // LENGTH_LONG, instead of ToastUtils.
                                Toast.makeText(mActivity, "报到成功", Toast.LENGTH_LONG).show();
                                mView.acceptSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            // The server message also goes through the platform Toast, so both
                            // outcomes of this request stay on screen for the long duration.
                            Toast.makeText(mActivity, response.getMsg(), Toast.LENGTH_LONG).show();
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

    /**
     * Like addGroupData and loadGroupList, this method has no service guard and needs onCreate to
     * have run.
     */
    @Override public void verifyStatus(int patId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // The patient id is turned into text by concatenation, which gives the same decimal string
        // as String.valueOf.
        params.put("patId", patId + "");
        mCommonApiService.verifyStatus(params).compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // Ends this request's loading state first, because loadData then starts
                        // its own cycle of onStartLoading and onStopLoading.
                        onComplete();
                        // Fetches the record detail again through loadData, whose result reaches
                        // the view via setData. For example, verifyStatus(42) ends with
                        // loadData(42). patId can be captured here because it is never reassigned.
                        loadData(patId);
                    }
                });

    }
}
