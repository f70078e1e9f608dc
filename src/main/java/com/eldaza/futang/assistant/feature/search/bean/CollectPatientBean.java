/*
 * Serializable plain data holder for one patient entry; all fields are public and mutable, and a
 * null list simply adds no labels when the search row is bound.
 */
package com.eldaza.futang.assistant.feature.search.bean;

import java.io.Serializable;
import java.util.List;

public class CollectPatientBean implements Serializable {

    public int id;

    public int hospId;
    public int collectFlag;
    public int checkinFlag;
    public int onlinePat;
    public String mrid;
    public int patId;
    public String patName;
    public String telphone;
    public String parentName;
    public String parentPhone;
    public String avatar;
    public String patAvatar;
    /**
     * Integer code that DbDataTransformer.getGender turns into display text in the search list
     * row.
     */
    public int gender;
    public int patGender;
    /**
     * Kept as a string and shown as-is before the gender text.
     */
    public String age;
    public String birthDay;
    public String patIdentity;
    public String medCardId;
    public String info;


    public String address;

    public String jzid;

    public String collectTime;
    public String specName;
    public String deptName;
    public String doctorName;
    public String degree;


    /**
     * 用于前端显示标签
     * 0 表示显示 showNullLabelsMsg
     * 其他值表示显示标签
     */
    public int showLabels;
    public String showNullLabelsMsg;


    /**
     * These three lists feed the row labels, in this order, when showLabels is non-zero.
     */
    public List<String> diseases;
    public List<String> cutomTags;
    public List<String> groupLabels;
    public List<String> diseaseLabels;
    public List<String> customLabels;

    public int buttonFlag;
    public int identity;


    public String visitTime;

    public String visitDate;

    public String appOrderId;
    public String mcid;


}
