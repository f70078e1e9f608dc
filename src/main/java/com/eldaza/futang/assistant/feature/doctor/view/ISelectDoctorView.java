/*
 * View contract the doctor-selection presenter drives: it receives the doctor list, a
 * confirm-success signal, and loading start and stop around each request.
 */
package com.eldaza.futang.assistant.feature.doctor.view;

import com.eldaza.futang.assistant.feature.doctor.bean.DoctorInfoBean;
import com.eldaza.futang.common.base.IBaseView;

import java.util.List;

public interface ISelectDoctorView extends IBaseView {


    void setDoctorInfoBeanList(List<DoctorInfoBean> getDoctorInfoResBeanList);

    void serConfirmDoctorSuccess();
    
    void onStartLoading();
    
    void onStopLoading();
}
