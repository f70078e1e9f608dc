/*
 * Renders one row of a drug picker with the drug's name, its unit price and its specification,
 * plus a check icon. The icon reflects the bean's public isSelect field, which this adapter reads
 * but never changes.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

/**
 * Description: 药品选择
 */
public class SelectDrugsAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    private Context mContext;
    public SelectDrugsAdapter(Context context, List<MyPlanGoodInfoBean> list) {
        super(R.layout.view_drugs_select_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPlanGoodInfoBean item) {
        holder.setText(R.id.tv_drug_title, item.name);
        // Price and spec are joined to fixed Chinese labels, so a price of 12.5 shows as 单价：¥12.5.
        holder.setText(R.id.tv_drugs_price, "单价：¥" + item.price);
        holder.setText(R.id.tv_drugs_spec, "规格：" + item.spec);
        ImageView imageSelect = (ImageView) holder.getView(R.id.image_select);
        // Both branches set the icon, so a recycled row never keeps the previous item's state.
        if (item.isSelect){
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_selected);
        }else {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_un_selected);
        }
    }
}
