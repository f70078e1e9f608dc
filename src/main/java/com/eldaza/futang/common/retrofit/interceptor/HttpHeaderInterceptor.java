/*
 * Rebuilds every outgoing request's headers from its URL and, for form posts, its form fields,
 * then logs the URL and field names with values masked before passing the request on. The form
 * fields are gathered into a map that HeaderUtil turns into the header set.
 */
package com.eldaza.futang.common.retrofit.interceptor;

import android.util.Log;

import com.eldaza.futang.common.retrofit.HeaderUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP请求头拦截器
 */


public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        StringBuilder sb = new StringBuilder();

        Request request = chain.request();
        String url = request.url().url().toString();

        sb.append("请求地址").append("\n")
                .append(url);

        //根据表单请求参数生成对应的请求头信息
        Map<String, String> headerParams = new HashMap<>(); // 特殊请求参数

        RequestBody requestBody = request.body();
        // Only a FormBody feeds the map; a JSON, multipart or absent body leaves it empty, so
        // headers are built from the URL alone.
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            if (formBody.size() > 0) {
                sb.append("请求头").append("\n");

                for (int i = 0; i < formBody.size(); i++) {
                    String key = formBody.name(i);
                    String value = formBody.value(i);
                    if (key != null && value != null) {
                        // A repeated field name keeps only its last value, so for a=1&a=2 the map
                        // holds a=2.
                        headerParams.put(key, value);
                        sb.append(key)
                                .append("--->")
                                .append("***")
                                .append("\n");
                    }
                }
            }
        }

        // The built headers replace the request's whole header set, so any header added before
        // this interceptor is dropped.
        Headers headers = HeaderUtil.getDefaultHeader(url, headerParams);
        // 用生成的请求头替换原有请求头
        Request build = request.newBuilder()
                .headers(headers)
                .build();

        Log.i("HEADER",sb.toString());
        return chain.proceed(build);
    }
}
