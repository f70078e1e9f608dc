/*
 * Binds one patient row inside a group's member list. The row shows the name passed through
 * StringUtil.limitText with a limit of 4, the age, the gender text from DbDataTransformer, a check
 * icon from isSelect, and the disease labels on one line. The adapter only reads the bean.
 * SelectGroupAdapter's click handler flips isSelect and refreshes this adapter.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.StringUtil;

import java.util.List;

/**
 * Description:  随访计划中选择患者列表适配器
 */

public class SelectPatientListAdapter extends BaseQuickAdapter<GroupPatientInfoBean, BaseViewHolder> {
    private Context mContext;

    public SelectPatientListAdapter(Context context, List<GroupPatientInfoBean> list) {
        super(R.layout.view_select_patient_list_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupPatientInfoBean item) {

        holder.setText(R.id.tvPatName, StringUtil.limitText(item.patName, 4));
        holder.setText(R.id.tvAge, item.patAge);
        // patGender is not shown raw; DbDataTransformer.getGender turns it into the displayed
        // text.
        holder.setText(R.id.tvSex, DbDataTransformer.getGender(item.patGender));
        TextView tvDiseaseLabel = holder.getView(R.id.tv_disease_label);
        // Both branches set the background, so a recycled row resets its icon.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.image_select, R.mipmap.ic_dialog_selected);
        } else {
            holder.setBackgroundResource(R.id.image_select, R.mipmap.ic_dialog_un_selected);
        }
        // Labels are joined with "|" and the trailing separator is cut, e.g. ["A","B"] gives
        // "A|B|" and then "A|B". A null or empty list leaves the text empty, so a recycled row
        // never keeps the previous labels.
        tvDiseaseLabel.setText("");
        if (item.diseaseLabels != null) {
            StringBuilder containedDisease = new StringBuilder();
            for (int i = 0; i < item.diseaseLabels.size(); i++) {
                containedDisease.append(item.diseaseLabels.get(i) + "|");
            }
            // The cut only runs for more than one character. A single empty label gives just "|",
            // which has length 1, so it is left blank like an empty list.
            if ((containedDisease.toString().length()) > 1) {
                tvDiseaseLabel.setText(containedDisease.toString().substring(0, containedDisease.toString().length() - 1));
            }

        }


    }

}
