/*
 * Lets the user pick one disease from a list loaded through a presenter and hands it back to the
 * caller as JSON. On start the presenter is asked for diseases, and its answer arrives through
 * setDataList, which fills the master list. Typing filters that master list by substring into the
 * displayed list. Diseases passed in through the "mySelectDisease" extra are kept only so that a
 * pick sharing one of their ids is rejected. A valid tap replaces that list with the single chosen
 * disease, returns it under "selectDisease" with result code 100001, and finishes.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivitySelectDiseaseBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectDiseaseSearchAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.assistant.feature.followup.presenter.ASelectDiseaseListPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.SelectDiseaseListPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IDiseaseListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加疾病
 */
public class SelectDiseaseActivity extends BaseActivity implements IDiseaseListView {

    private ActivitySelectDiseaseBinding binding;

    /**
     * Rows shown by the adapter. Item clicks index into it by position, so it must stay in step
     * with what setList last displayed.
     */
    private List<SelectDiseaseBean> mSearchDataList = new ArrayList<>();
    /**
     * Unfiltered diseases from the presenter, changed only by setDataList. It stays empty until
     * the presenter answers, so typing before then matches nothing and shows the not-found toast.
     */
    private List<SelectDiseaseBean> mAllSearchDataList = new ArrayList<>();
    /**
     * Diseases the caller already has, used for the duplicate check and then reused to carry the
     * single result back.
     */
    private List<SelectDiseaseBean> mySearchDataList = new ArrayList<>();
    private SelectDiseaseSearchAdapter mDiseaseSearchAdapter;
    private ASelectDiseaseListPresenter mASelectDiseaseListPresenter;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDiseaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        mySearchDataList.clear();
        String mySelectDisease = getIntent().getStringExtra("mySelectDisease");
        // A missing or empty extra skips decoding, so there are no existing diseases and any pick
        // is accepted.
        if (!TextUtils.isEmpty(mySelectDisease)) {
            List<SelectDiseaseBean> selectDiseaseBeans = gson.fromJson(mySelectDisease, new TypeToken<List<SelectDiseaseBean>>() {
            }.getType());
            mySearchDataList.addAll(selectDiseaseBeans);
        }

        // The view is attached before getDiseaseList so the answer can reach setDataList. That
        // answer is stored only in the master list, and nothing is shown until text is typed.
        mASelectDiseaseListPresenter = new SelectDiseaseListPresenterImpl();
        mASelectDiseaseListPresenter.attach(this);
        mASelectDiseaseListPresenter.onCreate(null);
        mASelectDiseaseListPresenter.getDiseaseList("");

        mDiseaseSearchAdapter = new SelectDiseaseSearchAdapter(this, mSearchDataList);
        binding.diseaseListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDiseaseSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The loop does not stop at a match. The flag only records whether any existing
                // disease shares the tapped row's id.
                boolean isCunZai = false;
                for (int i = 0; i < mySearchDataList.size(); i++) {
                    if (mySearchDataList.get(i).id == mSearchDataList.get(position).id) {
                        isCunZai = true;
                    }
                }
                if (isCunZai) {
                    ToastUtils.showShort("重复添加疾病");
                } else {
                    Intent intent = new Intent();
                    // Clearing first makes the result hold exactly one disease. With existing [A,
                    // B], tapping C returns [C], not [A, B, C].
                    mySearchDataList.clear();
                    mySearchDataList.add(mSearchDataList.get(position));
                    intent.putExtra("selectDisease", gson.toJson(mySearchDataList));
                    setResult(100001, intent);
                    finish();
                }
            }
        });
        binding.diseaseListRecyclerView.setAdapter(mDiseaseSearchAdapter);

        // Cancel only drops focus and focusability; the focus listener below clears the text and
        // the list.
        binding.searchView.mSearViewCancelTv.setOnClickListener(v -> {
            binding.searchView.mSearViewEt.clearFocus();
            binding.searchView.mSearViewEt.setFocusable(false);
        });

        // Cancel may have made the field non-focusable, so a tap restores focusability before
        // asking for focus.
        binding.searchView.mSearViewEt.setOnClickListener(v -> {
            binding.searchView.mSearViewEt.setFocusable(true);//设置输入框可聚集
            binding.searchView.mSearViewEt.setFocusableInTouchMode(true);//设置触摸聚焦
            binding.searchView.mSearViewEt.requestFocus();//请求焦点
            binding.searchView.mSearViewEt.findFocus();//获取焦点
        });

        binding.searchView.mSearViewEt.requestFocus();
        binding.searchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
        binding.searchView.mSearViewEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.searchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
                    KeyboardUtils.showSoftInput(binding.searchView.mSearViewEt);
                } else {
                    // Losing focus empties the field and the displayed list. setText("") also
                    // fires afterTextChanged, which passes the now-empty list to the adapter.
                    binding.searchView.mSearViewCancelTv.setVisibility(View.GONE);
                    binding.searchView.mSearViewEt.setText("");
                    mSearchDataList.clear();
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
                mSearchDataList.clear();
                String key = s.toString().trim();
                // A blank or whitespace-only key shows no rows, not the full list.
                if (key.isEmpty()) {
                    mDiseaseSearchAdapter.setList(mSearchDataList);
                    return;
                }
                if (mAllSearchDataList != null) {
                    for (int i = 0; i < mAllSearchDataList.size(); i++) {
                        SelectDiseaseBean selectDiseaseBean = mAllSearchDataList.get(i);
                        String name = selectDiseaseBean.name;
                        // Matching is a case-sensitive substring test on the name. The key
                        // "pressure" matches "high blood pressure" but not "PRESSURE".
                        if (name.contains(key)) {
                            mSearchDataList.add(selectDiseaseBean);
                        }
                    }
                    mDiseaseSearchAdapter.setList(mSearchDataList);
                    if (mSearchDataList.isEmpty()) {
                        ToastUtils.showShort("未搜索到相关疾病信息");
                    }
                }
            }
        });

    }

    /**
     * Replaces the master list but does not refresh the display, so an ongoing search picks up new
     * data only on the next text change.
     */
    @Override
    public void setDataList(List<SelectDiseaseBean> dataList) {
        mAllSearchDataList.clear();
        mAllSearchDataList.addAll(dataList);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
