/*
 * Callbacks a medical-record screen implements so its presenter can hand back results. They cover
 * loading start and stop, the full record detail, and verified base info, group and label data.
 * They also cover a success signal for each save or add, plus the team group and custom label
 * lists. The interface only declares these; which thread calls them, and in what order, is up to
 * the AMedicalRecordskPresenter implementation.
 */
package com.eldaza.futang.assistant.feature.patient.view;

import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.assistant.feature.patient.bean.CustomLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatDoctorLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatInfoBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatientRecordDetailBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IMedicalRecordskView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void acceptSuccess();

    void refuseSuccess();

    void inviteSuccess();

    /**
     * Receives the whole record detail bean in one call rather than field by field.
     */
    void setData(PatientRecordDetailBean detailBean);

    /**
     * 设置经医生验证病人基础数据
     */
    void setPatBaseInfoData(PatInfoBean infoList);

    /**
     * 设置经医生验证病人团队分组数据
     */
    void setPatDoctorGroupData(List<PatDoctorGroupBean> infoList);

    /**
     * 设置经医生验证病人标签数据
     */
    void setPatDoctorLabelData(PatDoctorLabelBean bean);

    /**
     * 设置病人标签成功
     */
    void setPatTagsSuccess();
    /**
     * 设置病人分组成功
     */
    void setPatGroupingSuccess();
    /**
     * 设置病人备注成功
     */
    void setPatRemarkSuccess();


    /**
     * 新增分组成功
     */
    void onAddGroupSuccess();

    /**
     * 新增自定义标签成功
     */
    void onAddCustomLabelSuccess();

    /**
     * 获取团队分组列表
     */
    void onGetGroupListSuccess(List<GroupsBean> result);

    /**
     * 设置自定义标签列表
     */
    void onSetCustomLabelSuccess(List<CustomLabelBean> list);




}
