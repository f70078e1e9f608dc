/*
 * Binds each row of a selectable health article list. A row shows the title, the update time and a
 * check icon, and the icon is chosen from the item's isSelect flag. The adapter only reads that
 * flag and never changes it, so a selection only appears here after the list is rebound.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;

import java.util.List;

/**
 * Description: 选择文章列表适配器
 */

public class SelectArticleAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {
    private Context mContext;

    public SelectArticleAdapter(Context context, List<HealthAeticleBean> list) {
        super(R.layout.aeticle_list_select_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthAeticleBean item) {
        holder.setText(R.id.tv_title, item.getArticleTitle());
        holder.setText(R.id.tv_time, item.getUpdateTime());
        ImageView imageSelect = (ImageView) holder.getView(R.id.image_select);
        // Both branches set the icon, so a recycled row never keeps the previous item's selected
        // state.
        if (item.isSelect()) {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_selected);
        } else {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_un_selected);
        }
    }

}
