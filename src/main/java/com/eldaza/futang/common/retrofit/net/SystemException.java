/*
 * Exception carrying either a numeric code with a user-facing message or a whole server
 * BasicResponse; callers read the public fields directly.
 */
package com.eldaza.futang.common.retrofit.net;

import com.eldaza.futang.common.base.BasicResponse;

/**
 * 系统异常的封装类
 */

public class SystemException extends Exception {

    public int code;
    public String message;

    public BasicResponse response;

    public SystemException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public SystemException(BasicResponse response) {
        this.response = response;
    }

    public SystemException(int code) {
        this.code = code;
    }

    /**
     * Only this constructor passes anything to Exception, keeping the original throwable as the
     * cause.
     */
    public SystemException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
