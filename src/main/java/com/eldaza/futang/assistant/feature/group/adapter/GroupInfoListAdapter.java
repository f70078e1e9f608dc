/*
 * Shows one row per grouped patient: the avatar, name, age and gender text, then either a single
 * line of labels or a plain info text. If tag verification is enabled and the patient is
 * unverified, convert builds a label list that starts with an unverified marker. In every other
 * case it hands off to setViewData, which uses subInfoShowType to choose between labels and text.
 * Both paths fill the same flow layout with a one-line limit. After a 200 ms delay on the
 * main-looper handler, each path shows an ellipsis view if the layout reports more than one line.
 */
package com.eldaza.futang.assistant.feature.group.adapter;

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
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoListAdapter extends BaseQuickAdapter<GroupPatientInfoBean, BaseViewHolder> {
    private android.content.Context mContext;

    /**
     * Bound to the main looper, so the delayed line-count checks run on the UI thread after the
     * flow layout has been given its labels.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public GroupInfoListAdapter(Context context, List<GroupPatientInfoBean> data) {
        super(R.layout.view_group_info_item,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupPatientInfoBean item) {
        if (null != item) {
            GlideUtils.loadPatImage(mContext,item.patAvatar,(CircleImageView) holder.getView(R.id.ivHeader));
            holder.setText(R.id.tvPatName,item.patName)
                    .setText(R.id.tvAge,item.patAge)
                    .setText(R.id.tvSex, DbDataTransformer.getGender(item.patGender));
            // A new list is built for each bind, so labels from a recycled row never carry over;
            // both branches append to this list.
            List<CollectKeyValueBean> selectLabels = new ArrayList<>();
            LinearLayout linFlow = holder.getView(R.id.lin_Flow);
            TextView tvDegree = holder.getView(R.id.tv_degree);
            MyCollectDetailFlowLayout mCaseItemLabelFl = holder.getView(R.id.case_item_label_fl);
            LinearLayout mLabelsView = holder.getView(R.id.lin_tags_ellipsis);
            // Example: tagVerifyEnable 1 with verified 0 puts the unverified label (type 7) first.
            // Disease labels (type 2) and custom labels (type 3) follow only when subInfoShowType
            // is 1. Any other combination goes to setViewData.
            if (1 == item.tagVerifyEnable && item.verified == 0) {
                selectLabels.add(0, new CollectKeyValueBean(7, "未核验"));
                linFlow.setVisibility(View.VISIBLE);
                tvDegree.setVisibility(View.GONE);
                if (item.subInfoShowType == 1) {
                    if (item.diseaseLabels != null) {
                        for (String icdName : item.diseaseLabels) {
                            selectLabels.add(new CollectKeyValueBean(2, icdName));
                        }
                    }
                    if (item.customLabels != null) {
                        for (String customName : item.customLabels) {
                            selectLabels.add(new CollectKeyValueBean(3, customName));
                        }
                    }
                }
                // Limits the flow to one line; the line count read in the delayed runnable decides
                // whether the ellipsis view appears.
                mCaseItemLabelFl.setMaxLine(1);
                mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, selectLabels);
                // Fires 200 ms later. More than one line makes the ellipsis view visible;
                // otherwise it becomes INVISIBLE, which keeps its layout space rather than
                // collapsing it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCaseItemLabelFl.getLines() > 1) {
                            mLabelsView.setVisibility(View.VISIBLE);
                        } else {
                            mLabelsView.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 200);
            } else {
                setViewData(item,selectLabels,holder);
            }
        }
    }

    /**
     * Handles rows outside the unverified-tag case. subInfoShowType 1 shows disease and custom
     * labels in the flow view. Any other value hides the flow and shows txtInfo in the degree text
     * with the default title colour.
     */
    private void setViewData(GroupPatientInfoBean item, List<CollectKeyValueBean> selectLabels,
                               BaseViewHolder holder) {
        LinearLayout linFlow = holder.getView(R.id.lin_Flow);
        TextView tvDegree = holder.getView(R.id.tv_degree);
        MyCollectDetailFlowLayout mCaseItemLabelFl = holder.getView(R.id.case_item_label_fl);
        LinearLayout mLabelsView = holder.getView(R.id.lin_tags_ellipsis);

        if (item.subInfoShowType == 1) {
            linFlow.setVisibility(View.VISIBLE);
            tvDegree.setVisibility(View.GONE);
            if (item.diseaseLabels != null) {
                for (String icdName : item.diseaseLabels) {
                    selectLabels.add(new CollectKeyValueBean(2, icdName));
                }
            }
            if (item.customLabels != null) {
                for (String customName : item.customLabels) {
                    selectLabels.add(new CollectKeyValueBean(3, customName));
                }
            }
        } else {
            linFlow.setVisibility(View.GONE);
            tvDegree.setVisibility(View.VISIBLE);
            tvDegree.setText(item.txtInfo);
            tvDegree.setTextColor(mContext.getResources().getColor(R.color.color_default_title_text));
        }
        // In the text branch selectLabels is still empty at this point, so the flow layout is
        // filled with an empty list before the delayed line check runs.
        mCaseItemLabelFl.setMaxLine(1);
        mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, selectLabels);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCaseItemLabelFl.getLines() > 1) {
                    mLabelsView.setVisibility(View.VISIBLE);
                } else {
                    mLabelsView.setVisibility(View.INVISIBLE);
                }
            }
        }, 200);
    }
}
