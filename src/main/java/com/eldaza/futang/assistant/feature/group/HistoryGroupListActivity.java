/*
 * Shows history patients page by page, loaded through the history presenter and displayed with the
 * same row adapter as the group screen. The shared pageNumber drives both the requests and
 * setDataList. Refresh and the first load use page 1, so the result replaces the list, while
 * load-more increments the page first, so the result is appended. Tapping a row opens that
 * patient's detail page. There is no grouping dialog here.
 */
package com.eldaza.futang.assistant.feature.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityHistoryGroupListBinding;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.group.adapter.GroupInfoListAdapter;
import com.eldaza.futang.assistant.feature.group.presenter.AHistoryGroupListPresenter;
import com.eldaza.futang.assistant.feature.group.presenter.HistoryGroupListPresenterImpl;
import com.eldaza.futang.assistant.feature.group.view.IHistoryGroupListView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史患者列表
 */
public class HistoryGroupListActivity extends BaseActivity implements IHistoryGroupListView {

    private ActivityHistoryGroupListBinding binding;
    private AHistoryGroupListPresenter mAHistoryGroupListPresenter;
    private List<GroupPatientInfoBean> mDataList = new ArrayList<>();
    private GroupInfoListAdapter mAdapter;
    /**
     * Must be 1 before any request whose result should replace the list.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryGroupListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        binding.viewNoOrders.tvOrderListNoTip.setText("当前暂无历史患者");

        // The presenter is attached and created before the first page request at the end of this
        // method.
        mAHistoryGroupListPresenter = new HistoryGroupListPresenterImpl();
        mAHistoryGroupListPresenter.attach(this);
        mAHistoryGroupListPresenter.onCreate(null);
        mAdapter = new GroupInfoListAdapter(this, mDataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mDataList, which is the same list the adapter was given.
                ActivityJumpUtils.openPatientDetailActivity(HistoryGroupListActivity.this, mDataList.get(position).patId);
            }
        });
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mAdapter);
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout ->
        {
            pageNumber = 1;
            mAHistoryGroupListPresenter.getHistoryGroupDateList(pageNumber);
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout ->
        {
            // The page is incremented before the request so setDataList appends: 10 rows plus a
            // second page of 8 gives 18.
            pageNumber++;
            mAHistoryGroupListPresenter.getHistoryGroupDateList(pageNumber);
        });
        pageNumber = 1;
        mAHistoryGroupListPresenter.getHistoryGroupDateList(pageNumber);
    }

    @Override
    public void setDataList(List<GroupPatientInfoBean> dataList) {
        // Page 1 replaces the rows, and an empty result shows the no-history-patient view instead
        // of the list.
        if (pageNumber == 1) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);

        if (mDataList.size() > 0) {
            binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
            mAdapter.setList(mDataList);
        } else {
            binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnStopRefresh() {
        // Both the refresh and load-more states end here, whichever gesture started the request.
        binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
        binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
    }

    @Override
    public void setNoMoreData(boolean needShow) {
        // true shows the no-more-data state, and false clears it so load-more can run again.
        if (needShow) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onStartLoading() {
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
