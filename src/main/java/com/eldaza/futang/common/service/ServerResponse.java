/*
 * Immutable pair of a response code and a message, where a null message is stored as an empty
 * string, so getMessage never returns null.
 */
package com.eldaza.futang.common.service;

/**
 * 返回码不为 0 时通过 EventBus 发出的事件
 */
public class ServerResponse {
    private final int code;
    private final String message;

    public ServerResponse(int code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
