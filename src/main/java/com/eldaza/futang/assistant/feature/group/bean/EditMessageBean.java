package com.eldaza.futang.assistant.feature.group.bean;

import java.io.Serializable;

/**
 * One auto-message of a group, carried as a Serializable extra when edited.
 */
public class EditMessageBean implements Serializable {
    private int id;
    private String msgType;
    private String title;
    private String icon;

    public int getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
