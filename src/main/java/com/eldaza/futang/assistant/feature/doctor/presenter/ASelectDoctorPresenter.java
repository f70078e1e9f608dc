/*
 * Abstract presenter for choosing a doctor, bound to ISelectDoctorView: one call loads the doctor
 * list, another confirms a chosen doctor id.
 */
package com.eldaza.futang.assistant.feature.doctor.presenter;

import com.eldaza.futang.assistant.feature.doctor.view.ISelectDoctorView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ASelectDoctorPresenter extends ABasePresenter<ISelectDoctorView> {

    //获取医生列表
    public abstract void getListDoctor();
    //确认选择的医生
    public abstract void comfirmDoctor(int doctorId);
}
