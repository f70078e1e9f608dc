/*
 * Times each call through the rest of the chain and, when debug logging is on and the reply came
 * from the network, writes a boxed log of the request URL, method, headers, form-style POST body,
 * the response pretty-printed as JSON, and the elapsed time. Reading the response body consumes
 * it, so the interceptor returns a copy of the response with a new body made from the same bytes.
 * formatJsonString and isPlaintext serve only that log.
 */
package com.eldaza.futang.common.retrofit.interceptor;

import android.text.TextUtils;

import com.eldaza.futang.common.log.CommonLog;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http日志拦截器，拦截请求数据和响应数据
 */


public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HTTP_LOG";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // t1 and t2 bracket only chain.proceed, so DURATION covers every later interceptor plus
        // the network round trip, not the logging that follows.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(builder.build());
        long t2 = System.currentTimeMillis();
        Response.Builder responseBuilder = response.newBuilder();
        // A null network response means the reply came wholly from cache, so it is returned
        // unlogged and untouched, as is every reply while logging is off.
        if (response.networkResponse() == null || !CommonLog.DebugEnabled) return response;
        // The request comes from the network response rather than the chain, so the logged headers
        // are those actually sent, which can include ones OkHttp added after this interceptor.
        Request req = response.networkResponse().request();
        Headers headers = req.headers();

        //打印请求头信息
        if (response.body() != null) {
            CommonLog.d(TAG, "\u250f\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
            // The URL is percent-decoded for display only, so a query name=a%20b is printed as
            // name=a b.
            String url = URLDecoder.decode(req.url().toString(), "utf-8");
            CommonLog.d(TAG, "┃  URL -> " + url);
            CommonLog.d(TAG, "\u2520\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574\u2574");
            CommonLog.d(TAG, "┃  METHOD -> " + req.method());
            CommonLog.d(TAG, "┃  ");
            CommonLog.d(TAG, "┃  HEADERS:");
            // Each header is printed through headers.get, which returns the last value for a name,
            // so a name sent twice prints that last value on both lines.
            for (int i = 0, count = headers.size(); i < count; i++) {
                String headerKey = headers.name(i);
                CommonLog.d(TAG, "┃  " + headerKey + ": " + headers.get(headerKey));

            }
            CommonLog.d(TAG, "┃  ");
            // Only POST bodies are logged, copied into a fresh Buffer for reading.
            if ("POST".equalsIgnoreCase(req.method()) && req.body() != null) {
                Buffer buffer = new Buffer();
                req.body().writeTo(buffer);
                // A body that isPlaintext judges binary is skipped, with no BODY line.
                if (HttpLogInterceptor.isPlaintext(buffer)) {
                    CommonLog.d(TAG, "┃  BODY:");
                    String params = buffer.readString(UTF8);
                    // The body is read as url-encoded pairs: for a=1&b= the pair a=1 prints as a =
                    // 1, and b= splits to just [b], which prints as b = [Empty String]; a pair
                    // whose value itself contains = splits into more than two parts and is not
                    // printed.
                    if (params.contains("&")) {
                        String[] split = params.split("&");
                        for (String s : split) {
                            String[] nameValue = s.split("=");
                            if (nameValue.length == 2) {
                                CommonLog.d(TAG, "┃  " + nameValue[0] + " = " + nameValue[1]);
                            } else if (nameValue.length == 1) {
                                CommonLog.d(TAG, "┃  " + nameValue[0] + " = " + "[Empty String]");
                            }
                        }
                    } else {
                        // A body without & is one pair, handled by the same rules.
                        String[] nameValue = params.split("=");
                        if (nameValue.length == 2) {
                            CommonLog.d(TAG, "┃  " + nameValue[0] + " = " + nameValue[1]);
                        } else if (nameValue.length == 1) {
                            CommonLog.d(TAG, "┃  " + nameValue[0] + " = " + "[Empty String]");
                        }
                    }
                }
            }
            CommonLog.d(TAG, "┃  ");
            ResponseBody responseBody = response.body();

            // 打印响应数据
            final byte[] responseBytes = responseBody.bytes();
            final String responseString = new String(responseBytes, UTF8);
            CommonLog.d(TAG, "┃  RESPONSE:");
            String[] split;
            String json = formatJsonString(responseString);
            // Each line of the formatted text is logged separately, so a pretty-printed object
            // shows one field per line inside the box.
            if (json.contains("\n")) {
                split = json.split("\n");
            } else {
                split = new String[]{json};
            }
            for (String s : split) {
                CommonLog.d(TAG, "┃  " + s);
            }
            CommonLog.d(TAG, "┃  ");
            CommonLog.d(TAG, "┃  DURATION: " + (t2 - t1) + "ms");
            CommonLog.d(TAG, "\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");

            // 响应体已被读取，需重新创建
            MediaType mediaType = response.body().contentType();
            // The new body is built from the bytes already read, so later interceptors and
            // Retrofit still receive the full payload, binary or text.
            ResponseBody body = ResponseBody.create(mediaType, responseBytes);
            // responseBuilder was taken before the body was read, so the result keeps the original
            // status, headers and network and cache links, changing only the body.
            return responseBuilder
                    .body(body)
                    .build();
        } else {
            // A network response with no body is returned as is, with nothing logged.
            return response;
        }
    }

    /**
     * 格式化JSON字符串
     *
     * @param json JSON字符串
     * @return 格式化后JSON字符串
     */
    private static String formatJsonString(String json) {
        // Only a top-level JSON object is formatted, indented two spaces; a JSON array, plain text
        // or an empty reply throws JSONException and becomes the not-JSON placeholder.
        try {
            JSONObject jsonObject = new JSONObject(json);
            json = jsonObject.toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            json = "";
        }
        if (TextUtils.isEmpty(json)){
            json = "<<< 响应数据不是JSON格式 >>>";
        }
        return json;

    }

    /**
     * body是否是文本格式判断
     */
    private static boolean isPlaintext(Buffer buffer) {
        // Copies at most the first 64 bytes and decodes up to 16 code points; any control
        // character other than whitespace, such as a NUL byte, marks the body binary, while tabs
        // and newlines pass. A 10-byte body copies all 10, and an empty body returns true.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
