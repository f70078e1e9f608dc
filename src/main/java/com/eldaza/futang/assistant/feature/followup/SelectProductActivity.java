/*
 * Lets the user pick products for one treatment-plan entry and returns them to the caller as JSON.
 * A presenter supplies the category tree through setDataList: the left list shows top-level
 * categories and the right list shows the third-level categories, with their goods, of the chosen
 * one. The isSelect flag on each goods object inside selectProductBeans is the single record of
 * what is chosen. initData sets those flags from a list of goods, and shopHandle reads them back
 * into goodInfoBeans and the cart bar. The search box, the cart dialog and the add button all
 * change or read that same state.
 */
package com.eldaza.futang.assistant.feature.followup;

import android.app.Activity;
import android.content.Intent;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivitySelectProductBinding;
import com.eldaza.futang.assistant.feature.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.assistant.feature.followup.adapter.MySelectProductPlanAdapter;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectProductLeftAdapter;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectProductRightAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.presenter.ASelectProductListPresenter;
import com.eldaza.futang.assistant.feature.followup.presenter.SelectProductListPresenterImpl;
import com.eldaza.futang.assistant.feature.followup.view.IProductListView;
import com.eldaza.futang.assistant.module.CustomDialog;
import com.eldaza.futang.assistant.weight.MaxHeightRecyclerView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectProductActivity extends BaseActivity implements IProductListView {
    private ActivitySelectProductBinding binding;
    private SelectProductLeftAdapter mSelectProductAdapter;
    /**
     * Category tree from the presenter, also held by the left adapter; the goods objects nested in
     * it carry the selection flags that every cart rebuild reads.
     */
    private List<MyPlanSelectProductBean> selectProductBeans = new ArrayList<>();
    /**
     * Third-level categories of the current left item, kept so the right list can be restored when
     * the search text is emptied or cancelled.
     */
    private List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> goodsThreeCategorysDTOS = new ArrayList<>();//等级三
    private SelectProductRightAdapter mSelectProductRightAdapter;
    private ASelectProductListPresenter mASelectProductListPresenter;
    /**
     * List backing the right adapter: either a copy of goodsThreeCategorysDTOS or, while
     * searching, filtered copies of categories from the whole tree.
     */
    private List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> mSearchDataList = new ArrayList<>();
    /**
     * Cart derived by shopHandle. shopHandle only appends, so every caller clears it first. The
     * same list object is passed into the cart dialog.
     */
    private List<MyPlanGoodInfoBean> goodInfoBeans = new ArrayList<>();//接收修改的数据
    /**
     * Earlier selection parsed from the launching intent; applied once, after the product tree
     * arrives in setDataList.
     */
    private List<MyPlanGoodInfoBean> mySelectProductBeans = new ArrayList<>();//接收传递进的数据
    /**
     * Read from the intent and returned unchanged with the result, so the caller knows which entry
     * the selection belongs to; defaults to 0.
     */
    private int chlidPosition;//标记滑动到第几条治疗计划

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {
        // A missing or empty "mySelectProducts" extra leaves nothing preselected; otherwise it
        // must be a JSON array of goods.
        mySelectProductBeans.clear();
        String myCaseFileInfo = getIntent().getStringExtra("mySelectProducts");
        chlidPosition = getIntent().getIntExtra("chlidPosition", 0);
        //搜索
        binding.searchView.setEditHint("搜索营养品");
        if (!TextUtils.isEmpty(myCaseFileInfo)) {
            Type type = new TypeToken<List<MyPlanGoodInfoBean>>() {
            }.getType();
            List<MyPlanGoodInfoBean> myCaseFileBeans = GsonUtils.fromJson(myCaseFileInfo, type);
            mySelectProductBeans.addAll(myCaseFileBeans);
        }
        // The presenter is attached before getProductList, and the loaded tree comes back through
        // setDataList.
        mASelectProductListPresenter = new SelectProductListPresenterImpl();
        mASelectProductListPresenter.attach(this);
        mASelectProductListPresenter.onCreate(null);
        mASelectProductListPresenter.getProductList();
        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectProductAdapter = new SelectProductLeftAdapter(this, selectProductBeans);
        binding.leftRecyclerView.setAdapter(mSelectProductAdapter);
        mSelectProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Exactly one left item is marked selected. The right list is replaced only when
                // the tapped category has a third-level list; otherwise the right side and search
                // text stay as they were.
                MyPlanSelectProductBean data = mSelectProductAdapter.getItem(position);
                for (int i = 0; i < selectProductBeans.size(); i++) {
                    selectProductBeans.get(i).setSelect(false);
                }
                data.setSelect(true);
                mSelectProductAdapter.notifyDataSetChanged();
                if (data.goodsThreeCategorys != null) {
                    goodsThreeCategorysDTOS.clear();
                    goodsThreeCategorysDTOS.addAll(data.goodsThreeCategorys);
                    mSearchDataList.clear();
                    mSearchDataList.addAll(goodsThreeCategorysDTOS);
                    mSelectProductRightAdapter.setList(mSearchDataList);
                    // Clearing the text also fires afterTextChanged, which refills the right list
                    // from the new category's third-level list.
                    binding.searchView.mSearViewEt.setText("");
                }
            }
        });
        binding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectProductRightAdapter = new SelectProductRightAdapter(this, mSearchDataList);
        binding.rightRecyclerView.setAdapter(mSelectProductRightAdapter);
        mSelectProductRightAdapter.setOnItemChildClickListener(new SelectProductRightAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick() {
                // The right adapter reports a child click after a goods item is toggled. The cart
                // is cleared and rebuilt from the flags because shopHandle appends.
                goodInfoBeans.clear();
                shopHandle();
            }
        });

        binding.searchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text restores the current category through afterTextChanged. Losing
                // focus triggers the focus listener, which hides the cancel button and the
                // keyboard. Making the field unfocusable stops it from taking focus again until
                // the field's click listener re-enables focus.
                binding.searchView.mSearViewEt.setText("");
                binding.searchView.mSearViewEt.clearFocus();//关闭软键盘
                binding.searchView.mSearViewEt.setFocusable(false);
                mSearchDataList.clear();
                mSearchDataList.addAll(goodsThreeCategorysDTOS);
                mSelectProductRightAdapter.replaceData(mSearchDataList);
            }
        });
        binding.searchView.mSearViewEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-enables focus that the cancel button removed, so a tap on the field brings
                // the keyboard back through the focus listener.
                binding.searchView.mSearViewEt.setFocusable(true);
                binding.searchView.mSearViewEt.setFocusableInTouchMode(true);
                binding.searchView.mSearViewEt.requestFocus();
                binding.searchView.mSearViewEt.findFocus();
            }
        });
        // The screen opens with the search field focused and the cancel button showing.
        binding.searchView.mSearViewEt.requestFocus();
        binding.searchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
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
                // A blank or whitespace-only query restores the current category's list. Any other
                // text searches across all top-level categories, not only the selected one.
                mSearchDataList.clear();
                String sKeyString = s.toString().trim();
                if (sKeyString.isEmpty()) {
                    mSearchDataList.clear();
                    mSearchDataList.addAll(goodsThreeCategorysDTOS);
                    mSelectProductRightAdapter.setList(mSearchDataList);
                    return;
                } else {

                    for (int i = 0; i < selectProductBeans.size(); i++) {
                        MyPlanSelectProductBean temp = selectProductBeans.get(i);
                        for (int j = 0; temp.goodsThreeCategorys != null && j < temp.goodsThreeCategorys.size(); j++) {
                            MyPlanSelectProductBean.MyGoodsThreeCategorysDTO temp1 = temp.goodsThreeCategorys.get(j);
                            // A fresh category object is built so filtering never removes goods
                            // from the source tree. The matching goods are the same objects, so
                            // toggling one in the results changes its flag in the tree.
                            MyPlanSelectProductBean.MyGoodsThreeCategorysDTO tempnew = new MyPlanSelectProductBean.MyGoodsThreeCategorysDTO();
                            List<MyPlanGoodInfoBean> tempGoodLists = new ArrayList<>();
                            tempnew.setCateName(temp1.cateName);
                            tempnew.setCategoryPatient(temp1.categoryPatient);
                            tempnew.setCateId(temp1.cateId);
                            boolean flage = false;
                            if (temp1.goodLists != null) {
                                for (int q = 0; q < temp1.goodLists.size(); q++) {
                                    MyPlanGoodInfoBean goodstemp = temp1.goodLists.get(q);
                                    // Case-sensitive substring match on the goods name. For
                                    // example, the query "oil" against goods "fish oil" and
                                    // "vitamin C" keeps a copy of the category holding only "fish
                                    // oil".
                                    if (goodstemp.name.contains(sKeyString)) {
                                        flage = true;
                                        tempGoodLists.add(goodstemp);
                                    }
                                }
                                if (flage) {//判断如果没有匹配的商品，分类也要过滤掉
                                    tempnew.setGoodLists(tempGoodLists);
                                    mSearchDataList.add(tempnew);
                                }
                            }
                        }
                    }
                    mSelectProductRightAdapter.setList(mSearchDataList);
                    // A toast tells the user when no category has a matching goods item.
                    if (mSearchDataList.isEmpty()){
                        ToastUtils.showShort("未搜索到相关营养品信息");
                    }
                }
            }
        });
        onViewClicked();
    }

    @Override
    public void setDataList(List<MyPlanSelectProductBean> productBeans) {
        if (productBeans != null) {
            selectProductBeans.clear();
            selectProductBeans.addAll(productBeans);
            if (selectProductBeans.size() > 0) {
                // The first top-level category is selected on load, and its third-level list fills
                // the right side.
                MyPlanSelectProductBean temp1 = selectProductBeans.get(0);//首次选择第1个
                temp1.setSelect(true);
                if (temp1.goodsThreeCategorys != null) {
                    goodsThreeCategorysDTOS.clear();
                    goodsThreeCategorysDTOS.addAll(temp1.goodsThreeCategorys);
                    mSearchDataList.clear();
                    mSearchDataList.addAll(goodsThreeCategorysDTOS);
                    mSelectProductRightAdapter.setList(mSearchDataList);
                }
                // The incoming selection can only be marked once the goods objects exist, so it is
                // applied here. initData also rebuilds the cart bar from those flags.
                initData(mySelectProductBeans);//把传递进来的选中数据带入到列表中

            }
            mSelectProductAdapter.setList(selectProductBeans);
        }
    }

    /**
     * Binds the cart-bar buttons. It is called at the end of initViews.
     */
    public void onViewClicked() {
        binding.linIsHaveShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when the cart has items. shopHandle also disables this bar
                // when the cart is empty.
                if (goodInfoBeans.size() > 0) {
                    showModeSelectDialog(goodInfoBeans);
                }
            }
        });
        binding.tvProductAddPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is the current cart as JSON plus the echoed chlidPosition, under
                // result code 100002. An empty cart only shows a toast.
                if (goodInfoBeans.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("setSelectProducts", GsonUtils.toJson(goodInfoBeans));
                    intent.putExtra("chlidPosition", chlidPosition);
                    setResult(100002, intent);
                    finish();//结束当前的activity的生命周期
                } else {
                    ToastUtils.showShort("请先选择营养品");
                }
            }
        });
    }

    /**
     * Opens a bottom dialog that lists the given cart list and lets the user delete items, clear
     * everything, or confirm. The list is edited in place, and the caller passes goodInfoBeans
     * itself.
     */
    public void showModeSelectDialog(List<MyPlanGoodInfoBean> bottomSelectTypeBeans) {
        final CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_product_dialog,
                new int[]{R.id.comm_select_dialog_clear, R.id.recyclerView, R.id.lin_is_have_shop, R.id.tv_shop_all_num, R.id.tv_product_all_price, R.id.tv_product_add_plan}, 0, true, true, Gravity.BOTTOM);
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // The casts take indexes 1 to 5 in the order of the id array given to the CustomDialog
        // constructor. Index 0 is the clear button, handled by the dialog listener.
        MaxHeightRecyclerView dialogRecyclerView = (MaxHeightRecyclerView) customDialog.getViews().get(1);
        LinearLayout linDialogIsHaveShop = (LinearLayout) customDialog.getViews().get(2);
        TextView tvDialogShopAllNum = (TextView) customDialog.getViews().get(3);
        TextView tvDialogProductAllPrice = (TextView) customDialog.getViews().get(4);
        TextView tvDialogProductAddPlan = (TextView) customDialog.getViews().get(5);

        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MySelectProductPlanAdapter mySelectProductPlanAdapter = new MySelectProductPlanAdapter(this, bottomSelectTypeBeans);

        dialogRecyclerView.setAdapter(mySelectProductPlanAdapter);
        // Only the delete icon inside a row is registered for child clicks.
        mySelectProductPlanAdapter.addChildClickViewIds(R.id.image_delete);
        mySelectProductPlanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_delete:
                        // The size check ignores a position that is no longer in the list.
                        if (bottomSelectTypeBeans.size() > position) {
                            bottomSelectTypeBeans.remove(position);
                            mySelectProductPlanAdapter.notifyDataSetChanged();
                            // The dialog totals are refreshed before initData. initData reads this
                            // list to set the flags and then clears and refills it, because it is
                            // the same object as goodInfoBeans. The row order can change to tree
                            // order.
                            dialogViewHandle(bottomSelectTypeBeans, linDialogIsHaveShop, tvDialogShopAllNum, tvDialogProductAllPrice, tvDialogProductAddPlan);
                            initData(bottomSelectTypeBeans);
                        }
                        break;
                }
            }
        });

        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.comm_select_dialog_clear:
                        // Clearing the list and running initData unmarks every goods item in the
                        // tree and empties the cart bar before the dialog closes.
                        bottomSelectTypeBeans.clear();
                        mySelectProductPlanAdapter.notifyDataSetChanged();
                        initData(bottomSelectTypeBeans);
                        customDialog.dismiss();
                        break;
                    case R.id.tv_product_add_plan:
                        customDialog.dismiss();
                        // Reuses the main add button's handler, so confirming here returns the
                        // cart exactly as the dialog left it.
                        binding.tvProductAddPlan.performClick();
                        break;
                }
            }
        });

        // Fills the dialog totals once when it first opens.
        dialogViewHandle(bottomSelectTypeBeans, linDialogIsHaveShop, tvDialogShopAllNum, tvDialogProductAllPrice, tvDialogProductAddPlan);
    }

    //按传入的列表同步商品选中状态，并刷新购物车
    private void initData(List<MyPlanGoodInfoBean> bottomSelectTypeBeans) {
        // Every goods item in the tree is first unmarked, then marked if some entry in the list
        // has the same id. An empty list therefore clears all selections. The flags must be set
        // before goodInfoBeans is cleared, because the list passed in may be goodInfoBeans itself.
        for (int i = 0; i < selectProductBeans.size(); i++) {
            MyPlanSelectProductBean temp = selectProductBeans.get(i);
            for (int j = 0; temp.goodsThreeCategorys != null && j < temp.goodsThreeCategorys.size(); j++) {
                MyPlanSelectProductBean.MyGoodsThreeCategorysDTO temp1 = temp.goodsThreeCategorys.get(j);
                if (temp1.goodLists != null) {
                    for (int q = 0; q < temp1.goodLists.size(); q++) {
                        MyPlanGoodInfoBean goodstemp = temp1.goodLists.get(q);
                        goodstemp.setSelect(false);
                        for (int k = 0; k < bottomSelectTypeBeans.size(); k++) {
                            if (bottomSelectTypeBeans.get(k).id == goodstemp.id) {
                                goodstemp.setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Redraws the right list so its check states match the new flags, then rebuilds the cart
        // from them.
        mSelectProductRightAdapter.notifyDataSetChanged();
        goodInfoBeans.clear();
        shopHandle();
    }

    /**
     * Shows the dialog's cart count and total for the given list, and enables or disables its
     * controls by whether the list has items.
     */
    private void dialogViewHandle(List<MyPlanGoodInfoBean> bottomSelectTypeBeans,
                                  LinearLayout linDialogIsHaveShop, TextView tvDialogShopAllNum, TextView tvDialogProductAllPrice, TextView tvDialogProductAddPlan) {
        // The sum is then rounded to two places with half-up rounding and shown through a double,
        // so trailing zeros drop. For example, 2.5 + 7.5 shows "¥10.0", and 3.335 + 1.2 = 4.535
        // shows "¥4.54".
        BigDecimal totalPrice = new BigDecimal("0.0");
        for (int j = 0; j < bottomSelectTypeBeans.size(); j++) {
            MyPlanGoodInfoBean goods = bottomSelectTypeBeans.get(j);
            totalPrice = totalPrice.add(new BigDecimal(goods.price));
        }
        tvDialogProductAllPrice.setText("¥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        tvDialogShopAllNum.setText(String.valueOf(bottomSelectTypeBeans.size()));//有多少个购物车商品
        if (bottomSelectTypeBeans.size() > 0) {
            tvDialogShopAllNum.setVisibility(View.VISIBLE);
            linDialogIsHaveShop.setSelected(true);
            linDialogIsHaveShop.setEnabled(true);
            tvDialogProductAddPlan.setSelected(true);
            tvDialogProductAddPlan.setEnabled(true);
        } else {
            tvDialogShopAllNum.setVisibility(View.GONE);
            linDialogIsHaveShop.setSelected(false);
            linDialogIsHaveShop.setEnabled(false);
            tvDialogProductAddPlan.setSelected(false);
            tvDialogProductAddPlan.setEnabled(false);
        }

    }

    /**
     * Walks the whole tree and appends every selected goods item to goodInfoBeans while adding up
     * its price. It then updates the main cart bar as dialogViewHandle does for the dialog.
     */
    private void shopHandle() {
        BigDecimal totalPrice = new BigDecimal("0.0");
        for (int i = 0; i < selectProductBeans.size(); i++) {
            MyPlanSelectProductBean temp = selectProductBeans.get(i);
            for (int j = 0; temp.goodsThreeCategorys != null && j < temp.goodsThreeCategorys.size(); j++) {
                MyPlanSelectProductBean.MyGoodsThreeCategorysDTO temp1 = temp.goodsThreeCategorys.get(j);
                if (temp1.goodLists != null) {
                    for (int q = 0; q < temp1.goodLists.size(); q++) {
                        MyPlanGoodInfoBean goodstemp = temp1.goodLists.get(q);
                        // Goods are collected in tree order, whatever order they were picked in,
                        // so the returned JSON follows the category layout.
                        if (goodstemp.isSelect) {
                            goodInfoBeans.add(goodstemp);
                            totalPrice = totalPrice.add(new BigDecimal(goodstemp.price));
                        }
                    }
                }
            }
        }
        // Same rounding and display as the dialog total; with no selection it shows "¥0.0" and the
        // count badge is hidden.
        binding.tvProductAllPrice.setText("¥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        binding.tvShopAllNum.setText(String.valueOf(goodInfoBeans.size()));//有多少个购物车商品
        if (goodInfoBeans.size() > 0) {
            binding.tvShopAllNum.setVisibility(View.VISIBLE);
            binding.linIsHaveShop.setSelected(true);
            binding.linIsHaveShop.setEnabled(true);
            binding.tvProductAddPlan.setSelected(true);
            binding.tvProductAddPlan.setEnabled(true);
        } else {
            binding.tvShopAllNum.setVisibility(View.GONE);
            binding.linIsHaveShop.setSelected(false);
            binding.linIsHaveShop.setEnabled(false);
            binding.tvProductAddPlan.setSelected(false);
            binding.tvProductAddPlan.setEnabled(false);
        }
    }

    /**
     * 返回按钮、返回键
     */
    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling, so it does not stay up over the
        // previous screen.
        super.onBackPressed();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Supplies the presenter with this activity as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Loading start and stop callbacks leave the screen unchanged.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setDrugsDataList(List<MyPlanGoodInfoBean> basePageEntity) {

    }
}
