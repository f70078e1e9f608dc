/*
 * Wraps one private list of BottomSelectTypeBean named baseTimeType, read and replaced through its
 * getter and setter; it stays null until set.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;

import java.util.List;

public class QueryConfigsBean {

    private List<BottomSelectTypeBean> baseTimeType;

    public List<BottomSelectTypeBean> getBaseTimeType() {
        return baseTimeType;
    }

    public void setBaseTimeType(List<BottomSelectTypeBean> baseTimeType) {
        this.baseTimeType = baseTimeType;
    }
}
