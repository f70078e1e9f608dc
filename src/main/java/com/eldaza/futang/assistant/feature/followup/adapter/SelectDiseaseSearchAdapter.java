/*
 * Shows disease search results as a plain list, writing each bean's public name field into the
 * row's single text view. There is no selection state or click handling here.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;

import java.util.List;

public class SelectDiseaseSearchAdapter extends BaseQuickAdapter<SelectDiseaseBean, BaseViewHolder> {
    private Context mContext;

    public SelectDiseaseSearchAdapter(Context context, List<SelectDiseaseBean> list) {
        super(R.layout.view_dept_disease_search_item,list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectDiseaseBean item) {
        // A null name sets null on the TextView, which shows as empty text.
        holder.setText(R.id.item_dept_name_tv,item.name);
    }
}
