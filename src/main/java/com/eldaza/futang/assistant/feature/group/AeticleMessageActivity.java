/*
 * Lets the user pick one health article from a paged list and post it as a group message, or
 * replace the article of an existing message. A groupId and an optional msgId arrive by Intent:
 * msgId 0 means add, and any other value means edit that message. ArticleMessagePresenterImpl is
 * asked for pages with loadArticleData, and the list side is fed through setData, setOnStopRefresh
 * and setNoMoreData. SetUpMessagePresenterImpl performs the add or the save, and its success
 * callbacks close the screen. The selection lives in each bean's select flag inside
 * mHealthNumberLIstBeans, which is also handed to the adapter.
 */
package com.eldaza.futang.assistant.feature.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityAeticleMessageBinding;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.group.adapter.ArticleMessageAdapter;
import com.eldaza.futang.assistant.feature.group.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.assistant.feature.group.presenter.ArticleMessagePresenter;
import com.eldaza.futang.assistant.feature.group.presenter.ArticleMessagePresenterImpl;
import com.eldaza.futang.assistant.feature.group.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.assistant.feature.group.view.IArticleMessageView;
import com.eldaza.futang.assistant.feature.group.view.ISetUpMessageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AeticleMessageActivity extends BaseActivity implements IArticleMessageView, ISetUpMessageView {
    private ActivityAeticleMessageBinding binding;
    private ArticleMessagePresenter mArticleMessagePresenter;
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    private ArticleMessageAdapter mGroupAeticleAdapter;
    /**
     * Accumulated articles: page 1 replaces the contents, and later pages append to them.
     */
    private List<HealthAeticleBean> mHealthNumberLIstBeans = new ArrayList<>();
    /**
     * Page most recently requested; setData reads it to choose between replacing and appending.
     */
    private int pageNumber = 1;
    private int mGroupId;
    /**
     * 0 means a new message; a non-zero id from the Intent means editing that message.
     */
    private int msgId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAeticleMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        binding.viewNoOrders.tvOrderListNoTip.setText("当前无患教文章");
        binding.commonTitleView.mBackIv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mRightTextTv.setText("确定");
        binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String articleIds = "";
                // Takes the id of the selected article; the child click handler keeps at most one
                // selected, and if several were selected the last would win.
                for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                    if (mHealthNumberLIstBeans.get(i).isSelect()) {
                        articleIds = mHealthNumberLIstBeans.get(i).getArticleId();
                    }
                }
                if (msgId == 0) {
                    if (!TextUtils.isEmpty(articleIds)) {
                        // The article id string is parsed to an int for addMessage; the text is
                        // empty and the trailing number is 0.
                        mASetUpMessagePresenter.addMessage(mGroupId, 1, "ARTICLE", "", Integer.parseInt(articleIds), 0);
                    } else {
                        ToastUtils.showShort("请先选择要发表的文章");
                    }
                } else {
                    if (!TextUtils.isEmpty(articleIds)) {
                        mASetUpMessagePresenter.saveMessage(mGroupId, 2, "ARTICLE", msgId, "", Integer.parseInt(articleIds), 0);
                    } else {
                        // Editing with no article selected closes the screen without saving
                        // anything.
                        finish();
                    }
                }
            }
        });


        mArticleMessagePresenter = new ArticleMessagePresenterImpl();
        mArticleMessagePresenter.attach(this);
        mArticleMessagePresenter.onCreate(null);

        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);

        // Read here, before the first load at the end of this method, because that load sends
        // mGroupId.
        Intent intent = getIntent();
        if (intent != null) {
            mGroupId = intent.getIntExtra("groupId", 0);
            msgId = intent.getIntExtra("msgId", 0);
        }

        // The adapter receives the same list instance that setData fills.
        mGroupAeticleAdapter = new ArticleMessageAdapter(getActivity(), mHealthNumberLIstBeans, 0);
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mGroupAeticleAdapter);
        // Only taps on selected_iv reach the child click listener below.
        mGroupAeticleAdapter.addChildClickViewIds(R.id.selected_iv);
        mGroupAeticleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.selected_iv) {
                    // Tapping the selected article clears it; tapping another clears all and
                    // selects that one. Example: with item 2 selected, tapping item 5 leaves only
                    // item 5 selected.
                    if (mHealthNumberLIstBeans.get(position).isSelect()) {
                        mHealthNumberLIstBeans.get(position).setSelect(false);
                    } else {
                        for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                            mHealthNumberLIstBeans.get(i).setSelect(false);
                        }
                        mHealthNumberLIstBeans.get(position).setSelect(true);
                    }
                    mGroupAeticleAdapter.notifyDataSetChanged();
                }

            }
        });
        mGroupAeticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the tapped article and the same msgId and groupId.
                Intent intent0 = new Intent(AeticleMessageActivity.this, AeticleMessageDetailActivity.class);
                intent0.putExtra("bean", (Serializable) mHealthNumberLIstBeans.get(position));
                intent0.putExtra("msgId", msgId);
                intent0.putExtra("groupId", mGroupId);
                startActivity(intent0);
            }
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh resets to page 1 so that setData clears the old list.
            pageNumber = 1;
            mArticleMessagePresenter.loadArticleData(1, mGroupId);
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: after page 1, the next load asks for page 2 and pageNumber stays 2,
            // so setData appends.
            mArticleMessagePresenter.loadArticleData(++pageNumber, mGroupId);
        });
        // Initial load; pageNumber is set first so the first result replaces the list.
        pageNumber = 1;
        mArticleMessagePresenter.loadArticleData(1, mGroupId);

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void saveSuccess() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void addSuccess() {
        ToastUtils.showShort("添加成功");
        finish();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void setData(List<HealthAeticleBean> list) {
        // Relies on pageNumber having been set before the request was made; a refresh sets it to
        // 1.
        if (pageNumber == 1) {
            mHealthNumberLIstBeans.clear();
        }
        mHealthNumberLIstBeans.addAll(list);
        // An empty overall result shows the no-articles placeholder and hides the list; after a
        // later page the list is already non-empty, so it stays visible.
        if (mHealthNumberLIstBeans.size() > 0) {
            binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
            // Passes the accumulated list, not just this page.
            mGroupAeticleAdapter.setList(mHealthNumberLIstBeans);
        } else {
            binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnStopRefresh() {
        // Ends both animations, since either a refresh or a load-more may be running.
        binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
        binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();//setNoMoreData(true) 调用这个全部加载完毕
        } else {
            // Re-enables load-more, for example on a refresh after a page reported no more data.
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
