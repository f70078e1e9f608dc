/*
 * Shows one patient's follow-up plan records and lets the user start a new plan for that patient.
 * The patient id and name come from the launching intent. The presenter is queried with a fixed
 * status list and that id, and reports back through setDataList, setOnStopRefresh and
 * setNoMoreData. Records sit in one list shared with the adapter, which is refilled on each
 * result. Tapping a row opens that plan's detail by its patientPlanId. The create button hands a
 * one-patient selection to PatSelectUtils before opening the plan screen.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPatientFollowUpPlanHistoryBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.PatientFollowUpPlanHistoryListAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.followup.presenter.APatientFollowUpPlanHistoryPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.PatientFollowUpPlanHistoryPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IPatientFollowUpPlanHistoryView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访计划记录页面
 */
public class PatientFollowUpPlanHistoryActivity extends BaseActivity implements IPatientFollowUpPlanHistoryView {
    private ActivityPatientFollowUpPlanHistoryBinding binding;
    private APatientFollowUpPlanHistoryPresenter mAPatientFollowUpPlanHistoryPresenter;
    private PatientFollowUpPlanHistoryListAdapter mPatientFollowUpPlanHistoryListAdapter;
    /**
     * Backing list for the adapter; it is cleared and refilled in place on each result, so the
     * adapter rows and the item click handler index the same records.
     */
    private List<PatientListInfoBean> myFollowUpPlanBeans = new ArrayList<>();

    /**
     * Read from the "patId" extra; it is 0 when the extra is absent and is still passed to every
     * query.
     */
    private int patId;
    private String patName;
    /**
     * Comma-separated status codes passed unchanged to every list query, so pull-to-refresh and
     * the onResume query request the same set.
     */
    private String visitStatus = "3,1,4,5,2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientFollowUpPlanHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

    }

    @Override
    public void initViews() {
        binding.viewNoOrders.tvOrderListNoTip.setText("当前没有记录");
        patId = getIntent().getIntExtra("patId", 0);
        patName = getIntent().getStringExtra("patName");
        binding.commonTitleView.mMiddleTextTv.setText(patName + "的随访记录");

        binding.tvGiveCreatePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-element selection from this screen's patient so the plan screen
                // receives exactly this patient; the flag passed is false here, while the group
                // list screen passes true.
                List<GroupPatientInfoBean> selectPatientInfoBeans = new ArrayList<>();
                GroupPatientInfoBean mGroupPatientInfoBean = new GroupPatientInfoBean();
                mGroupPatientInfoBean.patId = patId;
                mGroupPatientInfoBean.patName = PatientFollowUpPlanHistoryActivity.this.patName;
                selectPatientInfoBeans.add(mGroupPatientInfoBean);
                PatSelectUtils.getInstance().setPatList(selectPatientInfoBeans, false);
                ActivityJumpUtils.openMyFollowUpPlanActivity(PatientFollowUpPlanHistoryActivity.this);
            }
        });

        mAPatientFollowUpPlanHistoryPresenter = new PatientFollowUpPlanHistoryPresenterImpl();
        mAPatientFollowUpPlanHistoryPresenter.attach(this);
        // The presenter starts with no saved state. No query is made in initViews; the first load
        // comes from onResume, which runs after onCreate has finished.
        mAPatientFollowUpPlanHistoryPresenter.onCreate(null);

        mPatientFollowUpPlanHistoryListAdapter = new PatientFollowUpPlanHistoryListAdapter(this, myFollowUpPlanBeans);
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mPatientFollowUpPlanHistoryListAdapter);

        mPatientFollowUpPlanHistoryListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes myFollowUpPlanBeans, which matches the adapter rows because
                // setDataList refills both from the same list.
                ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(PatientFollowUpPlanHistoryActivity.this,
                        myFollowUpPlanBeans.get(position).patientPlanId);
            }
        });
        // Pull-to-refresh re-runs the full query; the result arrives through setDataList, and the
        // presenter ends the indicator through setOnStopRefresh.
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mAPatientFollowUpPlanHistoryPresenter.queryPatientList(visitStatus, patId);
        });
        // Load-more only stops the indicators, because the query takes no page argument and each
        // result is already the full record list.
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            setOnStopRefresh();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries every time the screen becomes visible, so returning from a plan detail or the
        // create flow shows current records.
        if (mAPatientFollowUpPlanHistoryPresenter != null) {
            mAPatientFollowUpPlanHistoryPresenter.queryPatientList(visitStatus, patId);
        }
    }

    @Override
    public void setDataList(List<PatientListInfoBean> mPatientListInfoBeans) {
        // A null result leaves the rows and visibility as they were. A non-empty list, for example
        // 3 records, shows the list with 3 rows. An empty list hides the refresh layout and shows
        // the "no records" tip instead, without telling the adapter.
        if (mPatientListInfoBeans != null) {
            myFollowUpPlanBeans.clear();
            myFollowUpPlanBeans.addAll(mPatientListInfoBeans);
            if (myFollowUpPlanBeans.size() > 0) {
                binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
                mPatientFollowUpPlanHistoryListAdapter.replaceData(myFollowUpPlanBeans);

            } else {
                binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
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
        // The presenter decides the flag: true puts the footer into its no-more-data state, and
        // false resets it so load-more can fire again.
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

    /**
     * Required by the view interface; this screen shows no plan detail, so the callback does
     * nothing.
     */
    @Override
    public void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBeans) {

    }
}
