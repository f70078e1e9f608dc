/*
 * Binds each follow-up task of a plan being edited into a card that holds its execution time, an
 * ordinal heading and a nested, non-scrolling list of task items backed by
 * CreateTaskProjectAdapter. Child clicks inside that list either go out through this class's own
 * OnItemChildClickListener as a numeric code with the task and item positions or, for delete
 * buttons, ask for confirmation and remove the item. The nested adapter works on the task bean's
 * own taskItemList, so removals change the plan data the caller holds. Callers register through
 * setOnItemChildClickListener, which takes this class's interface rather than the library listener
 * of the same name.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.utils.StringUtil;
import com.eldaza.futang.assistant.utils.dialog.AssistantDialogUtils;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;

import java.util.List;

public class CreateFollowUpTaskAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO, BaseViewHolder> {

    /**
     * Used for the nested layout managers, adapters and confirmation dialogs.
     */
    private Context mContext;

    public CreateFollowUpTaskAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO> taskListDTOS) {
        super(R.layout.view_create_follow_up_task_item, taskListDTOS);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO item) {

        TextView tvDeleteTask = helper.getView(R.id.tv_delete_task);

        // The first card hides its delete button and every later card shows it; both branches set
        // visibility because holders are recycled.
        if(helper.getAdapterPosition()==0){
            tvDeleteTask.setVisibility(View.GONE);
        }else{
            tvDeleteTask.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_execution_time, item.executionTimeCn);
        RecyclerView recyclerTaskProject = helper.getView(R.id.recycler_task_project);
        if (item.taskItemList != null) {
            recyclerTaskProject.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off for the nested list, so it does not scroll on its
            // own inside the outer list.
            recyclerTaskProject.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // This is the bean's own list, not a copy, so the removals below change the task data
            // directly.
            List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> doctorTaskItemList = item.taskItemList;

            // A new nested adapter is built on every bind and is given the task position as it is
            // at bind time.
            CreateTaskProjectAdapter createTaskProjectAdapter = new CreateTaskProjectAdapter(mContext, doctorTaskItemList, helper.getAdapterPosition());

            recyclerTaskProject.setAdapter(createTaskProjectAdapter);

            // Only these registered ids raise child clicks; any other id never reaches the switch
            // below.
            createTaskProjectAdapter.addChildClickViewIds(R.id.iamge_delete_task_type_care);
            createTaskProjectAdapter.addChildClickViewIds(R.id.lin_task_type_visit_mode, R.id.iamge_delete_task_type_visit);
            createTaskProjectAdapter.addChildClickViewIds(R.id.iamge_delete_task_type_article, R.id.lin_add_article);
            createTaskProjectAdapter.addChildClickViewIds(R.id.iamge_delete_task_type_medication_reminder, R.id.lin_add_drugs, R.id.lin_add_products);
            createTaskProjectAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Codes sent to the caller are 1001 for the visit-mode row, 1002 for adding an
                    // article, 1003 for drugs and 1004 for products, each with this task's
                    // position and the tapped item's position.
                    switch (view.getId()) {
                        case R.id.lin_task_type_visit_mode:
                            if (onItemChildClickListener != null) {
                                // getAdapterPosition is read at click time, so it reflects where
                                // the card is now rather than where it was at bind.
                                onItemChildClickListener.onItemChildClick(1001, helper.getAdapterPosition(), position);
                            }
                            break;
                        case R.id.iamge_delete_task_type_visit:
                            // On confirm, the item at the tapped position is removed when the list
                            // holds an item of taskType 3, and the nested list is then refreshed.
                            AssistantDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？",
                                    new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog) {
                                            boolean isDeleteVisit = false;
                                            for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                                if (3 == doctorTaskItemList.get(i).taskType) {
                                                    isDeleteVisit = true;
                                                    break;
                                                }
                                            }
                                            if (isDeleteVisit) {
                                                doctorTaskItemList.remove(position);                                            }
                                            createTaskProjectAdapter.replaceData(doctorTaskItemList);

                                        }
                                    });
                            break;
                        case R.id.iamge_delete_task_type_care:
                            // Same confirm flow as the visit delete, keyed on taskType 1.
                            AssistantDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？",
                                    new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog) {
                                            boolean isDeleteVisit = false;
                                            for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                                if (1 == doctorTaskItemList.get(i).taskType) {
                                                    isDeleteVisit = true;
                                                    break;
                                                }
                                            }
                                            if (isDeleteVisit) {
                                                doctorTaskItemList.remove(position);                                            }
                                            createTaskProjectAdapter.replaceData(doctorTaskItemList);

                                        }
                                    });
                            break;
                        case R.id.iamge_delete_task_type_article:
                            // Same confirm flow, keyed on taskType 2.
                            AssistantDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？",
                                    new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog) {
                                            boolean isDeleteVisit = false;
                                            for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                                if (2 == doctorTaskItemList.get(i).taskType) {
                                                    isDeleteVisit = true;
                                                    break;
                                                }
                                            }
                                            if (isDeleteVisit) {
                                                doctorTaskItemList.remove(position);                                            }
                                            createTaskProjectAdapter.replaceData(doctorTaskItemList);

                                        }
                                    });
                            break;
                        case R.id.iamge_delete_task_type_medication_reminder:
                            // Same confirm flow, keyed on taskType 4.
                            AssistantDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？",
                                    new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog) {
                                            boolean isDeleteVisit = false;
                                            for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                                if (4 == doctorTaskItemList.get(i).taskType) {
                                                    isDeleteVisit = true;
                                                    break;
                                                }
                                            }
                                            if (isDeleteVisit) {
                                                doctorTaskItemList.remove(position);                                            }
                                            createTaskProjectAdapter.replaceData(doctorTaskItemList);

                                        }
                                    });
                            break;
                        case R.id.lin_add_drugs:
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1003, helper.getAdapterPosition(), position);
                            }
                            break;
                        case R.id.lin_add_products:
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1004, helper.getAdapterPosition(), position);
                            }
                            break;
                        case R.id.lin_add_article:
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1002, helper.getAdapterPosition(), position);
                            }
                            break;
                    }
                }
            });

        } else {
            // Without an item list the nested view is hidden, and a later bind with items shows it
            // again.
            recyclerTaskProject.setVisibility(View.GONE);
        }

        // The heading uses the 1-based position through StringUtil.cvt, e.g. position 0 passes
        // cvt(1, true) into the fixed wording.
        helper.setText(R.id.tv_frequency_task, "第" + StringUtil.cvt(helper.getAdapterPosition() + 1, true) + "次任务");


    }

    //设置随访项目设置监听
    public interface OnItemChildClickListener {
        /**
         * type is one of the codes 1001 to 1004 above, position is the task card and indexPosition
         * is the item within its nested list.
         */
        void onItemChildClick(int type, int position, int indexPosition);
    }

    /**
     * Null until set; each forward above checks for null, so clicks made before a listener is set
     * are dropped.
     */
    private OnItemChildClickListener onItemChildClickListener;

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

}
