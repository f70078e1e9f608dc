package com.eldaza.futang.assistant.feature.group.bean;

/**
 * One group of the doctor, with selected 1 when the patient is in it.
 */
public class PatDoctorGroupBean {
    private int id;
    private String name;
    private int selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }
}
