package com.eldaza.futang.assistant.feature.followup.bean;

public class PatientListInfoBean {

    public int visitStatus;  // 2:已完成 3:待反馈 4:待服药 5:已过期 16:已终止
    public String patientAge;
    public int patientGender;
    public int patientId;
    /**
     * Separate ids, matching the same-named fields of DefaultFollowUpTaskInfoBean.
     */
    public int doctorPlanId;
    public int patientPlanId;
    public String patientName;
    public String visitStatusSummaryShow; // "已完成智能随访" "去审核" "已完成门诊" "已过期" "复诊提醒" "已作废"
    public String planTitle;
    public String visitStatusTimeShow;
}
