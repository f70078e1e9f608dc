/*
 * Holds two integer flags, required and showFlag, with plain getters and setters; both stay 0
 * until set.
 */
package com.eldaza.futang.assistant.feature.group.bean;

public class JudgeGroupStatusBean {
    private int required;
    private int showFlag;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }
}
