/*
 * Carries a plan title, two plan ids and an isReGive flag that defaults to false.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class RongFuTangPlanVisitGiveBean {

    /**
     * planTitle : 11111
     * patientPlanId : 200
     * doctorPlanId : 200
     */

    public String planTitle;
    public int patientPlanId;
    public int doctorPlanId;

    public boolean isReGive; // 是否允许重新发起计划

}
