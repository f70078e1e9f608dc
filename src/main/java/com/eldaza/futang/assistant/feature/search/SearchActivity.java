/*
 * Search screen: the user types a keyword, and either the results list or a history of earlier
 * keywords is shown, depending on whether the box is empty. Submitting through the keyboard's
 * search key, or tapping a history entry, moves that keyword to the front of the history, saves
 * the history as JSON in preferences, resets to page one and asks the search presenter to load
 * data. The presenter reports back through the ISearchView methods at the bottom, which fill the
 * list and control the refresh layout. Tapping a result opens that patient's detail page.
 */
package com.eldaza.futang.assistant.feature.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivitySearchBinding;
import com.eldaza.futang.assistant.feature.search.adapter.SearchPatientInfoListAdapter;
import com.eldaza.futang.assistant.feature.search.bean.CollectPatientBean;
import com.eldaza.futang.assistant.feature.search.presenter.ASearchPresenter;
import com.eldaza.futang.assistant.feature.search.presenter.SearchPresenterImpl;
import com.eldaza.futang.assistant.feature.search.view.ISearchView;
import com.eldaza.futang.assistant.utils.ActivityJumpUtils;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;
import com.eldaza.futang.assistant.weight.CollectDetailFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 搜索界面
 */
public class SearchActivity extends BaseActivity implements ISearchView {

    private ASearchPresenter mASearchPresenter;
    /**
     * Shared with the adapter: setSearchData refills this same list in place, and item clicks
     * index into it.
     */
    private List<CollectPatientBean> mDatalist = new ArrayList<>();
    private SearchPatientInfoListAdapter mCaseListAdapter;
    /**
     * Search history, most recent first. Submitting a search keeps it at no more than 10 entries.
     */
    private List<String> mDiseaseList = new ArrayList<>();
    /**
     * Last keyword sent to the presenter, trimmed.
     */
    private String mContentKey = "";
    /**
     * Set back to 1 on every new search; nothing in this class moves it forward.
     */
    private int pageNumber = 1;
    //页面的ViewBinding
    private ActivitySearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initViews, since every listener set there reads it.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


