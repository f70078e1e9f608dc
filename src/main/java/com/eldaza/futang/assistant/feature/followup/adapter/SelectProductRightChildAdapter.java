/*
 * Renders one good inside a product subcategory with its name, its price after a ¥ sign, a
 * rounded-corner icon loaded through GlideUtils, and a check icon from isSelect.
 * SelectProductRightAdapter creates this adapter for each category row and handles the clicks that
 * flip isSelect.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.assistant.utils.GlideUtils;

import java.util.List;

/**
 * Package:com.eldaza.futang.assistant.feature.followup.adapter
 * Description: 商品列表右侧Child adapter
 */
public class SelectProductRightChildAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder>{


    private Context mContext;


    public SelectProductRightChildAdapter(Context context, List<MyPlanGoodInfoBean> list) {
        super(R.layout.product_right_child_select_item, list);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, MyPlanGoodInfoBean item) {
        holder.setText(R.id.tv_product_title, item.name);
        // The price is shown after a ¥ sign, so 30 appears as ¥30.
        holder.setText(R.id.tv_product_price, "¥"+item.price);
        ImageView view = (ImageView) holder.getView(R.id.image_product_icon);
        GlideUtils.loadRoundCornersImage(mContext, item.icon,
                view, 4, 2);

        ImageView imageSelect = (ImageView) holder.getView(R.id.image_select);
        // Both branches set the icon, so a recycled row resets its selection state.
        if (item.isSelect) {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_selected);
        } else {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_un_selected);
        }
    }

}
