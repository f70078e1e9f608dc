/*
 * Fills one patient card per PatientReportBean with name, age, gender text from DbDataTransformer,
 * wait time and avatar. Disease, custom and group tags are merged into one CollectKeyValueBean
 * list with types 2, 3 and 4. That list is drawn in a flow layout capped at two lines. A
 * main-thread Handler then checks the laid-out line count after a delay to decide whether the
 * ellipsis marker appears.
 */
package com.eldaza.futang.assistant.feature.report.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.GlideUtils;
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class PatientReportAdapter extends BaseQuickAdapter<PatientReportBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Bound to the main looper, so the delayed line-count check touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public PatientReportAdapter(Context context, List<PatientReportBean> data) {
        super(R.layout.view_patient_report_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PatientReportBean item) {
        holder.setText(R.id.tv_name, item.patName)
                .setText(R.id.tv_age, item.patAge)
                .setText(R.id.tv_sex, DbDataTransformer.getGender(item.patGender))
                .setText(R.id.tv_time, item.waitTime);
        GlideUtils.loadPatImage(mContext, item.patAvatar, (CircleImageView) holder.getView(R.id.mine_avatar_iv));
        //隐藏状态名
        holder.setVisible(R.id.tvStatusName, false);
        //处理标签
        List<CollectKeyValueBean> keyLables = new ArrayList<>();
        // Disease tags (type 2) are added before custom tags (type 3), so they come first in the
        // flow layout.
        if(item.diseaseTags != null){
            for (int i = 0; i < item.diseaseTags.size();i++){
                keyLables.add(new CollectKeyValueBean(2, item.diseaseTags.get(i)));
            }
        }

        if(item.customTags != null){
            for (int i = 0; i < item.customTags.size();i++){
                keyLables.add(new CollectKeyValueBean(3, item.customTags.get(i)));
            }
        }


        // This check runs before group tags are appended, so only disease or custom tags hide the
        // info text. For example, a patient with only group tags and a non-empty info still sees
        // the info line.
        TextView tvOther = holder.getView(R.id.tv_Other);
        if (keyLables.size() > 0) {
            tvOther.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.info)) {
                tvOther.setVisibility(View.VISIBLE);
                tvOther.setText(item.info);
            } else {
                tvOther.setVisibility(View.GONE);
            }
        }


        if(item.groupTags != null){
            for (int i = 0; i < item.groupTags.size();i++){
                keyLables.add(new CollectKeyValueBean(4, item.groupTags.get(i)));
            }
        }
        LinearLayout linTabs = holder.getView(R.id.lin_tabs);

        MyCollectDetailFlowLayout patientReportFl = holder.getView(R.id.patient_report_fl);

        LinearLayout linTagsEllipsis = holder.getView(R.id.lin_tags_ellipsis);

        // An empty tag list hides the whole tag row, and no delayed check is posted.
        if (keyLables.size() == 0) {
            linTabs.setVisibility(View.GONE);
        } else {
            linTabs.setVisibility(View.VISIBLE);
            patientReportFl.setMaxLine(2);
            //先把全部标签显示出来，用handler延迟200毫秒来判断行数是否大于2行
            patientReportFl.setFlowLayout(R.layout.view_case_item_tv, keyLables);
            // The line count is only known after the flow layout has measured its children, hence
            // the 200 ms delay. More than two lines shows the ellipsis. Otherwise the ellipsis is
            // INVISIBLE, so it still keeps its space.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (patientReportFl.getLines() > 2) {
                        linTagsEllipsis.setVisibility(View.VISIBLE);
                    } else {
                        linTagsEllipsis.setVisibility(View.INVISIBLE);
                    }
                }
            }, 200);
        }


    }
}