    @Override
    public void initViews() {
        mCaseListAdapter = new SearchPatientInfoListAdapter(this, mDatalist);
        binding.viewSmartRefreshLayout.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.viewSmartRefreshLayout.recyclerview.setAdapter(mCaseListAdapter);

        mCaseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position matches mDatalist because the adapter was built on this list and
                // setSearchData only replaces its contents.
                CollectPatientBean collectPatientBean = mDatalist.get(position);
                ActivityJumpUtils.openPatientDetailActivity(SearchActivity.this, collectPatientBean.patId);
            }
        });

        mASearchPresenter = new SearchPresenterImpl();
        // The view is attached before any loadData call, so the presenter has a view to report
        // results to.
        mASearchPresenter.attach(this);
        mASearchPresenter.onCreate(null);

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box brings back the history and hides results; setHistoryList also
                // rewrites the saved history.
                if (TextUtils.isEmpty(editable)) {
                    binding.linHistory.setVisibility(View.VISIBLE);
                    binding.imageClear.setVisibility(View.GONE);
                    setHistoryList(mDiseaseList, 1);
                    binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.linHistory.setVisibility(View.GONE);
                    binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.VISIBLE);
                    binding.imageClear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding.editSearch.getText().toString().trim())) {
                        // Remove-then-insert keeps each keyword once and moves it to the front,
                        // e.g. [a, b, c] with "c" searched becomes [c, a, b].
                        if (mDiseaseList.contains(binding.editSearch.getText().toString().trim())) {
                            mDiseaseList.remove(binding.editSearch.getText().toString().trim());
                            mDiseaseList.add(0, binding.editSearch.getText().toString().trim());
                        } else {
                            mDiseaseList.add(0, binding.editSearch.getText().toString().trim());
                        }
                        // One keyword is added per submission, so dropping the last (oldest) entry
                        // brings an 11-entry list back to 10.
                        if (mDiseaseList.size() > 10) {
                            mDiseaseList.remove(mDiseaseList.size() - 1);
                        }
                        setHistoryList(mDiseaseList, 1);
                        mContentKey = binding.editSearch.getText().toString().trim();
                        binding.linHistory.setVisibility(View.GONE);
                        //加载数据
                        pageNumber = 1;
                        mASearchPresenter.loadData(pageNumber, mContentKey);
                        closeKeybord(SearchActivity.this);
                    } else {
                        ToastUtils.showShort("请输入想要搜索的内容");
                    }
                    // Returning true consumes the search action; any other IME action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        binding.imageDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        binding.imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linHistory.setVisibility(View.VISIBLE);
                setHistoryList(mDiseaseList, 1);
                binding.viewSmartRefreshLayout.refreshLayout.setVisibility(View.GONE);
                // Clearing the text also fires afterTextChanged, which repeats the history-visible
                // state set just above.
                binding.editSearch.setText("");
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String historyList = CommonSharePreference.getSearchHistory();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(historyList)) {
            // Passing the raw ArrayList class makes Gson build an ArrayList; the stored JSON is an
            // array of strings, so its elements come back as Strings. This replaces the field's
            // list, and the listeners read the field, so they see the loaded history.
            mDiseaseList = gson.fromJson(historyList, mDiseaseList.getClass());
            if (mDiseaseList.size() > 0) {
                binding.linHistory.setVisibility(View.VISIBLE);
            } else {
                binding.linHistory.setVisibility(View.GONE);
            }
            setHistoryList(mDiseaseList, 1);
        } else {
            binding.linHistory.setVisibility(View.GONE);
        }
        showSoftInput(this, binding.editSearch);
    }

    /**
     * @param keyList
     * @param type    // 1:正常使用，2删除某一个元素
     */
    private void setHistoryList(List<String> keyList, int type) {
        // Each call rewrites the stored history first, so every add, move, delete or clear is
        // saved at once; type is only handed on to the flow layout.
        CommonSharePreference.setSearchHistory(new Gson().toJson(keyList));

        List<CollectKeyValueBean> temList = new ArrayList<>();
        for (int i = 0; i < keyList.size(); i++) {
            temList.add(new CollectKeyValueBean(4, keyList.get(i)));
        }
        binding.searchFlow.setFlowLayoutSearch(R.layout.search_history_item, temList,
                new CollectDetailFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int id, int index, String keyWord, boolean giftItem) {
                        // When giftItem is true the entry at position id is deleted; remove(int)
                        // removes by index, not by value. An emptied history also hides the
                        // history panel.
                        if (giftItem) {
                            mDiseaseList.remove(id);
                            if (mDiseaseList.size() == 0) {
                                binding.linHistory.setVisibility(View.GONE);
                                setHistoryList(mDiseaseList, 1);
                            } else {
                                setHistoryList(mDiseaseList, 2);
                            }
                        } else {
                            // Setting the text fires afterTextChanged with a non-empty value,
                            // which hides the history and shows the results list.
                            binding.editSearch.setText(temList.get(id).content);
                            // remove(Object) drops the keyword by value before it is put back at
                            // the front.
                            mDiseaseList.remove(temList.get(id).content);
                            mDiseaseList.add(0, temList.get(id).content);
                            setHistoryList(mDiseaseList, 1);
                            binding.editSearch.setSelection(binding.editSearch.getText().toString().length());
                            binding.linHistory.setVisibility(View.GONE);
                            //加载数据
                            mContentKey = binding.editSearch.getText().toString().trim();
                            pageNumber = 1;
                            mASearchPresenter.loadData(pageNumber, mContentKey);
                            closeKeybord(SearchActivity.this);
                        }
                    }
                }, new CollectDetailFlowLayout.OnItemLongClickListener() {
            @Override
            public void onItemClick(int id, int index, String keyWord, boolean giftItem) {
                // A long press only redraws the same history with type 2; the list itself is
                // unchanged.
                setHistoryList(mDiseaseList, 2);
            }
        }, type);
    }


    /**
     * 打开软键盘
     *
     * @param mContext           上下文
     * @param mEditText          输入框
     */
    public static void showSoftInput(Context mContext, EditText mEditText) {
        // Waits 200 ms, then focuses the field and shows the keyboard on the UI thread; mContext
        // must be an Activity because of the cast.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // 确保EditText聚焦并显示软键盘
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mEditText.setFocusable(true);
                        mEditText.setFocusableInTouchMode(true);
                        mEditText.requestFocus();
                        // 获取输入法管理器，并显示软键盘
                        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEditText, 0);
                    }
                });
                // Cancelling inside the task ends the Timer's thread once its single run is done.
                timer.cancel();
            }
        }, 200);
    }


    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // The decor view's window token hides the keyboard whichever view currently holds
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 删除全部历史记录的弹框
     */
    private void showDeleteDialog() {
        // On confirm the history list is emptied and saved as an empty JSON array.
        BchMaterialDialog.getInstance().create(this)
                .content("确认删除全部历史记录？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        binding.linHistory.setVisibility(View.GONE);
                        mDiseaseList.clear();
                        setHistoryList(mDiseaseList, 1);
                    }
                }).show();
    }



    /****************************set & get 接口开始*************************************/
    @Override
    public void setSearchData(List<CollectPatientBean> mDatalist) {
        // Old results are always cleared; setList is called only when a non-null list arrives.
        this.mDatalist.clear();
        if (mDatalist != null) {
            this.mDatalist.addAll(mDatalist);
            mCaseListAdapter.setList(this.mDatalist);
        }
    }

    @Override
    public void setOnStopRefresh() {
        //停止刷新效果
        binding.viewSmartRefreshLayout.refreshLayout.finishLoadMore();
        binding.viewSmartRefreshLayout.refreshLayout.finishRefresh();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // true tells the refresh layout that loading more is finished for good; false re-enables
        // load-more for a new search.
        if (noMoreData) {
            binding.viewSmartRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.viewSmartRefreshLayout.refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
    /****************************set & get 接口结束*************************************/
}
