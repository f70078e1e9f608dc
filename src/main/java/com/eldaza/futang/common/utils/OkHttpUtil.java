/*
 * Starts asynchronous OkHttp downloads through one shared client and delivers the response to the
 * caller's callback, using a client wrapped by ProgressHelper when byte progress is wanted.
 */
package com.eldaza.futang.common.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtil {
    public static final String TAG = "OkHttpUtil";
    public static final OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * 下载文件
     */
    public static void downloadFile(String downloadLink, ProgressListener listener, Callback callback) {
        Request request = new Request.Builder().url(downloadLink).build();
        // A null listener skips the progress wrapper and calls the shared client directly.
        if(listener != null) {
            ProgressHelper.addProgressResponseListener(mOkHttpClient, listener).newCall(request).enqueue(callback);
        }else {
            mOkHttpClient.newCall(request).enqueue(callback);
        }
    }
}
