/*
 * Lists patient groups, each with a name, a member count, a group check icon and a collapsible
 * nested list of its members. isOnClickSelect chooses the arrow icon and whether the nested list
 * is shown, and this adapter only reads it. Each bind builds a fresh SelectPatientListAdapter over
 * the group's members. A tap on a member's lin_select flips that member's isSelect, then
 * recomputes the group's isSelect from all members and refreshes both lists. All selection state
 * lives in the beans, which both adapter levels read and write.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;

import java.util.List;

/**
 * Package:com.eldaza.futang.assistant.feature.followup.adapter
 * Description: 选择分组列表适配器
 */

public class SelectGroupAdapter extends BaseQuickAdapter<PatientGroupMemberBean.GroupListBean, BaseViewHolder> {
    private Context mContext;

    public SelectGroupAdapter(Context context, List<PatientGroupMemberBean.GroupListBean> list) {
        super(R.layout.group_list_select_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PatientGroupMemberBean.GroupListBean item) {
        holder.setText(R.id.tv_group_name, item.name);
        // The count is wrapped in parentheses, so a groupNum of 5 shows as (5).
        holder.setText(R.id.tv_pat_num, "(" + item.groupNum + ")");
        ImageView imageSelect = (ImageView) holder.getView(R.id.image_select);
        if (item.isSelect) {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_selected);
        } else {
            imageSelect.setBackgroundResource(R.mipmap.ic_dialog_un_selected);
        }

        ImageView imageRight = (ImageView) holder.getView(R.id.image_right);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.patient_RecycleView);
        // Expanded groups get the up arrow and a visible member list; collapsed ones get the down
        // arrow and GONE, which frees the space in the row.
        if (item.isOnClickSelect) {
            imageRight.setBackgroundResource(R.mipmap.ic_arrow_top);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            imageRight.setBackgroundResource(R.mipmap.ic_arrow_down);
            recyclerView.setVisibility(View.GONE);
        }

        // A new layout manager and child adapter are built on every bind. When groupMembers is
        // null or empty the nested adapter is cleared, so a recycled row shows no earlier patients.
        if (item.groupMembers != null && item.groupMembers.size() > 0) {
            List<GroupPatientInfoBean> groupMembers = item.groupMembers;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The nested adapter is given groupMembers, the same list the click handler below
            // edits through item.groupMembers, so its refresh shows those edits.
            SelectPatientListAdapter selectPatientListAdapter = new SelectPatientListAdapter(mContext, groupMembers);
            recyclerView.setAdapter(selectPatientListAdapter);

            // Registering lin_select is what lets onItemChildClick fire for that view; without it,
            // taps on a member do nothing.
            selectPatientListAdapter.addChildClickViewIds(R.id.lin_select);
            selectPatientListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.lin_select) {
                        // Toggles the tapped member in the bean itself; position indexes
                        // groupMembers because the nested adapter was built on that list.
                        if (item.groupMembers.get(position).isSelect) {
                            item.groupMembers.get(position).isSelect = false;
                        } else {
                            item.groupMembers.get(position).isSelect = true;
                        }
                        // Redraws the member rows so the tapped member's check icon changes.
                        selectPatientListAdapter.notifyDataSetChanged();

                        // the group is selected only when all of its members are
                        int selectCount = 0;
                        for (int i = 0; i < groupMembers.size(); i++) {
                            if (groupMembers.get(i).isSelect) {
                                selectCount++;
                            }
                        }
                        // For example, with 3 members all selected the group is marked, and
                        // deselecting one gives 2 of 3, which unmarks it.
                        if (selectCount == groupMembers.size()) {
                            item.isSelect = true;
                        } else {
                            item.isSelect = false;
                        }
                        // Refreshes the outer list so the group icon matches. This rebinds every
                        // group row, which also rebuilds every nested adapter and its listener.
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            recyclerView.setAdapter(null);
        }
    }

}
