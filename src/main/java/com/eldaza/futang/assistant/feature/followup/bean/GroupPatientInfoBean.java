package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

/**
 * 分组下的患者信息
 */
public class GroupPatientInfoBean {

    /**
     * Starts false for each instance unless the JSON carries isSelect.
     */
    public boolean isSelect=false;

    public List<String> customLabels;
    public List<String> diseaseLabels; // 标签
    public int patId; // 系统患者id
    public String patName; // 姓名
    public int patGender; // 性别：1 男，2 女
    public String patAge; // 年龄
    public String patAvatar;
    public int subInfoShowType; // 下发信息展示类型
    public String txtInfo;  // 占位信息
    public int tagVerifyEnable; // 是否展示认证标签：1展示，0不展示
    public int verified; // 是否认证：1认证，0未认证
}
