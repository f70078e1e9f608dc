/*
 * Lists the patients of one group page by page, lets the user tick any of them, and passes the
 * ticked ones to the follow-up plan screen. The group id and name come from the launching intent.
 * The presenter loads one page per request and delivers rows through setDataList, while
 * setOnStopRefresh and setNoMoreData drive the refresh layout. Selection is kept in each bean's
 * isSelect flag, on beans shared by the activity list and the adapter. setTitleStatus runs after
 * every change to recompute the select-all label, redraw the rows and enable the next button.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPatientGroupListBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.PatientGroupListAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.followup.presenter.APatientGroupListPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.PatientGroupListPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IPatientGroupListView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表
 */

public class PatientGroupListActivity extends BaseActivity implements IPatientGroupListView {
    private ActivityPatientGroupListBinding binding;
    private APatientGroupListPresenter mAPatientGroupListPresenter;
    /**
     * One-based page number of the last request: refresh and the first load reset it to 1, and
     * load-more increments it before requesting.
     */
    private int pageNumber = 1;
    private PatientGroupListAdapter mPatientGroupListAdapter;
    /**
     * Read from the "groupId" extra; it is 0 when the extra is absent.
     */
    private int mGroupId = 0;
    private String groupName;
    /**
     * Holds every loaded page in order; the same instance is given to the adapter, so flags
     * changed here appear on the next redraw.
     */
    private List<GroupPatientInfoBean> groupPatientInfoBeans = new ArrayList<>();
    /**
     * Whether every loaded row is ticked; only setTitleStatus writes it, and the title's
     * right-hand text reads from it.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientGroupListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        mGroupId = getIntent().getIntExtra("groupId", 0);
        groupName = getIntent().getStringExtra("groupName");
        // A missing or empty group name leaves the title blank.
        if (!TextUtils.isEmpty(groupName)) {
            binding.commonTitleView.mMiddleTextTv.setText(groupName);
        } else {
            binding.commonTitleView.mMiddleTextTv.setText("");
        }

        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every loaded row to the opposite of the current all-selected state, then
                // setTitleStatus recomputes it. Example: with 5 rows and 3 ticked, isSelectAll is
                // false, so all 5 become ticked and the label turns to "全不选".
                if (isSelectAll) {
                    for (int i = 0; i < groupPatientInfoBeans.size(); i++) {
                        groupPatientInfoBeans.get(i).isSelect = false;
                    }
                } else {
                    for (int i = 0; i < groupPatientInfoBeans.size(); i++) {
                        groupPatientInfoBeans.get(i).isSelect = true;
                    }
                }
                setTitleStatus();
            }
        });
        binding.viewNoOrders.tvOrderListNoTip.setText("当前暂无分组患者");

        mAPatientGroupListPresenter = new PatientGroupListPresenterImpl();
        mAPatientGroupListPresenter.attach(this);
        mAPatientGroupListPresenter.onCreate(null);

        mPatientGroupListAdapter = new PatientGroupListAdapter(this, groupPatientInfoBeans);
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mPatientGroupListAdapter);

        mPatientGroupListAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ActivityJumpUtils.openPatientDetailActivity(PatientGroupListActivity.this,
                        groupPatientInfoBeans.get(position).patId);
            }
        });
        // Only lin_select is registered for child clicks, so tapping it toggles the row's
        // selection while tapping elsewhere on the row opens the patient detail.
        mPatientGroupListAdapter.addChildClickViewIds(R.id.lin_select);
        mPatientGroupListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_select) {
                    GroupPatientInfoBean mGroupPatientInfoBean = groupPatientInfoBeans.get(position);
                    if (mGroupPatientInfoBean.isSelect) {
                        mGroupPatientInfoBean.isSelect = false;
                    } else {
                        mGroupPatientInfoBean.isSelect = true;
                    }
                    setTitleStatus();
                }
            }
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            // Refresh restarts paging at 1, which makes setDataList clear the list before adding
            // the result.
            mAPatientGroupListPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so setDataList sees a page above 1 and appends the
            // result rather than clearing.
            pageNumber++;
            mAPatientGroupListPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        });

        // Initial load of page 1; the presenter was created just above, so this request is always
        // made.
        if (mAPatientGroupListPresenter != null) {
            pageNumber = 1;
            mAPatientGroupListPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        }

        binding.tvPatGroupNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ticked beans in list order and passes the bean objects themselves;
                // the flag passed is true here, while the history screen passes false.
                List<GroupPatientInfoBean> selectPatientInfoBeans = new ArrayList<>();
                for (int i = 0; i < groupPatientInfoBeans.size(); i++) {
                    if (groupPatientInfoBeans.get(i).isSelect) {
                        selectPatientInfoBeans.add(groupPatientInfoBeans.get(i));
                    }


                }
                PatSelectUtils.getInstance().setPatList(selectPatientInfoBeans, true);
                ActivityJumpUtils.openMyFollowUpPlanActivity(PatientGroupListActivity.this);

            }
        });


    }

    /**
     * Counts the ticked rows and compares the count with the loaded size. Example: 4 of 4 ticked
     * sets isSelectAll and the label "全不选"; 2 of 4 gives "全选" and keeps the next button enabled.
     */
    private void setTitleStatus() {
        int selectNumber = 0;
        for (int i = 0; i < groupPatientInfoBeans.size(); i++) {
            if (groupPatientInfoBeans.get(i).isSelect) {
                selectNumber++;
            }
        }
        if (selectNumber == groupPatientInfoBeans.size()) {
            isSelectAll = true;
        } else {
            isSelectAll = false;
        }
        if (isSelectAll) {
            binding.commonTitleView.mRightTextTv.setText("全不选");
        } else {
            binding.commonTitleView.mRightTextTv.setText("全选");
        }
        // Redraws every row because a select-all click may have changed any number of flags.
        if (null != mPatientGroupListAdapter) {
            mPatientGroupListAdapter.notifyDataSetChanged();
        }

        // The next button is enabled and shown as selected only when at least one row is ticked.
        if (selectNumber > 0) {
            binding.tvPatGroupNext.setEnabled(true);
            binding.tvPatGroupNext.setSelected(true);
        } else {
            binding.tvPatGroupNext.setEnabled(false);
            binding.tvPatGroupNext.setSelected(false);
        }

    }

