/*
 * Contract for a screen that shows and hides loading and receives group membership data as one
 * PatientGroupMemberBean.
 */
package com.eldaza.futang.assistant.feature.followup.view;

import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;
import com.eldaza.futang.common.base.IBaseView;

public interface IPatientView extends IBaseView {

    void onStartLoading();
    void onStopLoading();
    void setGroupListData(PatientGroupMemberBean bean);
}
