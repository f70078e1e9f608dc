/*
 * Shows a paged list of the user's follow-up plans, with pull-to-refresh and load-more. The same
 * screen doubles as a plan picker when PatSelectUtils holds selected patients; in that case the
 * title and the tip change. pageNumber is the shared state here: refresh and onResume reset it to
 * 1, load-more increments it, and setDataList reads it to decide between replacing and appending.
 * Tapping a plan opens the editor with its id. The create button offers a bottom dialog that leads
 * either to a blank editor or to the template library. The presenter ends loading through
 * setOnStopRefresh and signals the last page through setNoMoreData.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityMyFollowUpPlanBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.assistant.feature.followup.adapter.MyFollowUpPlanListAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.followup.presenter.AFollowUpPlanListPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.FollowUpPlanPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IFollowUpPlanListView;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的随访计划
 */
public class MyFollowUpPlanActivity extends BaseActivity implements IFollowUpPlanListView {
  private ActivityMyFollowUpPlanBinding binding;
  private AFollowUpPlanListPresenter mAFollowUpPlanListPresenter;
  private MyFollowUpPlanListAdapter mMyFollowUpPlanListAdapter;
  /**
   * The page number starts at 1. setDataList compares against it, so it must be changed before
   * each request is sent.
   */
  private int pageNumber = 1;
  /**
   * Accumulates every loaded page and is shared with the adapter. The item click reads from it by
   * position.
   */
  private List<MyFollowUpPlanBean> myFollowUpPlanBeans = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMyFollowUpPlanBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initViews();
  }

  @Override
  public void initViews() {
    binding.viewNoOrders.tvOrderListNoTip.setText("当前没有随访计划");
    // 判断是从下发随访计划过来的，还是单纯展示我的随访计划
    if (PatSelectUtils.getInstance().getPatListSize() > 0) {// 从下发计划过来的
      binding.commonTitleView.mMiddleTextTv.setText("选择随访计划");
      binding.tvSelectTips.setVisibility(View.VISIBLE);
    } else {
      binding.commonTitleView.mMiddleTextTv.setText("我的随访计划");
      binding.tvSelectTips.setVisibility(View.GONE);
    }
    mAFollowUpPlanListPresenter = new FollowUpPlanPresenterImpl();
    mAFollowUpPlanListPresenter.attach(this);
    mAFollowUpPlanListPresenter.onCreate(null);

    mMyFollowUpPlanListAdapter = new MyFollowUpPlanListAdapter(this, myFollowUpPlanBeans);
    binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
    binding.viewSmartRefreshLayout.recyclerview.setAdapter(mMyFollowUpPlanListAdapter);

    mMyFollowUpPlanListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // 跳入新建/编辑随访计划去展示
        ActivityJumpUtils.openCreateFollowUpPlanActivity(MyFollowUpPlanActivity.this, myFollowUpPlanBeans.get(position).planId, 0, 0);
      }
    });

    // 刷新
    binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next setDataList replace the list instead of appending to it.
        pageNumber = 1;
        mAFollowUpPlanListPresenter.getFollowUpPlanList(pageNumber);
      }
    });

    // 加载更多
    binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request. For example, after page 1, load-more asks
        // for page 2, and because pageNumber is no longer 1 its rows are appended.
        pageNumber++;
        mAFollowUpPlanListPresenter.getFollowUpPlanList(pageNumber);
      }
    });

    // 新建随访计划，选择创建方式
    binding.tvCreateFollowUpPlanNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The ids 1 and 2 are what the switch in showSelectDialog tests. The list position does
        // not matter.
        List<BottomSelectTypeBean> sexTypes = new ArrayList<>();
        sexTypes.add(new BottomSelectTypeBean(1, "自定义创建"));
        sexTypes.add(new BottomSelectTypeBean(2, "从随访计划模版库中导入"));
        showSelectDialog(sexTypes);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 页面加载随访计划列表
    if (mAFollowUpPlanListPresenter != null) {
      // 回到页面时刷新列表
      pageNumber = 1;
      // onCreate makes no request of its own, so the first load also happens here, because
      // onResume follows onCreate.
      mAFollowUpPlanListPresenter.getFollowUpPlanList(pageNumber);
    }
  }

  @Override
  public void setDataList(List<MyFollowUpPlanBean> myFollowUpPlanBeans) {
    if (myFollowUpPlanBeans != null) {
      // Worked case: page 1 with 10 rows replaces the list; page 2 with 5 rows then makes 15. A
      // null result changes nothing.
      if (pageNumber == 1) {
        this.myFollowUpPlanBeans.clear();
      }
      this.myFollowUpPlanBeans.addAll(myFollowUpPlanBeans);
      // The empty view appears only when the whole accumulated list is empty. An empty later page
      // keeps the rows already shown.
      if (this.myFollowUpPlanBeans.size() > 0) {
        binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
        binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
        // The adapter is given the whole accumulated list each time, not just the new page.
        mMyFollowUpPlanListAdapter.replaceData(this.myFollowUpPlanBeans);
      } else {
        binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
        binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void setOnStopRefresh() {
    // 结束刷新
    if (binding.viewSmartRefreshLayout.refreshLayout != null) {
      // Both are finished because one callback serves both refresh and load-more, and the caller's
      // gesture is not known here.
      binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
      binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
    }
  }

  @Override
  public void setNoMoreData(boolean isNoMoreData) {
    // 无更多数据
    if (isNoMoreData) {
      // Blocks further load-more until resetNoMoreData is called with false.
      binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
    }
  }

  public void showSelectDialog(List<BottomSelectTypeBean> sexTypes) {
    // The dialog is built from the bottom-select layout, with the title, list and cancel view ids
    // in that order. The rest of this method relies on that order.
    CustomDialog customDialog = new CustomDialog(getActivity(),
            R.layout.view_bottom_select_type_dialog,
            new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel}, 0, true, true, Gravity.BOTTOM);
    customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
      @Override
      public void OnCustomDialogItemClick(CustomDialog bottomDialog, View view) {
        // Only cancel is handled here. A choice is handled by the adapter listener below.
        switch (view.getId()) {
          case R.id.comm_bottom_dialog_cancel:
            customDialog.dismiss();
            break;
        }
      }
    });
    if (!customDialog.isShowing()) {
      customDialog.show();
    }
    // Index 1 matches the position of R.id.recyclerView in the id array given to the dialog.
    RecyclerView recyclerView = (RecyclerView) customDialog.getViews().get(1);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    MyBottomSelectTpeAdapter selectTpeAdapter = new MyBottomSelectTpeAdapter(this, sexTypes);
    recyclerView.setAdapter(selectTpeAdapter);
    selectTpeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The switch uses the option's id, not the list position, so reordering the options keeps
        // each action tied to its id.
        int selectType = sexTypes.get(position).id;
        switch (selectType) {
          case 1://自定义创建，跳转到创建计划页面
            // Passes zero for all three ids, unlike a plan tap, which passes the plan's id in the
            // first slot.
            ActivityJumpUtils.openCreateFollowUpPlanActivity(MyFollowUpPlanActivity.this, 0, 0, 0);
            break;
          case 2://从随访计划模版库中导入，跳入模板库
            ActivityJumpUtils.openFollowUpPlanTemplateActivity(MyFollowUpPlanActivity.this);
            break;
        }
        // The dialog is dismissed after any choice, including an id that matches no case.
        customDialog.dismiss();
      }
    });

  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
