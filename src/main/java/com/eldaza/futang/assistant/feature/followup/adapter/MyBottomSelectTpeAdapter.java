/*
 * Lists BottomSelectTypeBean options as rows of view_bottom_select_type_item: the base adapter
 * inflates each row, and convert writes the bean's value into the row's name view.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;

import java.util.List;

public class MyBottomSelectTpeAdapter extends BaseQuickAdapter<BottomSelectTypeBean, BaseViewHolder> {

    private Context mContext;

    public MyBottomSelectTpeAdapter(Context context, @Nullable List<BottomSelectTypeBean> data) {
        super(R.layout.view_bottom_select_type_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BottomSelectTypeBean data) {
        // Only value is shown; a null value is passed straight to setText with no fallback.
        holder.setText(R.id.tv_bottom_select_type_name, data.value);
    }
}
