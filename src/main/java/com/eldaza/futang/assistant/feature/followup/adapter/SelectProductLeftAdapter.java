/*
 * Shows the left column of product categories, one cateName per row. The row whose isSelect is set
 * is highlighted by switching its text colour from c333333 to c2D65FF. The adapter reads isSelect
 * but never sets it.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;

import java.util.List;

/**
 * Package:com.eldaza.futang.assistant.feature.followup.adapter
 * ClassName:SelectProductLeftAdapter
 * Description: 商品列表左侧adapter
 */
public class SelectProductLeftAdapter extends BaseQuickAdapter<MyPlanSelectProductBean, BaseViewHolder> {

    private Context mContext;

    public SelectProductLeftAdapter(Context context, List<MyPlanSelectProductBean> list) {
        super(R.layout.product_left_select_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPlanSelectProductBean item) {
        holder.setText(R.id.tv_product_left_name, item.cateName);
        TextView tvProductName = (TextView) holder.getView(R.id.tv_product_left_name);

        // Both branches set a colour, so a recycled row never keeps a previous highlight.
        if (item.isSelect) {
            tvProductName.setTextColor(mContext.getResources().getColor(R.color.c2D65FF));
        } else {
            tvProductName.setTextColor(mContext.getResources().getColor(R.color.c333333));
        }

    }


}
