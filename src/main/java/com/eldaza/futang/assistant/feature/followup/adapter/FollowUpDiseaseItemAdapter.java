/*
 * Lists diseases by name, one row per SelectDiseaseBean, with no click handling of its own.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;

import java.util.List;

public class FollowUpDiseaseItemAdapter extends BaseQuickAdapter<SelectDiseaseBean, BaseViewHolder> {

    private Context mContext;

    public FollowUpDiseaseItemAdapter(Context context,List<SelectDiseaseBean>  mlist) {
        super(R.layout.view_follow_up_disease_item, mlist);
        this.mContext=context;
    }



    @Override
    protected void convert(BaseViewHolder helper, SelectDiseaseBean item) {
        // Only the name is bound, and the bean's other fields are not shown.
        helper.setText(R.id.tv_title,item.name);
    }
}
