/*
 * Lists the tasks of a follow-up plan, one row per task. A row shows the task's execution time, a
 * nested list of its items drawn by SendTaskProjectAdapter, and an ordinal heading. The heading
 * comes from the row's adapter position, not from any field of the bean, so it follows the order
 * of the list.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.utils.StringUtil;

import java.util.List;

/**
 * Description:  下达随访任务列表适配器
 */

public class SendFollowUpTaskAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO, BaseViewHolder> {
    private Context mContext;

    public SendFollowUpTaskAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO> list) {
        super(R.layout.view_send_follow_up_task_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DefaultFollowUpTaskInfoBean.TaskListDTO item) {
        holder.setText(R.id.tv_execution_time, item.executionTimeCn);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_send_task_project);
            // A null taskItemList clears the nested view, so a recycled row does not keep
            // showing the previous task's items.
            if (item.taskItemList != null){
                // A new layout manager and adapter are created on every bind, so the nested list
                // always matches the current item.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemList = item.taskItemList;

                SendTaskProjectAdapter sendTaskProjectAdapter = new SendTaskProjectAdapter(mContext, taskItemList);
                recyclerView.setAdapter(sendTaskProjectAdapter);
            } else {
                recyclerView.setAdapter(null);
            }

        // The position is zero-based, so the first row passes 1 and the third passes 3 to
        // StringUtil.cvt, and the result is wrapped as 第…次任务.
        holder.setText(R.id.tv_frequency_task, "第" + StringUtil.cvt(holder.getAdapterPosition() + 1, true) + "次任务");
    }


}
