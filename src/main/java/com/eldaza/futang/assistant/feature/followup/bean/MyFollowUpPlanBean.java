/*
 * Plan summary with two int counters, a dept id and name, a list of SelectDiseaseBean and two
 * description strings, all as public fields.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class MyFollowUpPlanBean {
    /**
     * planId : 14094
     * planTitle : 医生诊所方案
     * uniDeptId : 32
     * uniDeptName : 全科
     */

    public int planId;
    public String planTitle;
    public int giveTotalCnt;
    public int giveDoingCnt;
    public int uniDeptId;
    public String uniDeptName;
    public List<SelectDiseaseBean> diseases; // 标签
    public String createDesc;
    public String updateDesc;
}
