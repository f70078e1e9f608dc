/*
 * Shows the distribution-record dashboard: six status tiles with counts, above a list of plans.
 * Each tap opens the distribution record screen with a plan id, a title, a comma-separated status
 * filter and a label. initViews creates the presenter and the adapter during onCreate. onResume
 * then asks the presenter for the counts and for the plan list each time the screen becomes
 * visible, so returning to it refreshes both. Results come back through
 * setPlanGiveRecordInfoSuccess, which fills the tiles, and through setDataList, which fills the
 * list.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityFollowUpRecordBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.FollowUpPlanRecordAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.assistant.feature.followup.presenter.AFollowUpPlanRecordPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.FollowUpRecordPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpRecordView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访计划下发记录首页
 */
public class FollowUpRecordInfoActivity extends BaseActivity implements IFollowUpRecordView {

  private ActivityFollowUpRecordBinding binding;
  private AFollowUpPlanRecordPresenter mAFollowUpPlanRecordPresenter;
  private FollowUpPlanRecordAdapter mFollowUpPlanRecordAdapter;
  /**
   * Backing list shared with the adapter. The item click reads from it by position, so it must
   * hold exactly what the adapter shows.
   */
  private List<MyFollowUpPlanBean> followUpRecordListBeanList = new ArrayList<>();
  /**
   * The five status codes used by the single-status tiles below, joined together. It is sent when
   * a tap should cover every status under the label "全部".
   */
  private String visitStatusAll = "3,1,2,5,4";// 全部状态的合集查询

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityFollowUpRecordBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Both run during onCreate, before onResume. The presenter therefore exists by the time
    // onResume issues the first requests.
    initViews();
    onViewClicked();
  }

  @Override
  public void initViews() {
    mAFollowUpPlanRecordPresenter = new FollowUpRecordPresenterImpl();
    mAFollowUpPlanRecordPresenter.attach(this);
    mAFollowUpPlanRecordPresenter.onCreate(null);

    binding.recyclerViewRecord.setLayoutManager(new LinearLayoutManager(this));
    mFollowUpPlanRecordAdapter = new FollowUpPlanRecordAdapter(this, followUpRecordListBeanList);
    binding.recyclerViewRecord.setAdapter(mFollowUpPlanRecordAdapter);

    mFollowUpPlanRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes into the shared list. A list item passes that plan's id and title
        // with every status.
        MyFollowUpPlanBean followUpPlanBean = followUpRecordListBeanList.get(position);
        // 跳转随访计划下发详情页面
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, followUpPlanBean.planId, followUpPlanBean.planTitle, visitStatusAll, "全部");
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 获取下发统计数据
    if (mAFollowUpPlanRecordPresenter!= null) {
      // Called on every resume, not only on the first one, so the counts are re-read after coming
      // back from a detail screen.
      mAFollowUpPlanRecordPresenter.queryPlanGiveRecords();

      // 获取所有下发记录
      mAFollowUpPlanRecordPresenter.getFollowUpPlanList();
    }
  }

  public void onViewClicked() {
    // 全部
    binding.linRecordAll.setOnClickListener(new View.OnClickListener() {
      // Tiles pass plan id 0 and an empty title. Only the status string and label change between
      // them: 1 待接受, 2 未接受, 3 执行中, 4 已完成, 5 已关闭.
      @Override
      public void onClick(View v) {
        // 跳转下发记录详情页
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, 0, "", visitStatusAll, "全部");
      }
    });

    // 待接收
    binding.linRecordAccepted.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 跳转下发记录详情页
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, 0, "", "1", "待接受");
      }
    });

    // 未接受
    binding.linRecordNotAccepted.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 跳转下发记录详情页
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, 0, "", "2", "未接受");
      }
    });

    // 执行中
    binding.linRecordExecution.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 跳转下发记录详情页
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, 0, "", "3", "执行中");
      }
    });

    // 已完成
    binding.linRecordNotCompleted.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 跳转下发记录详情页
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, 0, "", "4", "已完成");
      }
    });

    // 已关闭
    binding.linRecordNotClosed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 跳转下发记录详情页
        ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this, 0, "", "5", "已关闭");
      }
    });
  }


  @Override
  public void setDataList(List<MyFollowUpPlanBean> myFollowUpPlanBeans) {
    // A null result keeps the current rows. An empty list clears them.
    if (myFollowUpPlanBeans != null) {
      followUpRecordListBeanList.clear();
      followUpRecordListBeanList.addAll(myFollowUpPlanBeans);
      // Hands the adapter the same list instance it was built with, after the contents have been
      // replaced.
      mFollowUpPlanRecordAdapter.setList(followUpRecordListBeanList);
    }
  }

  @Override
  public void setPlanGiveRecordInfoSuccess(PlanGiveRecordInfoBean planGiveRecordInfoBean) {
    if (planGiveRecordInfoBean != null) {
      // Each tile shows one counter from the bean. Note that the finished count goes to
      // tvRecordNotCompleted and the closed count goes to tvRecordNotClosed.
      binding.tvRecordAll.setText(String.valueOf(planGiveRecordInfoBean.totalCnt));// 全部
      binding.tvRecordAccepted.setText(String.valueOf(planGiveRecordInfoBean.todoCnt));// 待接受
      binding.tvRecordExecution.setText(String.valueOf(planGiveRecordInfoBean.doingCnt));// 执行中
      binding.tvRecordNotAccepted.setText(String.valueOf(planGiveRecordInfoBean.noReceiveCnt));// 未接受
      binding.tvRecordNotCompleted.setText(String.valueOf(planGiveRecordInfoBean.finishCnt));// 已完成
      binding.tvRecordNotClosed.setText(String.valueOf(planGiveRecordInfoBean.closedCnt));// 已关闭
    }
  }


  @Override
  public Activity getActivity() {
    return FollowUpRecordInfoActivity.this;
  }
}
