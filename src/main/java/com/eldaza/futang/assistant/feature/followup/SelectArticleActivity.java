/*
 * Lets the user pick health articles from a paged list and returns the picks as JSON. Earlier
 * picks arrive in the "mySelectArticle" extra and, held in mySelectArticleBeans, mark matching
 * rows by articleId as pages load. Tapping a row's image_select flips that row's select flag and
 * adds it to or removes it from mySelectArticleBeans. The "添加" title button rebuilds the picks
 * from flagged loaded rows and returns them with result code 100002, or shows a toast when none
 * are flagged. pageNumber is shared between the refresh and load-more listeners and setDataList,
 * which clears on page 1 and appends otherwise.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityAeticleSelectBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectArticleAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.followup.presenter.ASelectArticlePresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.SelectArticlePresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.ISelectArticleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectArticleActivity extends BaseActivity implements ISelectArticleView {

    private ActivityAeticleSelectBinding binding;
    private SelectArticleAdapter mSelectArticleAdapter;
    private ASelectArticlePresenter mASelectArticlePresenter;

    /**
     * All rows loaded since the last page-1 load, across pages; the adapter shows this same list.
     */
    private List<HealthAeticleBean> mHealthNumberLIstBeans = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Current picks: those parsed from the Intent plus rows toggled on here, minus rows toggled
     * off.
     */
    private List<HealthAeticleBean> mySelectArticleBeans = new ArrayList<>();
    /**
     * 1-based page index; setDataList reads it to decide whether to clear before adding rows.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAeticleSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        mySelectArticleBeans.clear();
        // Articles chosen earlier arrive as JSON. With the picks made here, they pre-mark matching
        // rows by articleId as pages load.
        String mySelectArticle = getIntent().getStringExtra("mySelectArticle");
        // Not used here except to be passed back unchanged in the result.
        int chlidPosition = getIntent().getIntExtra("chlidPosition", 0);
        if(!TextUtils.isEmpty(mySelectArticle)){
            List<HealthAeticleBean> mHealthAeticleBeans = gson.fromJson(mySelectArticle, new TypeToken<List<HealthAeticleBean>>() {}.getType());
            mySelectArticleBeans.addAll(mHealthAeticleBeans);
        }
        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mRightTextTv.setText("添加");
        binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks are rebuilt only from loaded rows, so an earlier pick whose article is not
                // in the loaded pages is left out of the result.
                mySelectArticleBeans.clear();
                for(int i = 0; i<mHealthNumberLIstBeans.size(); i++){
                    HealthAeticleBean mHealthAeticleBean = mHealthNumberLIstBeans.get(i);
                    if(mHealthAeticleBean.isSelect()){
                        mySelectArticleBeans.add(mHealthAeticleBean);
                    }
                }
                if(mySelectArticleBeans.size()>0){
                    Intent data = new Intent();
                    data.putExtra("selectArticle", gson.toJson(mySelectArticleBeans));
                    data.putExtra("chlidPosition", chlidPosition);
                    // The caller must check for result code 100002 and read "selectArticle" and
                    // "chlidPosition" from the returned Intent.
                    setResult(100002,data);
                    finish();
                }else{
                    ToastUtils.showShort("请先选择文章");
                }
            }
        });
        mASelectArticlePresenter = new SelectArticlePresenterImpl();
        mASelectArticlePresenter.attach(this);
        mASelectArticlePresenter.onCreate(null);

        mSelectArticleAdapter = new SelectArticleAdapter(getActivity(),mHealthNumberLIstBeans);
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mSelectArticleAdapter);
        mSelectArticleAdapter.addChildClickViewIds(R.id.image_select);
        mSelectArticleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image_select) {
                    HealthAeticleBean clickedBean = mHealthNumberLIstBeans.get(position);
                    if(clickedBean.isSelect()){
                        clickedBean.setSelect(false);
                        // Walks backwards so removing index j does not shift entries still to be
                        // checked, and removes every entry with the same articleId.
                        for(int j = mySelectArticleBeans.size()-1; j>=0; j--){
                            if(clickedBean.getArticleId().equals(mySelectArticleBeans.get(j).getArticleId())){
                                mySelectArticleBeans.remove(j);
                            }
                        }
                    }else{
                        clickedBean.setSelect(true);
                        // Adds the row object itself, so the pick and the row share one select
                        // flag.
                        mySelectArticleBeans.add(clickedBean);
                    }
                    // Resets the adapter to the same list so the changed flag is redrawn.
                    mSelectArticleAdapter.setList(mHealthNumberLIstBeans);
                }
            }
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh goes back to page 1, which makes setDataList replace the list instead of
            // appending.
            pageNumber=1;
            mASelectArticlePresenter.getArticleDateList(pageNumber);
        });
        binding.viewSmartRefreshLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number moves forward before the request, so setDataList sees a value above
            // 1 and appends.
            pageNumber++;
            mASelectArticlePresenter.getArticleDateList(pageNumber);
        });
        if(mASelectArticlePresenter!=null){
            pageNumber=1;
            mASelectArticlePresenter.getArticleDateList(pageNumber);
        }
    }

    @Override
    public void setDataList(List<HealthAeticleBean> HealthAeticleBeans) {
        // For example, pages 1 and 2 of ten rows each give twenty rows; a refresh then clears them
        // and leaves page 1's ten.
        if(pageNumber==1){
            mHealthNumberLIstBeans.clear();
        }
        if(HealthAeticleBeans!=null&&HealthAeticleBeans.size()>0){
            mHealthNumberLIstBeans.addAll(HealthAeticleBeans);
            // Every call rescans the whole list, earlier pages included, and only ever sets flags
            // to true from the picks kept in mySelectArticleBeans.
            for(int i= 0 ;i<mHealthNumberLIstBeans.size();i++){
                HealthAeticleBean mHealthAeticleBean = mHealthNumberLIstBeans.get(i);
                for(int j=0;j<mySelectArticleBeans.size();j++){
                    HealthAeticleBean mHealthAeticleBean1 = mySelectArticleBeans.get(j);
                    if(mHealthAeticleBean.getArticleId().equals(mHealthAeticleBean1.getArticleId())){
                        mHealthAeticleBean.setSelect(true);
                    }
                }
            }
        }
        // The empty view shows only when no rows are loaded at all; an empty later page leaves the
        // list visible.
        if(mHealthNumberLIstBeans.size()>0){
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
            binding.viewNoOrders.llOrderListNone.setVisibility(View.GONE);
        }else{
            binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
            binding.viewNoOrders.llOrderListNone.setVisibility(View.VISIBLE);
        }
        mSelectArticleAdapter.setList(mHealthNumberLIstBeans);
    }

    @Override
    public void setOnStopRefresh() {
        if (binding.viewSmartRefreshLayout.refreshLayout != null) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
            binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
        }
    }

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
        return SelectArticleActivity.this;
    }
}
