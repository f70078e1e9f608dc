/*
 * Lists MyPlanGoodInfoBean goods as rows of drugs_list_my_plan_item, one text line per item built
 * by convert.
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

public class MyPlanDrugsAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    private Context mContext;


    public MyPlanDrugsAdapter(Context context, @Nullable List<MyPlanGoodInfoBean> data) {
        super(R.layout.drugs_list_my_plan_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyPlanGoodInfoBean data) {
        // Name, price and spec are joined with single spaces, so name "X", price 12 and spec "10g"
        // give "X 12 10g"; a null field value prints as "null".
        holder.setText(R.id.tv_title, data.name + " " + data.price + " " + data.spec);

    }
}
