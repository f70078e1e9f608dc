/*
 * Hub screen for follow-up plans, with three tappable rows that lead to creating a plan, to the
 * user's own plans, and to the history of issued plans. A FollowUpRecordPresenterImpl is attached
 * in initViews and asked for the plan list on every onResume. It reports back through setDataList,
 * which only rewrites the issued-plan count label. Creating a plan first opens a bottom dialog
 * whose two options lead either to the blank creation screen or to the template library. The
 * presenter is detached in onDestroy before the superclass teardown runs.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityFollowUpPlanBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.assistant.feature.followup.presenter.AFollowUpPlanRecordPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.FollowUpRecordPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpRecordView;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowUpPlanActivity extends BaseActivity implements IFollowUpRecordView {

    private ActivityFollowUpPlanBinding binding;
    /**
     * Assigned only in initViews, so the null checks in onResume and onDestroy cover an Activity
     * whose onCreate never reached it.
     */
    private AFollowUpPlanRecordPresenter mAFollowUpPlanRecordPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowUpPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before onResume, so the presenter exists by the time onResume asks it for data.
        initViews();
        initOnClick();
    }

    private void initOnClick() {
        binding.linCreateFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids 1 and 2 are what the item click switch in showSelectDialog branches on.
                // The label text is only displayed.
                List<BottomSelectTypeBean> bottomSelectTypeBeans = new ArrayList<>();
                BottomSelectTypeBean bottomSelectTypeBean = new BottomSelectTypeBean(1, "自定义创建");
                bottomSelectTypeBeans.add(bottomSelectTypeBean);
                BottomSelectTypeBean bottomSelectTypeBean2 = new BottomSelectTypeBean(2, "从随访计划模版库中导入");
                bottomSelectTypeBeans.add(bottomSelectTypeBean2);
                showSelectDialog(bottomSelectTypeBeans);
            }
        });
        binding.linMyFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.openMyFollowUpPlanActivity(FollowUpPlanActivity.this);
            }
        });
        binding.linHistoryFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.openFollowUpRecordActivity(FollowUpPlanActivity.this);
            }
        });
    }

    @Override
    public void initViews() {
        mAFollowUpPlanRecordPresenter = new FollowUpRecordPresenterImpl();
        mAFollowUpPlanRecordPresenter.attach(this);
        // No data is requested here. The list request is left to onResume so the count is
        // refetched each time this screen comes back to the front, for example after returning
        // from plan creation.
        mAFollowUpPlanRecordPresenter.onCreate(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAFollowUpPlanRecordPresenter != null) {
            mAFollowUpPlanRecordPresenter.getFollowUpPlanList();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAFollowUpPlanRecordPresenter != null) {
            // Detached before super.onDestroy, so the presenter is cut loose from this view while
            // the Activity still exists.
            mAFollowUpPlanRecordPresenter.detach();
        }
        super.onDestroy();
    }

    /**
     * Left empty because this screen uses only the plan list result.
     */
    @Override
    public void setPlanGiveRecordInfoSuccess(PlanGiveRecordInfoBean planGiveRecordInfoBean) {

    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setDataList(List<MyFollowUpPlanBean> planGiveRecordInfoBeans) {
        // A null list keeps the previous label. An empty list shows a count of 0.
        if (planGiveRecordInfoBeans != null) {
            binding.tvFollowHistorySize.setText("已发放随访计划" + planGiveRecordInfoBeans.size() + "个");
        }
    }

    // Bottom dialog for choosing how to create a follow-up plan
    public void showSelectDialog(List<BottomSelectTypeBean> list) {
        // The id array order matters: getViews().get(1) below expects the RecyclerView to be the
        // second id.
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                int id = view.getId();
                if (id == R.id.comm_bottom_dialog_cancel) {
                    customDialog.dismiss();
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // Index 1 is R.id.recyclerView's position in the id array given to the dialog. Reordering
        // that array would break this cast.
        RecyclerView recyclerView = (RecyclerView) customDialog.getViews().get(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter mBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, list);
        recyclerView.setAdapter(mBottomSelectTpeAdapter);
        // The position indexes into list, so the adapter must show items in list order. The stored
        // id, not the position, picks the action.
        mBottomSelectTpeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int id = list.get(position).id;
            // An id other than 1 or 2 matches no case, so nothing opens and the dialog stays up.
            switch (id){
                case 1:
                    // FollowUpPlanTemplateInfoActivity passes a template's planId as the last
                    // argument; here every argument is 0.
                    ActivityJumpUtils.openCreateFollowUpPlanActivity(FollowUpPlanActivity.this, 0, 0, 0);
                    customDialog.dismiss();
                    break;
                case 2:
                    ActivityJumpUtils.openFollowUpPlanTemplateActivity(FollowUpPlanActivity.this);
                    customDialog.dismiss();
                    break;
            }
        });

    }
}
