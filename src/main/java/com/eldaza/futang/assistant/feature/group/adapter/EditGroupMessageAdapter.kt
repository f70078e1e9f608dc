/*
 * Binds each edit-message entry to an edit_group_message_list_item row and fills only the title.
 * The list is copied with toMutableList, and a null list reaches the base adapter as null.
 */
package com.eldaza.futang.assistant.feature.group.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean

class EditGroupMessageAdapter(editMessageBean: List<EditMessageBean>?)
    : BaseQuickAdapter<EditMessageBean, BaseViewHolder>(R.layout.edit_group_message_list_item, editMessageBean?.toMutableList()) {
    override fun convert(viewHolder: BaseViewHolder, bean: EditMessageBean) {
        viewHolder.setText(R.id.tv_title, bean.title)
    }
}
