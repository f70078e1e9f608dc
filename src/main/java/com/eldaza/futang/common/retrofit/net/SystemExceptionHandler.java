/*
 * Maps any throwable from a network call to a SystemException with one fixed user message and a
 * code naming the failure kind. The checks run in a fixed order, so the first match decides the
 * code.
 */
package com.eldaza.futang.common.retrofit.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 系统异常的处理类
 */


public class SystemExceptionHandler {
    public static SystemException handleException(Throwable e) {
        SystemException ResponeThrowable;
        if (e instanceof SystemException) {
            // An existing SystemException passes through unchanged, so handling it twice keeps the
            // first code.
            return (SystemException) e;
        } else if (!NetworkUtils.isConnected()) {
            // 网络中断
            ResponeThrowable = new SystemException(e, SystemError.NETWORK_CONNECT);
            // Connectivity is checked before the exception type, so while offline even an
            // HttpException or timeout gets NETWORK_CONNECT.
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Every HTTP status, 401 or 500 alike, collapses to HTTP_ERROR; the status stays
            // reachable through the cause.
            ResponeThrowable = new SystemException(e, SystemError.HTTP_ERROR);
            // 统一显示给用户的信息，如需检查状态码可使用 httpException.code()
            httpException.code();
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ResponeThrowable = new SystemException(e, SystemError.PARSE_ERROR);
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        } else if (e instanceof ConnectException) {
            ResponeThrowable = new SystemException(e, SystemError.NETWORK_ERROR);
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        } else if (e instanceof SSLHandshakeException) {
            ResponeThrowable = new SystemException(e, SystemError.SSL_ERROR);
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts reuse HTTP_ERROR rather than NETWORK_ERROR.
            ResponeThrowable = new SystemException(e, SystemError.HTTP_ERROR);
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        } else {
            // Anything else, a NullPointerException included, falls to UNKNOWN; since every branch
            // sets the same message, only the code tells the cases apart.
            ResponeThrowable = new SystemException(e, SystemError.UNKNOWN);
            ResponeThrowable.message = "网络异常，请稍后再试";
            return ResponeThrowable;
        }
    }

}
