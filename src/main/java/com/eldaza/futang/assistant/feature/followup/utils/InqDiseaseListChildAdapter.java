/*
 * Binds one entry of the nested list, showing its content and styling the row from its isSelected
 * flag. Selected entries are blue, bold and 16sp on white; all others use the default title
 * colour, regular weight and 14sp on a light grey background. The flag lives on the data item and
 * is changed by the parent adapter's click handler, which then refreshes this adapter.
 */
package com.eldaza.futang.assistant.feature.followup.utils;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.InqCollectKeyValueBean;

import java.util.List;

public class InqDiseaseListChildAdapter extends BaseQuickAdapter<InqCollectKeyValueBean, BaseViewHolder> {
    private Context mContext;

    public InqDiseaseListChildAdapter(Context mContext, List<InqCollectKeyValueBean> data) {
        super(R.layout.inq_item_disease_seek_child_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InqCollectKeyValueBean val) {
        if (val != null) {
            TextView tv_title = viewHolder.getView(R.id.tv_title);
            tv_title.setText(val.content);
            // Every property is set in both branches because views are reused, so a row that was
            // selected must be fully reset when it shows an unselected entry.
            if (val.isSelected) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.c2D65FF));
                tv_title.getPaint().setFakeBoldText(true);
                // The single-argument setTextSize takes scaled pixels, so these sizes follow the
                // user's font scale.
                tv_title.setTextSize(16);
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.color_default_title_text));
                tv_title.getPaint().setFakeBoldText(false);
                tv_title.setTextSize(14);
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.cFAFAFA));
            }
        }
    }
}
