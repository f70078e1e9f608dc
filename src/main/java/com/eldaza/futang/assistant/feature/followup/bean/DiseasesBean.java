package com.eldaza.futang.assistant.feature.followup.bean;

/**
 * Disease entry listed under a department or a hot tag, or returned for a department query.
 */
public class DiseasesBean {

    private int diseaseId;
    private String diseaseName;

    public int getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}
