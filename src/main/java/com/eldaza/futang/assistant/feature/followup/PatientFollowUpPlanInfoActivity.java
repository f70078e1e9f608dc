/*
 * Shows one follow-up plan's detail: a header with the patient name and plan title, status texts,
 * the task list and a completion bar. The plan id comes from the "patientPlanId" extra. The
 * presenter is attached and created before the detail is requested. Its result arrives in
 * onPlanInfoReceived, which fills every view in one pass. The loading callbacks do nothing.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPatientFollowUpPlanInfoBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.PatientFollowUpPlanInfoTaskAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.presenter.APatientFollowUpPlanInfoPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.PatientFollowUpPlanInfoPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IPatientFollowUpPlanInfoView;

import java.util.ArrayList;
import java.util.List;

public class PatientFollowUpPlanInfoActivity extends BaseActivity implements IPatientFollowUpPlanInfoView {

    private ActivityPatientFollowUpPlanInfoBinding binding;

    private PatientFollowUpPlanInfoTaskAdapter taskAdapter;
    /**
     * Final list reused across results; it is cleared and refilled so the task list holds only the
     * latest plan's tasks.
     */
    private final List<DefaultFollowUpTaskInfoBean.TaskListDTO> taskList = new ArrayList<>();

    private APatientFollowUpPlanInfoPresenter presenter;
    private int planId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientFollowUpPlanInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // It is 0 when the extra is missing and is still sent to the presenter.
        planId = getIntent().getIntExtra("patientPlanId", 0);

        presenter = new PatientFollowUpPlanInfoPresenterImpl();
        presenter.attach(this);
        presenter.onCreate(null); // 没有 savedInstanceState

        initViews();

        // The request is sent last, after attach, so the presenter already has this view to call
        // back into.
        presenter.getFollowUpPlanDetail(planId);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onPlanInfoReceived(DefaultFollowUpTaskInfoBean infoBean) {
        // A null result leaves the screen as it was laid out.
        if (infoBean == null)
            return;

        binding.planNameTv.setText(infoBean.patName + "的" + infoBean.planTitle);
        binding.deadlineTv.setText(infoBean.visitStatusTimeShow);

        // The summary line is visible only for visitStatus 1, though its text is set below for
        // every status.
        if (infoBean.visitStatus == 1) {
            binding.expiredTimeTv.setVisibility(View.VISIBLE);
        } else {
            binding.expiredTimeTv.setVisibility(View.GONE);
        }

        binding.expiredTimeTv.setText(infoBean.visitStatusSummaryShow);
        binding.progressDescTv.setText(infoBean.visitStatusCn + " " + infoBean.taskItemEnd + "/" + infoBean.taskItemSum);

        // 刷新任务列表
        taskList.clear();
        taskList.addAll(infoBean.taskList);

        // A new adapter is built for each result because the plan's visitStatus is a constructor
        // argument, so the tasks are drawn against the current status.
        taskAdapter = new PatientFollowUpPlanInfoTaskAdapter(this, taskList, infoBean.visitStatus);
        binding.taskRv.setLayoutManager(new LinearLayoutManager(this));
        binding.taskRv.setAdapter(taskAdapter);
        taskAdapter.replaceData(taskList);

        // 进度
        int progress = (int) ((double) infoBean.taskItemEnd / infoBean.taskItemSum * 100);

        binding.updateProgress.setProgress(progress);
        // At 0 the percentage label is hidden rather than showing "0%".
        if (progress == 0) {
            binding.progressTv.setVisibility(View.GONE);
        } else {
            binding.progressTv.setText(progress + "%");
            binding.progressTv.setVisibility(View.VISIBLE);
        }

        // Statuses 3 and 4 tint the bar #FFBA00 and status 5 tints it #999999; any other status
        // keeps the tint from the layout.
        if (infoBean.visitStatus == 3 || infoBean.visitStatus == 4 || infoBean.visitStatus == 5) {
            // setProgressTintList exists from API 21, so devices below that keep the default tint.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                final String colorCode;

                if (infoBean.visitStatus == 5) {
                    colorCode = "#999999";
                } else {
                    colorCode = "#FFBA00";
                }

                int color = Color.parseColor(colorCode);
                ColorStateList colorStateList = ColorStateList.valueOf(color);
                binding.updateProgress.setProgressTintList(colorStateList);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

}
