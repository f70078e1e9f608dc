/*
 * Shows one follow-up plan template, chosen by the "tempPlanId" intent extra, and lets the user
 * either edit it or save it as their own plan. onCreate wires the title bar's edit button and the
 * save button, attaches the presenter and then asks it for the plan detail. The presenter answers
 * through onPlanInfoReceived, which fills the name, disease and base-time labels and rebuilds the
 * task list. It also keeps the received bean in a field, so the save button has something to pass
 * to saveFollowPlan. savePlanResultSuccess then opens the editor for the returned doctor plan id
 * and closes this screen.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityTemplateFollowUpPlanInfoBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.PatientFollowUpPlanInfoTaskAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.DiseasesBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDeptBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.assistant.feature.followup.presenter.AFollowUpPlanTemplatePresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.FollowUpPlanTemplatePresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpPlanTemplateView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访计划模版详情界面
 */
public class FollowUpPlanTemplateInfoActivity extends BaseActivity implements IFollowUpPlanTemplateView {

  private ActivityTemplateFollowUpPlanInfoBinding binding;
  private PatientFollowUpPlanInfoTaskAdapter taskAdapter;
  private AFollowUpPlanTemplatePresenter mAFollowUpPlanTemplatePresenter;
  /**
   * One final list, cleared and refilled on each detail callback; the adapter is given this same
   * instance.
   */
  private final List<DefaultFollowUpTaskInfoBean.TaskListDTO> taskList = new ArrayList<>();
  private int planId;
  /**
   * Stays null until the first non-null detail arrives, so the save button does nothing before
   * then.
   */
  private DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityTemplateFollowUpPlanInfoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // A missing extra gives plan id 0, and that 0 is then sent to getFollowUpPlanDetail.
    planId = getIntent().getIntExtra("tempPlanId", 0);

    binding.commonTitleView.mRightTextTv.setText("编辑");
    binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
    binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 跳入新建/编辑随访计划去展示
        ActivityJumpUtils.openCreateFollowUpPlanActivity(FollowUpPlanTemplateInfoActivity.this, 0, 0, planId);
        // The template id goes in the last argument slot here, while a saved plan goes in the
        // first slot. finish() removes this screen from the back stack, so leaving the editor does
        // not return here.
        finish();
      }
    });

    mAFollowUpPlanTemplatePresenter = new FollowUpPlanTemplatePresenterImpl();
    // The presenter must be attached before getFollowUpPlanDetail runs, because its result comes
    // back through this view's callbacks.
    mAFollowUpPlanTemplatePresenter.attach(this);
    mAFollowUpPlanTemplatePresenter.onCreate(null);
    initViews();
    onViewClicked();
    mAFollowUpPlanTemplatePresenter.getFollowUpPlanDetail(planId);
  }

  @Override
  public void initViews() {
  }

  @Override
  public void onPlanInfoReceived(DefaultFollowUpTaskInfoBean bean) {
    // A null bean leaves the screen as it is and keeps the save button inert.
    if (bean == null) {
      return;
    }
    this.mDefaultFollowUpTaskInfoBean = bean;
    binding.planNameTv.setText(bean.planTitle);
    if (!TextUtils.isEmpty(bean.disease)) {
      // The disease field holds a JSON array of SelectDiseaseBean. For example, two diseases named
      // A and B produce "随访适用疾病：A B ", with a trailing space. An empty field leaves the label
      // untouched.
      List<SelectDiseaseBean> selectDiseaseBeans = GsonUtils.fromJson(bean.disease, new TypeToken<List<SelectDiseaseBean>>() {
      }.getType());
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("随访适用疾病：");
      for (int i = 0; i < selectDiseaseBeans.size(); i++) {
        stringBuilder.append(selectDiseaseBeans.get(i).name+" ");
      }
      binding.tvDiseaseLabel.setText(stringBuilder.toString());
    }

    binding.tvDiseaseBaseTime.setText("随访基准时间："+bean.baseTimeTypeCn);
    // Clearing first keeps a repeated callback from duplicating the tasks.
    taskList.clear();
    taskList.addAll(bean.taskList);

    // A new adapter and layout manager are built on every callback instead of updating the
    // existing adapter.
    taskAdapter = new PatientFollowUpPlanInfoTaskAdapter(this, taskList, 0);
    binding.taskRv.setLayoutManager(new LinearLayoutManager(this));
    binding.taskRv.setAdapter(taskAdapter);
    taskAdapter.setList(taskList);
  }

  public void onViewClicked() {
    binding.tvSureGivePlan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mDefaultFollowUpTaskInfoBean != null) {
          mAFollowUpPlanTemplatePresenter.saveFollowPlan(mDefaultFollowUpTaskInfoBean);
        }
      }
    });


  }

  @Override
  public void onStartLoading() {

  }

  @Override
  public void onStopLoading() {

  }

  @Override
  public void setDataList(List<MyFollowUpPlanBean> myFollowUpPlanBeans) {

  }

  @Override
  public void setOnStopRefresh() {

  }

  @Override
  public void setNoMoreData(boolean noMoreData) {

  }

  @Override
  public void setDepts(List<InqDeptBean> deptBeans) {

  }

  @Override
  public void setDiseaseData(List<DiseasesBean> diseasesBeans) {

  }

  @Override
  public void setDiseaseHotData(List<InqDiseaseHotBean> diseaseHotBeans) {

  }

  /**
   * Opens the editor with the saved plan's doctorPlanId in the first slot and zeros in the others,
   * then finishes this screen.
   */
  @Override
  public void savePlanResultSuccess(SavePlanResultBean savePlanResultBean) {
    // 通过doctorPlanId查询到随访计划详情，跳转到编辑的随访计划页面
    ActivityJumpUtils.openCreateFollowUpPlanActivity(this, savePlanResultBean.getDoctorPlanId(), 0, 0);
    finish();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

}
