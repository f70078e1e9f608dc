/*
 * Renders one item of a follow-up task in one of four layouts chosen by taskType. Type 1 shows the
 * care block with enjoin's summary, 2 a nested article list, 3 a visit block filled from notice,
 * and 4 a reminder block with its tip and a combined list of drugs and health products. Each
 * branch shows its own block and hides the other three, so a recycled row never shows two blocks.
 * Content comes from item.getContentEntity(), and each branch reads only the part that matches its
 * type. Any other taskType changes nothing, leaving the row as its previous binding set it.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 随访任务项目
 */
public class SendTaskProjectAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO, BaseViewHolder> {
    private Context mContext;
    private Gson gson;

    public SendTaskProjectAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> list) {
        super(R.layout.view_send_follow_up_task_project_item, list);
        mContext = context;
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder holder, DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO item) {


        // setGone with true hides a block and with false shows it. Care is type 1 and must have an
        // enjoin part in its content.
        if (1 == item.taskType) {
            holder.setGone(R.id.lin_task_type_care, false);
            holder.setGone(R.id.lin_task_type_article, true);
            holder.setGone(R.id.lin_task_type_visit, true);
            holder.setGone(R.id.lin_task_type_reminder, true);
            TextView tvTaskCare = (TextView) holder.getView(R.id.tv_task_type_care);
            tvTaskCare.setText(item.getContentEntity().enjoin.getSummary());
        } else if (3 == item.taskType) {
            holder.setGone(R.id.lin_task_type_care, true);
            holder.setGone(R.id.lin_task_type_article, true);
            holder.setGone(R.id.lin_task_type_visit, false);
            holder.setGone(R.id.lin_task_type_reminder, true);

            TextView tvTaskTypeVisitTask = (TextView) holder.getView(R.id.tv_task_type_visit_task);
            TextView tvTaskTypeVisitExplain = (TextView) holder.getView(R.id.tv_task_type_visit_explain);
            TextView tvTaskTypeVisitRisk = (TextView) holder.getView(R.id.tv_task_type_visit_risk);

            // The visit mode text comes straight from notice.typeCn. The three TextViews below
            // take inspect, summary and risk from the same notice.
            holder.setText(R.id.tv_task_type_visit_mode, item.getContentEntity().notice.typeCn);
            tvTaskTypeVisitTask.setText(item.getContentEntity().notice.getInspect());
            tvTaskTypeVisitExplain.setText(item.getContentEntity().notice.getSummary());
            tvTaskTypeVisitRisk.setText(item.getContentEntity().notice.getRisk());
        } else if (2 == item.taskType) {
            holder.setGone(R.id.lin_task_type_care, true);
            holder.setGone(R.id.lin_task_type_article, false);
            holder.setGone(R.id.lin_task_type_visit, true);
            holder.setGone(R.id.lin_task_type_reminder, true);

            RecyclerView mArticleRecycler = (RecyclerView) holder.getView(R.id.recycler_send_task_type_article);
            mArticleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh adapter over the content's articleList is attached on every bind, so a
            // recycled row shows only the current articles.
            MyPlanArticleAdapter myPlanArticleAdapter = new MyPlanArticleAdapter(mContext, item.getContentEntity().articleList, 0);
            mArticleRecycler.setAdapter(myPlanArticleAdapter);
        } else if (4 == item.taskType) {
            holder.setGone(R.id.lin_task_type_care, true);
            holder.setGone(R.id.lin_task_type_article, true);
            holder.setGone(R.id.lin_task_type_visit, true);
            holder.setGone(R.id.lin_task_type_reminder, false);

            holder.setText(R.id.tv_task_type_reminder_tips, item.getContentEntity().reminder.medicalRemind);
            // Drugs are added first and health products after, and either list is skipped when
            // null. For example, 2 drugs and 1 product give 3 rows in that order.
            List<MyPlanGoodInfoBean> mGoodList = new ArrayList<>();
            if (item.getContentEntity().reminder.drug != null) {
                mGoodList.addAll(item.getContentEntity().reminder.drug);
            }

            if (item.getContentEntity().reminder.health_product != null) {
                mGoodList.addAll(item.getContentEntity().reminder.health_product);
            }

            RecyclerView mRemindRecycler = (RecyclerView) holder.getView(R.id.recycler_send_task_type_reminder);
            // When both lists are absent or empty the nested view is hidden rather than left
            // empty. The VISIBLE call undoes that hiding on a recycled row.
            if (mGoodList.size() > 0) {
                mRemindRecycler.setVisibility(View.VISIBLE);
                mRemindRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                MyPlanDrugsAdapter myPlanDrugsAdapter = new MyPlanDrugsAdapter(mContext, mGoodList);
                mRemindRecycler.setAdapter(myPlanDrugsAdapter);
            } else {
                mRemindRecycler.setVisibility(View.GONE);
            }
        }


    }
}