    @Override
    public void setDataList(List<GroupPatientInfoBean> mGroupPatientInfoBeans) {
        if (mGroupPatientInfoBeans != null) {
            // Only the first page replaces the list; later pages append. A null result changes
            // nothing, not even the page views.
            if (pageNumber == 1) {
                groupPatientInfoBeans.clear();
            }
            groupPatientInfoBeans.addAll(mGroupPatientInfoBeans);

            // The empty tip shows only when no rows are loaded at all; an empty later page leaves
            // the earlier rows on screen.
            if (groupPatientInfoBeans.size() > 0) {
                binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
                // Every load marks its newly loaded rows selected; rows from earlier pages keep
                // their current state.
                for (int i = 0; i < mGroupPatientInfoBeans.size(); i++) {
                    // The flags are set on the incoming beans after addAll, which still works
                    // because the combined list holds the same objects; setTitleStatus runs next
                    // so the label and next button match them.
                    mGroupPatientInfoBeans.get(i).isSelect = true;
                }
                setTitleStatus();
                // The same list instance is handed back to the adapter, so it shows all pages
                // loaded so far.
                mPatientGroupListAdapter.replaceData(groupPatientInfoBeans);
                binding.tvPatGroupNext.setVisibility(View.VISIBLE);

            } else {
                binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
                binding.tvPatGroupNext.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void setOnStopRefresh() {
        // Ends both the load-more and the refresh indicator, whichever one is running.
        if (binding.viewSmartRefreshLayout.refreshLayout != null) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
            binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        // The presenter decides the flag: true shows the footer's no-more-data state and blocks
        // further loads, and false resets it so paging can continue.
        if (isNoMoreData) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
