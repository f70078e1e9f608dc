/*
 * Returns an OkHttp request builder preset with HeaderUtil headers for the URL and properties; the
 * caller must still set the URL.
 */
package com.eldaza.futang.common.utils;

import com.eldaza.futang.common.retrofit.HeaderUtil;

import java.util.Map;

import okhttp3.Request;

public class RequestUtil {

    public Request.Builder getRequestBuilder(String url, Map<String, String> properties) {
       return new Request.Builder().headers(HeaderUtil.getDefaultHeader(url, properties));
    }

}
