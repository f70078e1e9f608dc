/*
 * Generic envelope for each response; data has no setter, so only a converter that writes fields
 * directly, such as Gson, fills it.
 */
package com.eldaza.futang.common.base;

/**
 * 接口返回的统一外层结构：code 为 0 表示成功，msg 为提示信息，data 为业务数据
 */
public class BasicResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
