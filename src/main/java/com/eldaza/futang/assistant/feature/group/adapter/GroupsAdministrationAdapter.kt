/*
 * Binds each group to a groups_patient_list_item row and sets only the name. The list is copied
 * with toMutableList, so later changes to the caller's list don't reach the adapter.
 */
package com.eldaza.futang.assistant.feature.group.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean

class GroupsAdministrationAdapter(groupListBeans: List<GroupsBean>?)
    : BaseQuickAdapter<GroupsBean, BaseViewHolder>(R.layout.groups_patient_list_item, groupListBeans?.toMutableList()) {
    override fun convert(viewHolder: BaseViewHolder, bean: GroupsBean) {
        viewHolder.setText(R.id.name, bean.name)
    }
}
