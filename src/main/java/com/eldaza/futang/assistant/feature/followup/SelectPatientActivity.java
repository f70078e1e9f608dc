/*
 * Shows patient groups in a list where whole groups can be ticked, filtered by patient name, and
 * returns the ticked patients through the PatSelectUtils singleton. Group data arrives through
 * setGroupListData, which marks members already present in the singleton's current list as
 * selected. Search narrows each group's member list in place and keeps the full lists in
 * mOriginalMembers so the next text change can put them back. The confirm button gathers selected
 * members from the groups on screen, keeps one entry per patId, stores them in the singleton and
 * closes the screen.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPatientSelectBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectGroupAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.followup.presenter.APatientPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.PatientPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IPatientView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SelectPatientActivity extends BaseActivity implements IPatientView {

    private ActivityPatientSelectBinding binding;
    /**
     * Backing list handed to the adapter; replaceData and setList are always given this same list
     * after it has been cleared and refilled.
     */
    private List<PatientGroupMemberBean.GroupListBean> mAdapterGroupListBeans = new ArrayList<>();
    /**
     * Every group from the last data load, in load order, used to restore the full list after a
     * search is cleared or finds nothing.
     */
    private List<PatientGroupMemberBean.GroupListBean> mAllGroupListBeans = new ArrayList<>();
    private SelectGroupAdapter mSelectGroupAdapter;
    private APatientPresenter mAPatientPresenter;
    /**
     * Patients already chosen before this screen opened, read from the singleton and matched by
     * patId in setGroupListData.
     */
    private List<GroupPatientInfoBean> mPatSelectList;
    /**
     * Groups with at least one member whose name matches the current query; rebuilt on every text
     * change.
     */
    private List<PatientGroupMemberBean.GroupListBean> mSearchDataList = new ArrayList<>();
    /**
     * Keyed by object identity, so each saved member list goes back onto the exact group object it
     * came from, whatever equals and hashCode the bean defines.
     */
    private Map<PatientGroupMemberBean.GroupListBean, List<GroupPatientInfoBean>> mOriginalMembers = new IdentityHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Must run after initViews, because both use the binding inflated just above.
        this.onViewClicked();
    }


    @Override
    public void initViews() {
        mAPatientPresenter = new PatientPresenterImpl();
        mAPatientPresenter.attach(this);
        mAPatientPresenter.onCreate(null);
        mAPatientPresenter.loadGroupData(1);

        mSelectGroupAdapter = new SelectGroupAdapter(this, mAdapterGroupListBeans);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mSelectGroupAdapter);
        // Only these two child views report clicks; the handler below tells them apart by view id.
        mSelectGroupAdapter.addChildClickViewIds(R.id.image_select, R.id.image_right);
        mSelectGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's list, which during a search holds only the
                // matching groups.
                PatientGroupMemberBean.GroupListBean groupListBean = mAdapterGroupListBeans.get(position);
                switch (view.getId()) {
                    case R.id.image_right:
                        // Flips the group's isOnClickSelect flag; the adapter redraw at the end of
                        // this handler shows the change.
                        if (groupListBean.isOnClickSelect) {
                            groupListBean.isOnClickSelect = false;
                        } else {
                            groupListBean.isOnClickSelect = true;
                        }
                        break;
                    case R.id.image_select:
                        // Ticking a group sets every member in its current groupMembers list to
                        // the same state; during a search that is only the matching members.
                        if (groupListBean.isSelect) {
                            groupListBean.isSelect = false;
                            if (groupListBean.groupMembers != null && groupListBean.groupMembers.size() > 0) {
                                for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                                    groupListBean.groupMembers.get(j).isSelect = false;
                                }
                            }
                        } else {
                            groupListBean.isSelect = true;
                            if (groupListBean.groupMembers != null && groupListBean.groupMembers.size() > 0) {
                                for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                                    groupListBean.groupMembers.get(j).isSelect = true;
                                }
                            }
                        }
                        break;
                }
                // Redraws the whole list, since one group click can change the state of many
                // member rows.
                mSelectGroupAdapter.notifyDataSetChanged();
            }
        });


        mPatSelectList = PatSelectUtils.getInstance().getPatList();
        initOnClick();
    }

    private void initOnClick() {
        binding.searchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text fires afterTextChanged, which puts the saved full member lists
                // back before the list is refilled here.
                binding.searchView.mSearViewEt.setText("");
                mSearchDataList.clear();
                mAdapterGroupListBeans.clear();
                mAdapterGroupListBeans.addAll(mAllGroupListBeans);
                mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
            }
        });
        // The cancel button stays visible whether or not there is any query text.
        binding.searchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
        binding.searchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Undoes the previous search first, so every query filters the full member lists
                // instead of an already narrowed result.
                for (Map.Entry<PatientGroupMemberBean.GroupListBean, List<GroupPatientInfoBean>> entry : mOriginalMembers.entrySet()) {
                    entry.getKey().groupMembers = entry.getValue();
                }
                mOriginalMembers.clear();
                mSearchDataList.clear();
                // Matching is a case-sensitive substring test on the trimmed text; for example,
                // the query "an" keeps a member whose patName contains "an" and drops one where
                // the same letters appear only as "An".
                String strValue = editable.toString().trim();
                if (strValue.isEmpty()) {
                    mAdapterGroupListBeans.clear();
                    mAdapterGroupListBeans.addAll(mAllGroupListBeans);
                    mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
                    return;
                }
                for (int i = 0; i < mAllGroupListBeans.size(); i++) {
                    PatientGroupMemberBean.GroupListBean groupListBean = mAllGroupListBeans.get(i);
                    if (groupListBean.groupMembers != null) {
                        List<GroupPatientInfoBean> patientInfoBeans = new ArrayList<>();
                        boolean isContainBean = false;
                        for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                            GroupPatientInfoBean groupPatientInfoBean = groupListBean.groupMembers.get(j);
                            if (groupPatientInfoBean.patName.contains(strValue)) {
                                patientInfoBeans.add(groupPatientInfoBean);
                                isContainBean = true;
                            }
                        }
                        if (isContainBean) {
                            // The kept members are written back onto the group object itself, and
                            // that same object is what mAllGroupListBeans holds. The full member
                            // list is kept aside and put back on the next text change.
                            mOriginalMembers.put(groupListBean, groupListBean.groupMembers);
                            groupListBean.groupMembers = patientInfoBeans;
                            mSearchDataList.add(groupListBean);
                        }
                    }
                }
                mAdapterGroupListBeans.clear();
                // When no member matches, a short message is shown and all groups are listed
                // instead of an empty list.
                if (mSearchDataList.isEmpty()) {
                    ToastUtils.showShort("未搜索到相关患者");
                    mAdapterGroupListBeans.addAll(mAllGroupListBeans);
                } else {
                    mAdapterGroupListBeans.addAll(mSearchDataList);
                }
                mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
            }
        });
    }

    /**
     * Called once from onCreate to wire the confirm button.
     */
    public void onViewClicked() {
        binding.tvSureSelectPat.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<GroupPatientInfoBean> selectPatList = new ArrayList<>();
                        // Scans mAdapterGroupListBeans, so while a search is active only the
                        // matching groups and members are collected.
                        for (int i = 0; i < mAdapterGroupListBeans.size(); i++) {
                            PatientGroupMemberBean.GroupListBean groupListBean = mAdapterGroupListBeans.get(i);
                            if (groupListBean.groupMembers != null && groupListBean.groupMembers.size() > 0) {
                                for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                                    GroupPatientInfoBean groupPatientInfoBean = groupListBean.groupMembers.get(j);
                                    if (groupPatientInfoBean.isSelect) {
                                        selectPatList.add(groupPatientInfoBean);
                                    }
                                }
                            }
                        }
                        // Drop patients selected in more than one group
                        List<GroupPatientInfoBean> lastList = new ArrayList<>();
                        // Keeps the first occurrence of each patId; selected ids 5, 7, 5 give a
                        // result holding 5 and 7, in that order.
                        for (int i = 0; i < selectPatList.size(); i++) {
                            GroupPatientInfoBean patientInfoBean = selectPatList.get(i);
                            // Both branches add the first patient; the inner loop only runs once
                            // lastList has entries.
                            if (lastList.size() > 0) {
                                boolean b = false;
                                for (int j = 0; j < lastList.size(); j++) {
                                    if (lastList.get(j).patId == patientInfoBean.patId) {
                                        b = true;
                                    }
                                }
                                if (!b) {
                                    lastList.add(patientInfoBean);
                                }
                            } else {
                                lastList.add(patientInfoBean);
                            }
                        }
                        if (lastList.size() > 0) {
                            // Publishes the result through the singleton and closes the screen;
                            // with nothing selected the screen stays open and shows a message.
                            PatSelectUtils.getInstance().setPatList(lastList, true);
                            finish();
                        } else {
                            ToastUtils.showShort("请先选择患者");
                        }
                    }
                });
    }

    /**
     * Called through the IPatientView interface with the loaded groups; a null argument leaves the
     * current lists untouched.
     */
    @Override
    public void setGroupListData(PatientGroupMemberBean patientGroupMemberBean) {
        if (patientGroupMemberBean != null) {
            mAllGroupListBeans.clear();
            // Copies the group references, so the flags set below are set on the same objects the
            // adapter and search code use.
            mAllGroupListBeans.addAll(patientGroupMemberBean.groupList);
            for (int i = 0; i < mAllGroupListBeans.size(); i++) {
                PatientGroupMemberBean.GroupListBean groupListBean = mAllGroupListBeans.get(i);
                int memberIsSelectSize = 0;
                if (groupListBean.groupMembers != null && groupListBean.groupMembers.size() > 0) {
                    for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                        GroupPatientInfoBean groupPatientInfoBean = groupListBean.groupMembers.get(j);
                        // Each member whose patId appears in mPatSelectList is marked selected,
                        // and every match adds one to the group's count.
                        for (int k = 0; k < mPatSelectList.size(); k++) {
                            if (mPatSelectList.get(k).patId == groupPatientInfoBean.patId) {
                                groupPatientInfoBean.isSelect = true;
                                memberIsSelectSize = memberIsSelectSize + 1;
                            }
                        }

                    }
                    // A group is ticked only when the count equals its member count; with 3
                    // members and 3 matches it is ticked, with 2 matches it is not, and a group
                    // with no members keeps its existing isSelect value.
                    if (memberIsSelectSize == groupListBean.groupMembers.size()) {
                        groupListBean.isSelect = true;
                    } else {
                        groupListBean.isSelect = false;
                    }
                }

            }
            mAdapterGroupListBeans.clear();
            mAdapterGroupListBeans.addAll(mAllGroupListBeans);
            // Unlike the search code, which calls replaceData, the fresh load hands the list to
            // setList.
            mSelectGroupAdapter.setList(mAdapterGroupListBeans);
        }
    }

    @Override
    public Activity getActivity() {
        // Supplies this screen to code that only holds the IPatientView reference.
        return this;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }
}
