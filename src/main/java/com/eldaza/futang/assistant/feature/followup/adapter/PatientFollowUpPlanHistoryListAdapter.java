/*
 * Shows a patient's follow-up plan history: each PatientListInfoBean becomes a
 * view_plan_pat_history_item row with a time text, a summary, the plan title and a status badge. A
 * switch on visitStatus drives the badge and sets its visibility, label, text color and background
 * together. Colors are resolved through the Context that the constructor stores.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;

import java.util.List;

public class PatientFollowUpPlanHistoryListAdapter extends BaseQuickAdapter<PatientListInfoBean, BaseViewHolder> {
    private Context mContext;

    public PatientFollowUpPlanHistoryListAdapter(Context context, @Nullable List<PatientListInfoBean> data) {
        super(R.layout.view_plan_pat_history_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PatientListInfoBean data) {
        // The three text views are written before the badge, without null checks; any null text
        // goes straight to setText.
        holder.setText(R.id.tv_plan_visitStatusTimeShow, data.visitStatusTimeShow);
        holder.setText(R.id.tv_plan_visitStatusSummaryShow, data.visitStatusSummaryShow);
        holder.setText(R.id.tv_plan_name, data.planTitle);
        // Each visible case sets visibility, text, color and background, so a recycled row cannot
        // mix two statuses' styles.
        TextView plan_status = holder.getView(R.id.tv_plan_status);
        switch (data.visitStatus) {
            case 1:// 待接受
                plan_status.setVisibility(View.VISIBLE);
                plan_status.setText("待接受");
                plan_status.setTextColor(mContext.getResources().getColor(R.color.cFF6C00));
                plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_accepted_bg);
                break;
            case 2:// 未接受
                plan_status.setVisibility(View.VISIBLE);
                plan_status.setText("未接受");
                plan_status.setTextColor(mContext.getResources().getColor(R.color.cF85849));
                plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_not_accepted_bg);
                break;
            case 3:// 执行中
                plan_status.setVisibility(View.VISIBLE);
                plan_status.setText("执行中");
                plan_status.setTextColor(mContext.getResources().getColor(R.color.c2D65FF));
                plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_execution_bg);
                break;
            case 4:// 已完成
                plan_status.setVisibility(View.VISIBLE);
                plan_status.setText("已完成");
                plan_status.setTextColor(mContext.getResources().getColor(R.color.c16CC8D));
                plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_completed_bg);
                break;
            case 5:// 已关闭
                plan_status.setVisibility(View.VISIBLE);
                plan_status.setText("已关闭");
                plan_status.setTextColor(mContext.getResources().getColor(R.color.color_c666666));
                plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_close_bg);
                break;
            // Any status outside 1 to 5, for example 0 or 6, hides the badge with GONE, so it
            // takes no space in the row.
            default:
                plan_status.setVisibility(View.GONE);
                break;
        }

    }

}
