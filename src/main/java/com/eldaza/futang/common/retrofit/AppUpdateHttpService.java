/*
 * Serves the update library's two network calls. One is a form POST for the version check, sent
 * through the shared client from RetrofitHelper. The other is a download through OkHttpUtil that
 * streams the body to path/fileName. Both run on OkHttp threads and post every callback to the
 * main looper through one Handler. A response that is not 2xx goes through refused instead of
 * being read.
 */
package com.eldaza.futang.common.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eldaza.futang.common.utils.OkHttpUtil;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 版本更新的网络请求：检查走 RetrofitHelper 的 OkHttpClient，下载走 OkHttpUtil；回调都回到主线程
 */
public class AppUpdateHttpService implements IUpdateHttpService {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is not used.
     */
    public AppUpdateHttpService(Context context) {
    }

    /** Closes a response that is not 2xx and hands its status to onError on the main thread. */
    private boolean refused(Response response, String url, Consumer<Throwable> onError) {
        if (response.isSuccessful()) {
            return false;
        }
        response.close();
        mHandler.post(() -> onError.accept(new IOException("HTTP " + response.code() + " for " + url)));
        return true;
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns each value into form text, so a null value is sent as the text
            // null.
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // Requires RetrofitHelper.init to have run first, since getInstance returns null until
        // then.
        RetrofitHelper.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (refused(response, url, callBack::onError)) {
                    return;
                }
                // The body is read here on the background thread, and only the finished string is
                // handed to the main thread.
                final String result = response.body().string();
                mHandler.post(() -> callBack.onSuccess(result));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        // onStart is posted before the request starts, so it is queued ahead of any progress or
        // result.
        mHandler.post(callback::onStart);
        // Progress is a fraction of the total: 512 of 2048 bytes reports 0.25, while an unknown
        // length of -1 reports 0 and passes the length through.
        OkHttpUtil.downloadFile(url, (bytesRead, contentLength, done) ->
                mHandler.post(() -> callback.onProgress(contentLength > 0 ? (float) bytesRead / contentLength : 0, contentLength)),
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.post(() -> callback.onError(e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (refused(response, url, callback::onError)) {
                            return;
                        }
                        // The body and the file sink are closed on every path; a write failure
                        // reports onError, skips onSuccess and leaves the partly written file in
                        // place.
                        try (ResponseBody body = response.body(); BufferedSink out = Okio.buffer(Okio.sink(file))) {
                            out.writeAll(body.source());
                        } catch (IOException e) {
                            mHandler.post(() -> callback.onError(e));
                            return;
                        }
                        mHandler.post(() -> callback.onSuccess(file));
                    }
                });
    }
}
