package com.eldaza.futang.assistant.feature.group.bean;

/**
 * One group of the doctor, as listed by id and name.
 */
public class GroupsBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
