/*
 * Renders plan template rows. The base adapter inflates view_template_follow_up_plan_item for each
 * bean, and convert sets the plan title, the department name and a disease line. The disease line
 * is rebuilt on every bind, so a recycled row does not keep the previous bean's diseases.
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

public class FollowUpPlanTemplateListAdapter extends BaseQuickAdapter<MyFollowUpPlanBean, BaseViewHolder> {
    private Context mContext;

    public FollowUpPlanTemplateListAdapter(Context context, @Nullable List<MyFollowUpPlanBean> data) {
        super(R.layout.view_template_follow_up_plan_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyFollowUpPlanBean data) {
        holder.setText(R.id.tv_plan_name, data.planTitle)
                .setText(R.id.tv_plan_deptName, data.uniDeptName);
        // Disease text is written from the list when it is non-null, and cleared otherwise. An
        // empty list writes an empty string.
        if (data.diseases != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.diseases.size(); i++) {
                // Each name gets one trailing space, so names "A" and "B" yield "A B " with a
                // space at the end.
                stringBuilder.append(data.diseases.get(i).name + " ");
            }
            holder.setText(R.id.tv_plan_disease, stringBuilder.toString());
        } else {
            holder.setText(R.id.tv_plan_disease, "");
        }

    }

}
