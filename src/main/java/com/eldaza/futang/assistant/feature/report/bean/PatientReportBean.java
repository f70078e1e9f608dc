/*
 * Public-field data holder for one patient row. It is filled from the getCheckInOrdersList
 * response and read by both report adapters.
 */
package com.eldaza.futang.assistant.feature.report.bean;

import java.util.List;

public class PatientReportBean {

    public int patId;
    public String patName;
    public String patAvatar;
    public String shortName;
    public int patGender;
    public String patAge;
    public String patIdentify;
    public String area;
    public int sessionId;
    public int sessionType;
    public int sessionStatus;
    public long lastMsgTime;
    public String lastMsgTimeLabel;
    public int lastMsgStatus;
    public String lastMsgLabel;
    public String msgSourceLabel;
    public String info;
    public String orderId;
    public String serviceId;
    public int doctorType;
    public String orderStatus;
    public String waitTime;
    /**
     * Any of these three tag lists may be null. PatientReportAdapter skips a null list when
     * merging tags.
     */
    public List<String> diseaseTags;
    public List<String> groupTags;
    public List<String> customTags;
    //最近时间
    public String updateTime;
    //状态
    public int inqStatus;
    public String targetId;

}
