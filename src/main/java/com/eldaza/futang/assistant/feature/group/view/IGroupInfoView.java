/*
 * Callbacks for a screen listing the patients of a group: loading and refresh control, paged
 * patient data, the group list, and the results of adding a group and assigning a patient to one.
 */
package com.eldaza.futang.assistant.feature.group.view;

import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface IGroupInfoView extends IBaseView {
    void onStartLoading();
    void onStopLoading();
    void setDataList(List<GroupPatientInfoBean> list);    void setOnStopRefresh();
    void setNoMoreData(boolean isNoMoreData);
    void onGetGroupListSuccess(List<GroupsBean> list);
    void onAddGroupSuccess();
    void setPatGroupingSuccess();
    void setPatDoctorGroupData(List<PatDoctorGroupBean> patientList);
}
