package com.eldaza.futang.assistant.feature.group.bean;

/**
 * Group settings loaded for editing.
 */
public class EditGroupsBean {
    private int id;
    private String name;
    private int canCheckIn;
    private int autoSendMsg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCanCheckIn() {
        return canCheckIn;
    }

    public int getAutoSendMsg() {
        return autoSendMsg;
    }
}
