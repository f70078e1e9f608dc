/*
 * Binds a patient's group entries to groups_patient_list_item rows, the same layout the group
 * administration list uses, filling both the name and a member count.
 */
package com.eldaza.futang.assistant.feature.group.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean

class GroupsPatientAdapter(groupListBeans: List<PatientGroupMemberBean.GroupListBean>?)
    : BaseQuickAdapter<PatientGroupMemberBean.GroupListBean, BaseViewHolder>(R.layout.groups_patient_list_item, groupListBeans?.toMutableList()) {
    override fun convert(viewHolder: BaseViewHolder, bean: PatientGroupMemberBean.GroupListBean) {
        // The count text is groupNum followed by 人, so a groupNum of 5 shows as "5人".
        viewHolder.setText(R.id.name, bean.name)
                .setText(R.id.tv_message_num, bean.groupNum.toString() + "人")
    }
}
