/*
 * Lists selectable MyPlanGoodInfoBean goods in view_my_select_product_item rows, one text line per
 * item built by convert.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class MySelectProductPlanAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    private Context mContext;


    public MySelectProductPlanAdapter(Context context, @Nullable List<MyPlanGoodInfoBean> data) {
        super(R.layout.view_my_select_product_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyPlanGoodInfoBean data) {
        // The price gets a yuan sign with no space after it, so name "X", price 12 and spec "10g"
        // render as "X ¥12 10g".
        holder.setText(R.id.tv_select_type_name, data.name + " ¥" + data.price + " " + data.spec);

    }
}
