/*
 * Binds each DoctorInfoBean to one row of a doctor-selection list. It loads the avatar, fills in
 * the name, title, department and hospital, and shows the service-status label only when
 * serverStatus is 1. The row is painted highlighted or plain according to isSelect, and the
 * adapter itself never changes that flag.
 */
package com.eldaza.futang.assistant.feature.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldaza.futang.assistant.R
import com.eldaza.futang.assistant.feature.doctor.bean.DoctorInfoBean
import com.eldaza.futang.assistant.utils.GlideUtils
import com.eldaza.futang.assistant.utils.StringUtil
import com.eldaza.futang.assistant.weight.CircleImageView

/**
 *    desc: 服务医生adapter
 */
class SelectServiceDoctorAdapter(data: MutableList<DoctorInfoBean>?) :
    BaseQuickAdapter<DoctorInfoBean, BaseViewHolder>(R.layout.item_select_service_doctor_view, data) {

    override fun convert(holder: BaseViewHolder, item: DoctorInfoBean) {
        GlideUtils.loadDoctorImage(context, item.doctorAvatar,
            holder.getView<CircleImageView>(R.id.doctorAvatar_CircleImageView)
        )
        // The name and the title both go through StringUtil.limitText with a limit of 3. The
        // status label is gone for any serverStatus other than 1, including the default 0.
        holder.setText(R.id.tv_doctor_name, StringUtil.limitText(item.doctorName, 3))
            .setText(R.id.tv_doctor_proTitle, StringUtil.limitText(item.proTitle, 3))
            .setText(R.id.tv_doctor_dept, item.deptName + " " + item.hospName)
            .setGone(R.id.tv_doctor_serverStatus, item.serverStatus != 1)

        // Both branches set the background color and the icon because holders are recycled: a row
        // skipped by either set would keep the previous item's look.
        if (item.isSelect) {
            holder.setBackgroundColor(
                R.id.lin_select_bg,
                context.resources.getColor(R.color.cEDF5FE)
            )
            holder.setBackgroundResource(R.id.image_doctor_select, R.mipmap.ic_dialog_selected)
        }else{
            holder.setBackgroundResource(R.id.image_doctor_select, R.mipmap.ic_dialog_un_selected)
            holder.setBackgroundColor(R.id.lin_select_bg, context.resources.getColor(R.color.white))
        }
    }
}
