/*
 * Holds five values: an int type, its text label typeCn, and three strings. Each value has a plain
 * getter and setter that store and return it unchanged. It is what taskType 3 content decodes
 * into.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

public class EditTaskTypeVisitBean {
    public int type;
    public String typeCn;
    public String inspect;
    public String summary;
    public String risk;

    public String getTypeCn() {
        return typeCn;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInspect() {
        return inspect;
    }

    public void setInspect(String inspect) {
        this.inspect = inspect;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }
}
