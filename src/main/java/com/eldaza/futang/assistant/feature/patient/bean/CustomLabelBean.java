package com.eldaza.futang.assistant.feature.patient.bean;

/**
 * One custom tag of the doctor, as listed by id and name.
 */
public class CustomLabelBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
