/*
 * Declares, as abstract methods, the actions a medical-record presenter bound to
 * IMedicalRecordskView through ABasePresenter must provide. Subclasses load a record and its
 * verified base info, groups and labels by patient id. They also save groups, remark and tags,
 * manage custom labels and team groups, and handle invites and reports. IMedicalRecordskView
 * declares data and success callbacks that pair with these actions.
 */
package com.eldaza.futang.assistant.feature.patient.presenter;

import com.eldaza.futang.assistant.feature.patient.view.IMedicalRecordskView;
import com.eldaza.futang.common.base.ABasePresenter;

import java.util.List;

public abstract class AMedicalRecordskPresenter extends ABasePresenter<IMedicalRecordskView> {


    /**
     * 加载病例详情
     */
    public abstract void loadData(int patId);

    /**
     * 加载经医生验证病人信息基础数据
     */
    public abstract void loadPatBaseInfoData(int patId);

    /***
     * 加载经医生验证病人团队分组数据
     */
    public abstract void loadPatGroupingData(int patId);

    /***
     * 加载经医生验证病人标签数据
     */
    public abstract void loadPatLabelData(int patId);

    /**
     * 病人分组
     */
    public abstract void setPatGroup(int patId, List<String> groupIdList, int collected);

    /**
     * 病人备注
     */
    public abstract void setPatRemark(int patId, String remark);

    /**
     * 病人标签
     */
    public abstract void setPatTags(int patId, List<String> badTagIds, List<String> customTagIds);

    /**
     * 加载自定义标签
     */
    public abstract void loadCustomLabel();

    /**
     * 新增自定义标签
     */
    public abstract void addCustomLabel(int patId, String customTag);

    /**
     * 加载团队分组数据
     */
    public abstract void loadGroupList();

    /**
     * 添加新分组
     */
    public abstract void addGroupData(String name, int patId);


    /**
     * 验证患者信息
     */
    public abstract void verifyStatus(int patId);


    /**
     * 邀请患者
     */
    public abstract void acceptInvite(int inviteId);

    /**
     * Takes both the report's String order id and an int invite id, while refuseReport below takes
     * only the order id.
     */
    public abstract void acceptReport(String orderId, int inviteId);

    public abstract void refuseReport(String orderId);

}
