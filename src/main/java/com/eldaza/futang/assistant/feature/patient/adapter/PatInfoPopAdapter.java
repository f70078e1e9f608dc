/*
 * Binds each health-info group to a row that shows the group name and one value line. Group 10001
 * shows its content with a cm suffix and 10002 with a kg suffix. For either of these, empty
 * content shows a fixed placeholder text. Any other group joins its selected tag labels, then
 * appends its free-text content.
 */
package com.eldaza.futang.assistant.feature.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.patient.bean.PatInfoBean;

import java.util.List;

public class PatInfoPopAdapter extends BaseQuickAdapter<PatInfoBean.HealthInfoBean, BaseViewHolder> {

    private Context mContext;

    public PatInfoPopAdapter(Context context, List<PatInfoBean.HealthInfoBean> data) {
        super(R.layout.view_info_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PatInfoBean.HealthInfoBean item) {
        // A null item sets nothing, so the recycled row keeps whatever text an earlier bind left
        // in it.
        if (item != null) {
            TextView tvGroupName = holder.getView(R.id.tv_group_name);
            TextView tvGroupTag = holder.getView(R.id.tv_group_tag);

            tvGroupName.setText(item.getGroupName());
            if (item.getGroupId() == 10001) {
                if (TextUtils.isEmpty(item.getContent())) {
                    tvGroupTag.setText("暂无");
                } else {
                    tvGroupTag.setText(item.getContent() + "cm");
                }
            } else if (item.getGroupId() == 10002) {
                if (TextUtils.isEmpty(item.getContent())) {
                    tvGroupTag.setText("暂无");
                } else {
                    tvGroupTag.setText(item.getContent() + "kg");
                }
            } else {
                // Example: tags A (selected 1), B (selected 0) and C (selected 1) with content "x"
                // give "A C x". With empty content the text ends in a trailing space.
                StringBuilder tagBuilder = new StringBuilder();
                // getTags() must return a non-null list for every group other than 10001 and
                // 10002. Only a selected value of exactly 1 counts as chosen.
                for (int i = 0; i < item.getTags().size(); i++) {
                    if (item.getTags().get(i).getSelected() == 1) {
                        tagBuilder.append(item.getTags().get(i).getLabel());
                        tagBuilder.append(" ");
                    }
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    tagBuilder.append(item.getContent());
                }

                tvGroupTag.setText(tagBuilder.toString());
            }

        }
    }
}
