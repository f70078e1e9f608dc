/*
 * Binds a list of plain strings to a popup list, putting each string into its row's title view.
 * The stored context is not read during binding.
 */
package com.eldaza.futang.assistant.feature.group.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;

import java.util.List;

public class SelectPopwindowAdapetr extends BaseQuickAdapter<String, BaseViewHolder> {
    private android.content.Context mContext;

    public SelectPopwindowAdapetr(Context context, List<String> data) {
        super(R.layout.select_pop_list_item,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Null entries are skipped, so the row keeps whatever title text its recycled view showed
        // before.
        if (null != item) {
            holder.setText(R.id.tv_title, item);
        }
    }
}
