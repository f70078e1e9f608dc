package com.eldaza.futang.assistant.feature.group.bean;

/**
 * One message type offered for check-in auto-messages, with its display name and flag.
 */
public class CheckMsgTypeBean {
    private String name;
    private String flag;

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
