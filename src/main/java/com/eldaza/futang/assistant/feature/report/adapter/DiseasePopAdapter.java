/*
 * Binds each CollectKeyValueBean into one row of view_pop_report_disease_item. The row shows the
 * item's content text. A selected item shows the check image and a bold title, and an unselected
 * item hides the image and uses normal weight.
 */
package com.eldaza.futang.assistant.feature.report.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.List;

/**
 * 共病PopupWindow
 */
public class DiseasePopAdapter extends BaseQuickAdapter<CollectKeyValueBean, BaseViewHolder> {

    private Context mContext;


    public DiseasePopAdapter(Context context,List<CollectKeyValueBean> data) {
        super(R.layout.view_pop_report_disease_item, data);
        this.mContext = context;
    }



    /**
     * Both branches set visibility and typeface explicitly. A recycled row that last showed a
     * selected item is therefore reset when it now holds an unselected one.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectKeyValueBean item) {
        helper.setText(R.id.title, item.content);
        TextView title = helper.getView(R.id.title);
        ImageView ivSelected = helper.getView(R.id.selected_iv);

        if(item.isSelected){
            ivSelected.setVisibility(View.VISIBLE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            ivSelected.setVisibility(View.GONE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}
