/*
 * Wraps one private int doctorPlanId behind a getter and setter; it reads 0 until set.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class SavePlanResultBean {


    /**
     * doctorPlanId : 174
     */

    private int doctorPlanId;

    public int getDoctorPlanId() {
        return doctorPlanId;
    }

    public void setDoctorPlanId(int doctorPlanId) {
        this.doctorPlanId = doctorPlanId;
    }
}
