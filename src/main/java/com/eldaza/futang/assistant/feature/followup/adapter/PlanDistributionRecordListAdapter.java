/*
 * Binds one row per plan distribution record: status time and summary, a patient name cut by
 * limitText to 4, gender and age, then a status badge and four action buttons chosen by
 * visitStatus. For statuses 1 to 5 the contact button is hidden and the details button shown;
 * resend appears only for 2 and 5, and send-reminder only for 1. Any other status hides just the
 * badge, so the buttons keep whatever visibility the recycled row had before.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.StringUtil;

import java.util.List;

public class PlanDistributionRecordListAdapter extends BaseQuickAdapter<PatientListInfoBean, BaseViewHolder> {

    /**
     * Used only to resolve badge text colors.
     */
    private Context mContext;

    public PlanDistributionRecordListAdapter(Context mContext, List<PatientListInfoBean> data) {
        super(R.layout.view_plan_distribution_record_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientListInfoBean item) {
        helper.setText(R.id.tv_plan_visitStatusTimeShow, item.visitStatusTimeShow);
        helper.setText(R.id.tv_plan_visitStatusSummaryShow, item.visitStatusSummaryShow);
        helper.setText(R.id.tv_record_pat_name, StringUtil.limitText(item.patientName, 4));
        helper.setText(R.id.tv_record_pat_gender, DbDataTransformer.getGender(item.patientGender));
        helper.setText(R.id.tv_record_pat_age, item.patientAge);
        // 联系患者按钮 待接受：隐藏，已关闭：隐藏，未接受：隐藏，已完成：隐藏，执行中：隐藏
        TextView tv_contact_the_patient = helper.getView(R.id.tv_contact_the_patient);
        // 查看详情按钮 待接受：显示，已关闭：显示，未接受：显示，已完成：显示，执行中：显示
        TextView tv_view_details = helper.getView(R.id.tv_view_details);
        // 重新发送按钮 待接受：隐藏，已关闭：显示，未接受：显示，已完成：隐藏，执行中：隐藏
        TextView tv_resend = helper.getView(R.id.tv_resend);
        // 发送提醒按钮 待接受：显示，已关闭：隐藏，未接受：隐藏，已完成：隐藏，执行中：隐藏
        TextView tv_send_reminder = helper.getView(R.id.tv_send_reminder);
        // 计划状态显示 待接受，未接受，执行中，已完成，已关闭
        TextView tv_plan_status = helper.getView(R.id.tv_plan_status);
        // Each numbered case sets the badge's visibility, text, color and background together with
        // all four buttons, so a recycled row carries nothing over from the previous record.
        switch (item.visitStatus) {
            // Only a plan still waiting for acceptance offers the send-reminder button.
            case 1: // 待接受
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("待接受");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.cFF6C00));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_accepted_bg);
                tv_contact_the_patient.setVisibility(View.GONE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_send_reminder.setVisibility(View.VISIBLE);
                break;
            // An unaccepted plan can be resent but not reminded.
            case 2: // 未接受

                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("未接受");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.cF85849));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_not_accepted_bg);
                tv_contact_the_patient.setVisibility(View.GONE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.VISIBLE);
                tv_send_reminder.setVisibility(View.GONE);

                break;
            // Running and completed plans offer only the details button.
            case 3: // 执行中

                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("执行中");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.c2D65FF));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_execution_bg);
                tv_contact_the_patient.setVisibility(View.GONE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            case 4: // 已完成

                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("已完成");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.c16CC8D));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_completed_bg);
                tv_contact_the_patient.setVisibility(View.GONE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            // A closed plan, like an unaccepted one, offers resend.
            case 5: // 已关闭

                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("已关闭");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.color_c666666));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_close_bg);
                tv_contact_the_patient.setVisibility(View.GONE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.VISIBLE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            // Only the badge is hidden here; the four buttons are left as they were.
            default:
                tv_plan_status.setVisibility(View.GONE);
                break;
        }
    }


}
