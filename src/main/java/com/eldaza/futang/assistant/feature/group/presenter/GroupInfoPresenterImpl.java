/*
 * Backs group screens that page through a group's patients, load and change the groups a patient
 * belongs to, create a group, and list the doctor's groups. onCreate sets the activity and API
 * service. loadPatGroupingData and setPatGroup send nothing if onCreate has not run, while the
 * other methods assume it has. The paged patient list reports through setOnStopRefresh and
 * setNoMoreData, and the other calls use onStartLoading and onStopLoading.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfoPresenterImpl extends AGroupInfoPresenter {

    private BaseActivity mActivity;

    private CommonApiService mCommonApiService;

    /**
     * The number of rows requested per page. It is also the threshold getGroupInfoDateList uses to
     * spot the last page.
     */
    private int pageSize = 10;//展示条数


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 查询 第n页 用户展示的分组下的人
     *
     * @param page
     * @param groupId
     */
    @Override
    public void getGroupInfoDateList(int page, int groupId) {
        Map<String, String> params = new HashMap<>();
        // Key spelling differs by endpoint: this request sends doctorId, while the others in this
        // class send doctorid.
        params.put("doctorId", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("groupId", String.valueOf(groupId));
        mCommonApiService.loadGroupMember(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<GroupPatientInfoBean>>>() {
            // No loading indicator is started for the paged list. The view's refresh state is
            // ended by onComplete instead.
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onSuccess(BasicResponse<List<GroupPatientInfoBean>> response) {
                if (mView != null) {
                    // Only a non-null list reaches the view. The refresh is stopped first and then
                    // the page is delivered.
                    if (response.getData() != null) {
                        onComplete();
                        mView.setDataList(response.getData());

                        // A short page marks the end. With pageSize 10, a page of 7 rows sets
                        // no-more-data to true, while exactly 10 rows leaves it false, so a
                        // further page may still be loaded and come back empty.
                        if (response.getData().size() < pageSize) {
                            mView.setNoMoreData(true);
                        } else {
                            mView.setNoMoreData(false);
                        }
                    }

                }
            }

            @Override
            public void onBadServer(BasicResponse<List<GroupPatientInfoBean>> response) {
                super.onBadServer(response);
                ToastUtils.showShort(response.getMsg());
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

    /**
     * 获取分组信息数据
     *
     * @param patId pat id
     */
    @Override
    public void loadPatGroupingData(int patId) {
        // If onCreate has not set the service yet, the method returns without any view callback.
        if (null == mCommonApiService) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("patId", String.valueOf(patId));

        mCommonApiService.getNewDoctorGroupsPatInfo(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<PatDoctorGroupBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }

            }

            @Override
            public void onSuccess(BasicResponse<List<PatDoctorGroupBean>> response) {
                if (mView != null) {
                    // The patient's group data is passed to setPatDoctorGroupData as returned.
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

    /**
     * 给患者修改分组
     *
     * @param patId      pat id
     * @param checkedIds checked ids
     * @param historyPat historyPat
     */
    @Override
    public void setPatGroup(int patId, List<String> checkedIds, int historyPat) {
        // The checked ids are joined with commas and no trailing comma, so ["3","8","12"] becomes
        // "3,8,12" and an empty list gives an empty string. Because the join runs before the
        // service check, checkedIds must be non-null even when nothing is sent.
        StringBuilder ids = new StringBuilder("");
        for (int i = 0; i < checkedIds.size(); i++) {
            ids.append(checkedIds.get(i));
            if (i != checkedIds.size() - 1) {
                ids.append(",");
            }
        }

        if (null == mCommonApiService) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("patId", String.valueOf(patId));
        params.put("group", ids.toString());
        // The joined ids go under the key group, and historyPat is sent as decimal text.
        params.put("historyPat", String.valueOf(historyPat));

        mCommonApiService.setPatGroupsV2(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }

            }

            @Override
            public void onSuccess(BasicResponse response) {
                // Loading is stopped first, then a fixed success toast is shown instead of the
                // server message, and setPatGroupingSuccess follows.
                onComplete();
                if (mView != null) {
                    ToastUtils.showShort("修改成功");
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

    /**
     * 添加 自定义分组接口
     *
     * @param groupName groupName
     * @param canCheckIn canCheckIn
     */
    @Override
    public void addGroupData(String groupName, int canCheckIn) {

        // This sends the same create request as EditGroupPresenterImpl.addData. On success no
        // toast is shown, only onAddGroupSuccess is called.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("name", groupName);
        params.put("canCheckIn", String.valueOf(canCheckIn));

        mCommonApiService.createGroup(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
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
     * 查询 医生分组接口
     */
    @Override
    public void loadGroupList() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // Only the doctor id is sent, with no page parameters, so the full group list comes back
        // in one response.
        mCommonApiService.loadGroupsData(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<GroupsBean>> response) {
                        if (mView != null) {
                            // The group list goes to onGetGroupListSuccess exactly as the response
                            // carries it.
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
}
