/*
 * Shows the patients who received one follow-up plan, filtered by visit status and by a
 * patient-name keyword, and lets the user act on each row. The plan id, plan name, starting status
 * filter and its label come from the launching Intent. initViews attaches a presenter and asks it
 * for the list; attach(this) hands it this view, whose setDataList, setOnStopRefresh and
 * setNoMoreData methods take the results. patientNameLikeKey, visitStatus and doctorPlanId are the
 * shared query state: search, the status dialog and pull-to-refresh each update their part and
 * reissue queryPatientList with all three.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPlanDistributionRecordBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.assistant.feature.followup.adapter.PlanDistributionRecordListAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.followup.presenter.APlanDistributionRecordPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.PlanDistributionRecordPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IPlanDistributionRecordView;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanDistributionRecordActivity extends BaseActivity implements IPlanDistributionRecordView {


    private ActivityPlanDistributionRecordBinding binding;
    /**
     * Backing list for the adapter and the list that row-click positions index into; setDataList
     * replaces its contents on each result.
     */
    private List<PatientListInfoBean> myFollowUpPlanBeans = new ArrayList<>();
    private PlanDistributionRecordListAdapter mPlanDistributionRecordListAdapter;
    private APlanDistributionRecordPresenter mAPlanDistributionRecordPresenter;

    /**
     * Stays 0 when the Intent carries no "doctorPlanId" extra.
     */
    private int doctorPlanId;
    private String doctorPlanName;
    /**
     * Starts empty; the search button replaces it with the trimmed search text, and every later
     * query reuses it.
     */
    private String patientNameLikeKey = "";
    /**
     * Matches the code list of the "全部" entry in the status dialog, but initViews overwrites it
     * with the Intent extra, which is null when that extra is absent.
     */
    private String visitStatus = "3,1,2,5,4";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanDistributionRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        onViewClicked();
    }

    @Override
    public void initViews() {
        binding.viewNoOrders.tvOrderListNoTip.setText("当前没有记录");
        doctorPlanId = getIntent().getIntExtra("doctorPlanId", 0);
        doctorPlanName = getIntent().getStringExtra("doctorPlanName");
        visitStatus = getIntent().getStringExtra("visitStatus");
        String visitStatusName = getIntent().getStringExtra("visitStatusName");
        // The status label starts from the caller's text, not from visitStatus, so the two only
        // agree if the caller passes a matching pair.
        binding.tvSelectStatusName.setText(visitStatusName);
        if (!TextUtils.isEmpty(doctorPlanName)) {
            binding.tvFollowUpPlanName.setVisibility(View.VISIBLE);
            binding.tvFollowUpPlanName.setText("随访计划名称：" + doctorPlanName);
        } else {
            binding.tvFollowUpPlanName.setVisibility(View.GONE);
        }


        // attach comes before onCreate and the first query, so the presenter already holds this
        // view when it reports results.
        mAPlanDistributionRecordPresenter = new PlanDistributionRecordPresenterImpl();
        mAPlanDistributionRecordPresenter.attach(this);
        mAPlanDistributionRecordPresenter.onCreate(null);
        mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
        mPlanDistributionRecordListAdapter = new PlanDistributionRecordListAdapter(this, myFollowUpPlanBeans);
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mPlanDistributionRecordListAdapter);
        // Only these four child views raise onItemChildClick; other taps inside a row are ignored.
        mPlanDistributionRecordListAdapter.addChildClickViewIds(R.id.tv_contact_the_patient, R.id.tv_view_details, R.id.tv_resend, R.id.tv_send_reminder);
        mPlanDistributionRecordListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is valid because setDataList keeps myFollowUpPlanBeans in step with
                // what the adapter shows.
                PatientListInfoBean itemBean = myFollowUpPlanBeans.get(position);
                switch (view.getId()) {
                    case R.id.tv_view_details: //查看详情
                        ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(PlanDistributionRecordActivity.this, itemBean.patientPlanId);
                        break;
                    case R.id.tv_send_reminder://发送提醒
                        // Sends the reminder by asking the presenter to re-give the plan
                        // identified by the row's patientPlanId.
                        mAPlanDistributionRecordPresenter.reGiveVisitPlan(itemBean.patientPlanId);
                        break;
                    case R.id.tv_resend: //重新派发
                        // Builds a one-patient selection and stores it in the PatSelectUtils
                        // singleton before opening the create screen with this row's
                        // patientPlanId.
                        List<GroupPatientInfoBean> pList = new ArrayList<>();
                        GroupPatientInfoBean patientInfo = new GroupPatientInfoBean();
                        patientInfo.patId = itemBean.patientId;
                        patientInfo.patName = itemBean.patientName;
                        pList.add(patientInfo);
                        PatSelectUtils.getInstance().setPatList(pList, false);
                        ActivityJumpUtils.openCreateFollowUpPlanActivity(PlanDistributionRecordActivity.this, 0, itemBean.patientPlanId, 0);
                        break;
                    case R.id.tv_contact_the_patient://联系患者
                        // Only shows a toast; no contact action is started here.
                        ToastUtils.showShort("联系患者");
                        break;
                    default:
                        break;
                }
            }
        });

        // Refresh reruns the same query with the current keyword, status and plan id; there is no
        // page number.
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
        });
        // The query is not paged, so load-more only ends the spinner through setOnStopRefresh.
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            setOnStopRefresh();
        });
    }

    public void onViewClicked() {

        binding.tvGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in the field so later status changes and refreshes keep the same name
                // filter.
                patientNameLikeKey = binding.editSearch.getText().toString().trim();
                mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
            }
        });

        binding.tvSelectStatusName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each entry pairs the code sent as visitStatus with the label shown; "全部" sends
                // all five codes comma-separated.
                List<BottomSelectTypeBean> MylistBeans = new ArrayList<>();
                MylistBeans.add(new BottomSelectTypeBean("3,1,2,5,4", "全部"));
                MylistBeans.add(new BottomSelectTypeBean("1", "待接受"));
                MylistBeans.add(new BottomSelectTypeBean("2", "未接受"));
                MylistBeans.add(new BottomSelectTypeBean("3", "执行中"));
                MylistBeans.add(new BottomSelectTypeBean("4", "已完成"));
                MylistBeans.add(new BottomSelectTypeBean("5", "已关闭"));
                showSelectDialog(MylistBeans);
            }
        });
    }

    @Override
    public void setDataList(List<PatientListInfoBean> PatientListBeans) {
        // A null result leaves the current rows and views as they are.
        if (PatientListBeans != null) {
            myFollowUpPlanBeans.clear();
            myFollowUpPlanBeans.addAll(PatientListBeans);

            // An empty result shows the "当前没有记录" view and hides the refresh layout instead of
            // showing an empty list.
            if (myFollowUpPlanBeans.size() > 0) {
                binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
                mPlanDistributionRecordListAdapter.replaceData(myFollowUpPlanBeans);
            } else {
                binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Loading callbacks are no-ops; ending the refresh layout's spinner goes through
     * setOnStopRefresh.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    /**
     * Ends both load-more and refresh, so one call clears whichever gesture started the request.
     */
    @Override
    public void setOnStopRefresh() {
        if (binding.viewSmartRefreshLayout.refreshLayout != null) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
            binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
        }
    }

    /**
     * true makes the layout report no more data; false resets it so load-more can fire again.
     */
    @Override
    public void setNoMoreData(boolean hasNoMoreData) {
        if (hasNoMoreData) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public Activity getActivity() {
        return PlanDistributionRecordActivity.this;
    }

    /**
     * Opens a bottom sheet listing the given status choices; a pick updates the filter and
     * requeries.
     */
    public void showSelectDialog(List<BottomSelectTypeBean> MylistBeans) {
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.view_bottom_select_type_dialog,
                new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel}, 0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View v) {
                // Only the cancel button is handled here; status picks arrive through the
                // adapter's item listener below.
                if (v.getId() == R.id.comm_bottom_dialog_cancel) {
                    customDialog.dismiss();
                }
            }
        });

        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        List<View> views = customDialog.getViews();
        // The cast at index 1 relies on getViews() following the order of the id array passed to
        // CustomDialog, where R.id.recyclerView is second.
        RecyclerView selectRecycleView = (RecyclerView) views.get(1);
        selectRecycleView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter mBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, MylistBeans);
        selectRecycleView.setAdapter(mBottomSelectTpeAdapter);
        mBottomSelectTpeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, picking "执行中" shows that label, sets visitStatus to "3" and
                // requeries with the current keyword before closing the sheet.
                BottomSelectTypeBean mBottomSelectTypeBean = MylistBeans.get(position);
                binding.tvSelectStatusName.setText(mBottomSelectTypeBean.value);
                visitStatus = mBottomSelectTypeBean.type;
                mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
                customDialog.dismiss();
            }
        });
    }

}
