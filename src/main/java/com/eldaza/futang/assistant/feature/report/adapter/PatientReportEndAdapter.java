/*
 * Binds a PatientReportBean into a row of view_patient_report_end_item with avatar, name, age,
 * gender text and the order status label. What the time, source label and content lines show
 * depends on the item's inqStatus.
 */
package com.eldaza.futang.assistant.feature.report.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.GlideUtils;
import com.eldaza.futang.assistant.weight.CircleImageView;

import java.util.List;

public class PatientReportEndAdapter extends BaseQuickAdapter<PatientReportBean, BaseViewHolder> {

    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public PatientReportEndAdapter(Context context, List<PatientReportBean> data) {
        super(R.layout.view_patient_report_end_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PatientReportBean item) {
        GlideUtils.loadPatImage(mContext, item.patAvatar, (CircleImageView) holder.getView(R.id.ivHeader));
        holder.setText(R.id.tvDisplayName, item.patName)
                .setText(R.id.tvAge, item.patAge)
                .setText(R.id.tvSex, DbDataTransformer.getGender(item.patGender))
                .setText(R.id.tvStatus, item.orderStatus);


        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvStatusName = holder.getView(R.id.tvStatusName);
        TextView tvContent = holder.getView(R.id.tvContent);

        // With inqStatus 7 the row shows updateTime and hides the source label and content. Any
        // other value shows lastMsgTimeLabel together with msgSourceLabel and lastMsgLabel. Each
        // branch sets visibility explicitly, so a recycled row does not keep the previous item's
        // state.
        if (item.inqStatus == 7) {
            tvTime.setText(item.updateTime);
            tvStatusName.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        } else {
            tvTime.setText(item.lastMsgTimeLabel);
            tvStatusName.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);

            tvStatusName.setText(item.msgSourceLabel);
            tvContent.setText(item.lastMsgLabel);
        }

    }
}
