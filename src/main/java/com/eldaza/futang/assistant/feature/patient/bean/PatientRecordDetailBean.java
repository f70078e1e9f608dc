/*
 * Holds one patient record's detail as plain mutable fields, with a getter and setter pair for
 * each and no validation or derived values. It is the type IMedicalRecordskView.setData receives.
 * Implementing Serializable lets Java serialization write it, for example into Intent extras. Int
 * fields read 0 and object fields read null until set, so a caller cannot tell an unset flag from
 * an explicit 0.
 */
package com.eldaza.futang.assistant.feature.patient.bean;

import java.io.Serializable;
import java.util.List;

public class PatientRecordDetailBean implements Serializable {


    /**
     * Kept as a String, the same type the presenter's acceptReport and refuseReport take as
     * orderId.
     */
    private String orderId;
    private int buttomLayout;
    private String avatar;
    /**
     * Same int type as the patId parameter of the presenter's per-patient load and save calls.
     */
    private int patId;
    private String patName;
    private int gender;
    /**
     * Age is kept as text rather than a number, so it is stored exactly as received, with no
     * parsing or range check.
     */
    private String age;
    private String area;
    private String remark;
    /**
     * Int flag of the same type as the collected argument of the presenter's setPatGroup; 0 until
     * set.
     */
    private int collected;
    private int groupShowEnable;
    /**
     * The three list fields default to null, not to empty lists, so readers must check for null
     * before iterating.
     */
    private List<String> diseaseTags;
    private List<String> customTags;
    private List<String> groups;
    private int checkinApply;
    private int checkinUser;
    private String parentName;
    private String parentPhone;
    private int patType;
    /**
     * userid is a String while patId is an int. The two are stored separately and never checked
     * against each other.
     */
    private String userid;
    private int medCardId;
    private int chating;
    private int hospId;

    private int verified;
    private int tagVerifyEnable;
    // 用户平台区分
    private int userPlatform;

    public int getUserPlatform() {
        return userPlatform;
    }

    /**
     * Setters overwrite without checks, so any int, including a negative one, is accepted as is.
     */
    public void setUserPlatform(int userPlatform) {
        this.userPlatform = userPlatform;
    }

    public int getTagVerifyEnable() {
        return tagVerifyEnable;
    }

    public void setTagVerifyEnable(int tagVerifyEnable) {
        this.tagVerifyEnable = tagVerifyEnable;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public int getChating() {
        return chating;
    }

    public void setChating(int chating) {
        this.chating = chating;
    }

    public int getMedCardId() {
        return medCardId;
    }

    public void setMedCardId(int medCardId) {
        this.medCardId = medCardId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPatType() {
        return patType;
    }

    public void setPatType(int patType) {
        this.patType = patType;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getCheckinUser() {
        return checkinUser;
    }

    public void setCheckinUser(int checkinUser) {
        this.checkinUser = checkinUser;
    }

    public int getCheckinApply() {
        return checkinApply;
    }

    public void setCheckinApply(int checkinApply) {
        this.checkinApply = checkinApply;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getButtomLayout() {
        return buttomLayout;
    }

    public void setButtomLayout(int buttomLayout) {
        this.buttomLayout = buttomLayout;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getGroupShowEnable() {
        return groupShowEnable;
    }

    public void setGroupShowEnable(int groupShowEnable) {
        this.groupShowEnable = groupShowEnable;
    }

    /**
     * Returns the stored list object itself, so changes made through the returned list alter this
     * bean.
     */
    public List<String> getDiseaseTags() {
        return diseaseTags;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list also show
     * in this bean.
     */
    public void setDiseaseTags(List<String> diseaseTags) {
        this.diseaseTags = diseaseTags;
    }

    public List<String> getCustomTags() {
        return customTags;
    }

    public void setCustomTags(List<String> customTags) {
        this.customTags = customTags;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }
}
