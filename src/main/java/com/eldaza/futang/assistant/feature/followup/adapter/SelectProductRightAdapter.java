/*
 * Shows the right column of product subcategories. Each row holds the category name and a nested
 * goods list drawn by SelectProductRightChildAdapter. Tapping a good flips its isSelect and
 * refreshes only that nested row. It then calls the no-argument OnItemChildClickListener set on
 * this adapter, so the owner can react to the change. That listener is this class's own interface,
 * not the library's listener of the same name, and it may stay null.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

/**
 * Package:com.eldaza.futang.assistant.feature.followup.adapter
 * Description: 商品列表右侧adapter
 */
public class SelectProductRightAdapter extends BaseQuickAdapter<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO, BaseViewHolder> {


    private Context mContext;


    public SelectProductRightAdapter(Context context, List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> list) {
        super(R.layout.product_right_select_item, list);
        mContext = context;
    }

    /**
     * Each category row builds its own nested goods list with a new adapter and listener on every
     * bind. A null goodLists clears the nested view's adapter.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyPlanSelectProductBean.MyGoodsThreeCategorysDTO item) {
        holder.setText(R.id.tv_product_right_name, item.cateName);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.right_child_RecyclerView);
        if (item.goodLists != null) {
            List<MyPlanGoodInfoBean> goodLists = item.goodLists;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            SelectProductRightChildAdapter selectProductRightChildAdapter = new SelectProductRightChildAdapter(mContext, goodLists);
            recyclerView.setAdapter(selectProductRightChildAdapter);

            selectProductRightChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                    // getItem reads from the nested adapter's data, which is goodLists, so the
                    // toggle changes the category's own bean.
                    MyPlanGoodInfoBean myPlanGoodInfoBean = selectProductRightChildAdapter.getItem(position);
                    if (myPlanGoodInfoBean.isSelect) {
                        myPlanGoodInfoBean.setSelect(false);
                    } else {
                        myPlanGoodInfoBean.setSelect(true);
                    }
                    // A range of one item at position rebinds just the tapped good, not the whole
                    // nested list.
                    selectProductRightChildAdapter.notifyItemRangeChanged(position, 1);
                    // The callback is optional; without a listener the toggle still happens and is
                    // simply not reported.
                    if (onItemChildClickListener != null){
                        onItemChildClickListener.onItemChildClick();
                    }

                }
            });
        } else {
            recyclerView.setAdapter(null);
        }
    }

    /**
     * The nested click handlers read this field when a tap happens, not when they are bound, so a
     * listener set after binding still reaches rows already on screen.
     */
    private OnItemChildClickListener onItemChildClickListener;

    /**
     * The callback carries no position or item, so a receiver has to read the selection back from
     * the beans.
     */
    public interface OnItemChildClickListener{
        void onItemChildClick();
    }
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

}
