/*
 * Lets the user toggle several drugs in a list searched through a presenter and returns the whole
 * chosen set to the caller. Drugs already chosen arrive as JSON in "mySelectDrugs", along with a
 * "chlidPosition" value that is passed back unchanged. Each text change sends the trimmed key to
 * the presenter, which answers through setDrugsDataList. There the results replace the shown list,
 * and any result whose id is already chosen is marked selected. Taps add drugs to or remove them
 * from the chosen list, and the title's right button returns that list under result code 100003
 * when it is not empty.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivitySelectDrugsBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectDrugsAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.presenter.ASelectProductListPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.SelectProductListPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IProductListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加药品
 */
public class SelectDrugsActivity extends BaseActivity implements IProductListView {

    private ActivitySelectDrugsBinding binding;

    /**
     * Current search results backing the adapter. They are replaced on each presenter answer, and
     * tap positions index into them.
     */
    private List<MyPlanGoodInfoBean> selectDrugBeans = new ArrayList<>();
    /**
     * Chosen drugs gathered across searches. The list is not reset when results change, so a drug
     * picked under one key stays chosen after another search.
     */
    private List<MyPlanGoodInfoBean> mySelectDrugsBeans = new ArrayList<>();
    private SelectDrugsAdapter mSelectDrugsAdapter;
    private ASelectProductListPresenter mASelectProductListPresenter;
    /**
     * Caller-supplied value, 0 when absent, echoed back in the result.
     */
    private int chlidPosition;
    /**
     * Last search key. It is empty at start, and that empty key is sent to the presenter before
     * anything is typed.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDrugsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        mySelectDrugsBeans.clear();
        String mySelectDrugs = getIntent().getStringExtra("mySelectDrugs");
        chlidPosition = getIntent().getIntExtra("chlidPosition", 0);
        binding.searchView.setEditHint("请输入所要添加的药品名称");
        if (!TextUtils.isEmpty(mySelectDrugs)) {
            List<MyPlanGoodInfoBean> myPlanGoodInfoBeans = GsonUtils.fromJson(mySelectDrugs, new TypeToken<List<MyPlanGoodInfoBean>>() {
            }.getType());
            mySelectDrugsBeans.addAll(myPlanGoodInfoBeans);
        }
        binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        binding.commonTitleView.mRightTextTv.setText("添加");
        binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection blocks returning. Because the list starts with the caller's
                // drugs, the caller's set can be returned unchanged without any tap.
                if (mySelectDrugsBeans.size() > 0) {
                    KeyboardUtils.hideSoftInput(binding.searchView.mSearViewEt);
                    Intent intent = new Intent();
                    intent.putExtra("mySelectDrugs", GsonUtils.toJson(mySelectDrugsBeans));
                    intent.putExtra("chlidPosition", chlidPosition);
                    setResult(100003, intent);
                    finish();
                } else {
                    ToastUtils.showShort("请先选择药品");
                }
            }
        });

        mASelectProductListPresenter = new SelectProductListPresenterImpl();
        mASelectProductListPresenter.attach(this);
        mASelectProductListPresenter.onCreate(null);
        mASelectProductListPresenter.getDrugsList(key);

        binding.drugsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectDrugsAdapter = new SelectDrugsAdapter(this, selectDrugBeans);
        binding.drugsRecyclerView.setAdapter(mSelectDrugsAdapter);
        mSelectDrugsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap flips the bean's isSelect flag and keeps the chosen list in step.
                // Deselecting removes the first chosen entry with the same id, and selecting
                // appends the bean. With chosen ids [5], tapping the selected row with id 5 leaves
                // [].
                MyPlanGoodInfoBean myPlanGoodInfoBean = selectDrugBeans.get(position);
                if (myPlanGoodInfoBean.isSelect) {
                    myPlanGoodInfoBean.setSelect(false);
                    // -1 means no chosen entry has this id; in that case only the flag is cleared.
                    int num = -1;
                    for (int i = 0; i < mySelectDrugsBeans.size(); i++) {
                        if (myPlanGoodInfoBean.id == mySelectDrugsBeans.get(i).id) {
                            num = i;
                            break;
                        }
                    }
                    if (num > -1) {
                        mySelectDrugsBeans.remove(num);
                    }
                } else {
                    // No duplicate check is made here. A drug already chosen shows as selected
                    // after setDrugsDataList marks it, so tapping it takes the deselect branch
                    // instead.
                    myPlanGoodInfoBean.setSelect(true);
                    mySelectDrugsBeans.add(myPlanGoodInfoBean);
                }
                // Redraws only the tapped row so it reflects its new flag.
                mSelectDrugsAdapter.notifyItemRangeChanged(position, 1);
            }
        });
        // Cancel resets the key and asks the presenter for results with the empty key. setText("")
        // first fires afterTextChanged, which sends the same empty key.
        binding.searchView.mSearViewCancelTv.setOnClickListener(v -> {
            binding.searchView.mSearViewEt.setText("");
            binding.searchView.mSearViewEt.clearFocus();
            binding.searchView.mSearViewEt.setFocusable(false);
            key = "";
            mASelectProductListPresenter.getDrugsList(key);
        });

        binding.searchView.mSearViewEt.setOnClickListener(v -> {
            binding.searchView.mSearViewEt.setFocusable(true);//设置输入框可聚集
            binding.searchView.mSearViewEt.setFocusableInTouchMode(true);//设置触摸聚焦
            binding.searchView.mSearViewEt.requestFocus();//请求焦点
            binding.searchView.mSearViewEt.findFocus();//获取焦点
        });

        binding.searchView.mSearViewEt.requestFocus();
        binding.searchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
        // Losing focus hides the keyboard and the cancel button but keeps the text and results.
        binding.searchView.mSearViewEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.searchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
                    KeyboardUtils.showSoftInput(binding.searchView.mSearViewEt);
                } else {
                    binding.searchView.mSearViewCancelTv.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(binding.searchView.mSearViewEt);
                }
            }
        });
        binding.searchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, including one that leaves the key empty.
                key = s.toString().trim();
                mASelectProductListPresenter.getDrugsList(key);
            }
        });
    }

    /**
     * The product-list callback has no effect on this screen; results come through
     * setDrugsDataList.
     */
    @Override
    public void setDataList(List<MyPlanSelectProductBean> currentList) {

    }

    @Override
    public void setDrugsDataList(List<MyPlanGoodInfoBean> currentList) {
        // A null answer leaves the previous results and their flags as they were.
        if (currentList!=null) {
            selectDrugBeans.clear();
            selectDrugBeans.addAll(currentList);
            // Marks results already in the chosen list. With chosen ids {3, 7} and results [1, 3,
            // 5], only the result with id 3 is flagged. Flags are only set to true here, never
            // cleared.
            for (int i = 0; i < mySelectDrugsBeans.size(); i++) {
                MyPlanGoodInfoBean myPlanInfoBean = mySelectDrugsBeans.get(i);
                for (int j = 0; j < selectDrugBeans.size(); j++) {
                    MyPlanGoodInfoBean myPlanGood = selectDrugBeans.get(j);
                    if (myPlanInfoBean.id==myPlanGood.id) {
                        myPlanGood.setSelect(true);
                        break;
                    }
                }

            }
            mSelectDrugsAdapter.setList(selectDrugBeans);
        }
    }

    /**
     * The loading callbacks do nothing on this screen.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Back leaves without setting a result, so the caller gets no drug list, and the keyboard is
     * hidden after the default handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        KeyboardUtils.hideSoftInput(this);
    }
}
