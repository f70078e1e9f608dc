/*
 * Binds each MyFollowUpPlanBean to one row of item_follow_up_record_view, which the
 * BaseQuickAdapter base inflates per item. convert fills three text views from the bean's title
 * and two counts, and keeps nothing between rows.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;

import java.util.List;

public class FollowUpPlanRecordAdapter extends BaseQuickAdapter<MyFollowUpPlanBean, BaseViewHolder> {
    private Context mContext;

    public FollowUpPlanRecordAdapter(Context context, @Nullable List<MyFollowUpPlanBean> data) {
        super(R.layout.item_follow_up_record_view, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyFollowUpPlanBean data) {
        // Counts are joined straight after fixed Chinese labels with no separator, so a
        // giveTotalCnt of 12 shows as "共发放12".
        holder.setText(R.id.tv_plan_record_name, data.planTitle)
                .setText(R.id.tv_record_giveTotalCnt, "共发放" + data.giveTotalCnt)
                .setText(R.id.tv_record_giveDoingCnt, "执行中" + data.giveDoingCnt);

    }

}
