/*
 * Binds one row per patient in a group list: avatar, a name cut by limitText to 4, age, gender, a
 * selected or unselected check icon, and a single-line flow of tags. The tags depend on whether
 * the patient still awaits verification. Both paths limit the flow to one line. Then, 200 ms later
 * on the main thread, they show the ellipsis view only if the flow layout reports more than one
 * line. One main-looper handler, shared by all rows, runs these delayed checks.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.utils.DbDataTransformer;
import com.eldaza.futang.assistant.utils.GlideUtils;
import com.eldaza.futang.assistant.utils.StringUtil;
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class PatientGroupListAdapter extends BaseQuickAdapter<GroupPatientInfoBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Bound to the main looper so the delayed visibility changes run on the UI thread.
     */
    private Handler mHandler;

    public PatientGroupListAdapter(Context context, List<GroupPatientInfoBean> data) {
        super(R.layout.view_group_patient_list_item, data);
        this.mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPatientInfoBean item) {
        // 患者头像
        CircleImageView head = helper.getView(R.id.ivHeader);
        GlideUtils.loadPatImage(mContext, item.patAvatar, head);

        helper.setText(R.id.tvPatName, StringUtil.limitText(item.patName, 4));

        helper.setText(R.id.tvAge, item.patAge);

        helper.setText(R.id.tvSex, DbDataTransformer.getGender(item.patGender));

        LinearLayout lin_Flow = helper.getView(R.id.lin_Flow);
        TextView tv_degree = helper.getView(R.id.tv_degree);
        MyCollectDetailFlowLayout mCaseItemLabelFl = helper.getView(R.id.case_item_label_fl);
        LinearLayout linTagsEllipsis = helper.getView(R.id.lin_tags_ellipsis);

        // Both states set the icon, so a recycled row never keeps the previous patient's selection
        // mark.
        if (item.isSelect) {
            helper.setBackgroundResource(R.id.image_select, R.mipmap.ic_dialog_selected);
        } else {
            helper.setBackgroundResource(R.id.image_select, R.mipmap.ic_dialog_un_selected);
        }

        List<CollectKeyValueBean> mCaseTags = new ArrayList<>();

        //开启核验且未核验的患者，首个标签显示未核验
        if (1 == item.tagVerifyEnable && item.verified == 0) {
            mCaseTags.add(0, new CollectKeyValueBean(7, "未核验"));
            lin_Flow.setVisibility(View.VISIBLE);
            tv_degree.setVisibility(View.GONE);

            if (item.subInfoShowType == 1) {
                if (item.diseaseLabels != null) {
                    for (String diseaseLabel : item.diseaseLabels) {
                        mCaseTags.add(new CollectKeyValueBean(2, diseaseLabel));
                    }
                }

                if (item.customLabels != null) {
                    for (String customLabel : item.customLabels) {
                        mCaseTags.add(new CollectKeyValueBean(3, customLabel));
                    }
                }
            }

            // The delay gives the flow layout time to lay out before getLines is read. INVISIBLE
            // rather than GONE keeps the ellipsis view's space when the tags fit on one line.
            mCaseItemLabelFl.setMaxLine(1);
            mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, mCaseTags);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCaseItemLabelFl.getLines() > 1) {
                        linTagsEllipsis.setVisibility(View.VISIBLE);
                    } else {
                        linTagsEllipsis.setVisibility(View.INVISIBLE);
                    }
                }
            }, 200);

        } else {
            //展示病种标签,自定义标签
            setData(item, mCaseTags, lin_Flow, tv_degree, mCaseItemLabelFl, linTagsEllipsis);

        }
    }

    /**
     * Handles patients outside the unverified case. With subInfoShowType 1 it shows disease
     * labels, then custom labels, in the flow. With any other value it hides the flow and shows
     * txtInfo instead, yet still passes the empty tag list to the flow layout and runs the same
     * delayed ellipsis check.
     */
    private void setData(GroupPatientInfoBean item, List<CollectKeyValueBean> mCaseTags, LinearLayout lin_Flow, TextView tv_degree, MyCollectDetailFlowLayout mCaseItemLabelFl, LinearLayout linTagsEllipsis) {
        if (item.subInfoShowType == 1) {
            lin_Flow.setVisibility(View.VISIBLE);
            tv_degree.setVisibility(View.GONE);

            if (item.diseaseLabels != null) {
                for (String diseaseLabel : item.diseaseLabels) {
                    mCaseTags.add(new CollectKeyValueBean(2, diseaseLabel));
                }
            }

            if (item.customLabels != null) {
                for (String customLabel : item.customLabels) {
                    mCaseTags.add(new CollectKeyValueBean(3, customLabel));
                }
            }

        } else {
            lin_Flow.setVisibility(View.GONE);
            tv_degree.setVisibility(View.VISIBLE);
            tv_degree.setText(item.txtInfo);
            tv_degree.setTextColor(mContext.getResources().getColor(R.color.c2D65FF));
        }


        mCaseItemLabelFl.setMaxLine(1);
        mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, mCaseTags);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCaseItemLabelFl.getLines() > 1) {
                    linTagsEllipsis.setVisibility(View.VISIBLE);
                } else {
                    linTagsEllipsis.setVisibility(View.INVISIBLE);
                }
            }
        }, 200);

    }

}
