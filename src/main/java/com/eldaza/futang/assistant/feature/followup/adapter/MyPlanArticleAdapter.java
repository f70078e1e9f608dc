/*
 * Lists HealthAeticleBean articles, one aeticle_list_my_plan_item row each, with the title taken
 * from getArticleTitle. Each row's delete icon is shown or removed according to the deleteType
 * fixed at construction.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;

import java.util.List;

public class MyPlanArticleAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {

    private Context mContext;
    private int deleteType;

    public MyPlanArticleAdapter(Context context, @Nullable List<HealthAeticleBean> data, int deleteType) {
        super(R.layout.aeticle_list_my_plan_item, data);
        mContext = context;
        this.deleteType = deleteType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HealthAeticleBean data) {
        holder.setText(R.id.tv_title, data.getArticleTitle());
        // deleteType 0 removes the delete icon from the layout; any other value, such as 1, shows
        // it.
        if (deleteType == 0) {
            holder.setGone(R.id.image_delete, true);
        } else {
            holder.setGone(R.id.image_delete, false);
        }
    }

}
