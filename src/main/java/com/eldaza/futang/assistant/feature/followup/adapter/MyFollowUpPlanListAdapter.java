/*
 * Renders the user's follow-up plans. For each MyFollowUpPlanBean the base adapter inflates
 * view_my_follow_up_plan_item, and convert writes the title, the create and update descriptions,
 * the department, two labelled counts and a space-joined disease line. Every view is set on each
 * bind, so a recycled row cannot keep an earlier plan's text.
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

public class MyFollowUpPlanListAdapter extends BaseQuickAdapter<MyFollowUpPlanBean, BaseViewHolder> {
    private Context mContext;

    public MyFollowUpPlanListAdapter(Context context, @Nullable List<MyFollowUpPlanBean> data) {
        super(R.layout.view_my_follow_up_plan_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyFollowUpPlanBean data) {
        holder.setText(R.id.tv_plan_name, data.planTitle)
                .setText(R.id.tv_createDesc, data.createDesc)
                .setText(R.id.tv_updateDesc, data.updateDesc)
                .setText(R.id.tv_plan_deptName, data.uniDeptName)
                .setText(R.id.tv_giveTotalCnt, "共发放" + data.giveTotalCnt)
                .setText(R.id.tv_giveDoingCnt, "执行中" + data.giveDoingCnt);
        // Disease text is built from a non-null list and cleared otherwise. Each name gets one
        // trailing space, so two names give "A B ".
        if (data.diseases != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Iterates by index and reads each element's name field, so a null element in the list
            // would throw here.
            for (int i = 0; i < data.diseases.size(); i++) {
                stringBuilder.append(data.diseases.get(i).name + " ");
            }
            holder.setText(R.id.tv_plan_disease, stringBuilder.toString());
        } else {
            holder.setText(R.id.tv_plan_disease, "");
        }

    }

}
