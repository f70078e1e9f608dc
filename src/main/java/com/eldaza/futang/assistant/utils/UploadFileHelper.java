/*
 * Asks the server for Qiniu upload tokens and then uploads local files to Qiniu storage, reporting
 * each result through an UploadListener. loadGetQiNiuToken sends the token request. On a usable
 * answer it calls UploadFilePut once per path, and each call runs uploadManager.put on its own new
 * thread. The static uploadManager is created only in getInstance, so getInstance must have run
 * before any tokens arrive. The listener gets progress updates and one success or failure per
 * file, or a single failure if the token step fails.
 */
package com.eldaza.futang.assistant.utils;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.bean.GetQiniuTokenBean;
import com.eldaza.futang.assistant.feature.followup.bean.QiniuListBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gets upload tokens from the server, then uploads each file with the shared Qiniu UploadManager
 * and reports the result through UploadListener.
 */
public class UploadFileHelper {
    /**
     * Created lazily in getInstance with double-checked locking; it holds no state of its own,
     * since every upload method is static.
     */
    private static UploadFileHelper sInstance;
    /**
     * Shared by every upload and built once, on the first getInstance call; the backend setting
     * read at that moment decides the host for the rest of the process.
     */
    private static UploadManager uploadManager;

    public static UploadFileHelper getInstance() {
        if (uploadManager == null) {
            // With the backend setting (see RetrofitHelper) uploads go to that server, not Qiniu's hosts.
            String backend = RetrofitHelper.backend();
            // FixedZone gets only the URI authority, meaning its host and optional port, and HTTPS
            // is used only when the backend string starts with "https:". With no backend the
            // UploadManager keeps its default zone handling.
            uploadManager = backend == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{URI.create(backend).getAuthority()})).useHttps(backend.startsWith("https:")).build());
        }
        if (sInstance == null) {
            synchronized (UploadFileHelper.class) {
                if (sInstance == null) {
                    sInstance = new UploadFileHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * filePath and the tokens the server returns are paired by index, so the order of the list
     * decides which key and id each file gets. Only type 1 leads to uploads; with any other type
     * the request is still sent, but onSuccess then reports a failure.
     */
    public static void loadGetQiNiuToken(final BaseActivity activity, final List<String> filePath, final int type, final UploadListener uploadListener) {
        CommonApiService commonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        Map<String, String> map = new HashMap<>();
        // The type sent to the server is always "0", whatever the type argument is. For type 1,
        // audioCount asks for one token per path, so three paths send "3".
        map.put("type", "0");
        if (type == 1) {
            map.put("audioCount", String.valueOf(filePath.size()));
        }
        commonApiService.getQiniuToken(map).compose(activity.setThread()).compose(activity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<GetQiniuTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<GetQiniuTokenBean> response) {
                        // With no data the listener is told the upload failed.
                        if (response.getData() == null) {
                            if (uploadListener != null) {
                                uploadListener.onUploadFail(new Error("上传失败"));
                            }
                            return;
                        }
                        onComplete();
                        GetQiniuTokenBean bean = response.getData();
                        // For example, two paths and two returned tokens start two uploads. Two
                        // paths with three tokens, an empty list, a null audios list or a type
                        // other than 1 each produce exactly one onUploadFail and no uploads.
                        if (type == 1 && bean.audios != null) {
                            // Each path is uploaded with the returned token at the same index, when
                            // the counts match and are non-zero. Any other count reports a failure.
                            if (filePath.size() == bean.audios.size() && filePath.size() > 0 && bean.audios.size() > 0) {
                                for (int i = 0; i < filePath.size(); i++) {
                                    String path = filePath.get(i);
                                    QiniuListBean callBean = bean.audios.get(i);
                                    // Each call starts its own thread, so the files upload in
                                    // parallel and their callbacks can arrive in any order.
                                    UploadFileHelper.UploadFilePut(path, callBean.resdomain, callBean.qiniuKey, callBean.qiniuToken, callBean.qiniuId, uploadListener);
                                }
                            } else if (uploadListener != null) {
                                uploadListener.onUploadFail(new Error("上传失败"));
                            }
                        } else if (uploadListener != null) {
                            uploadListener.onUploadFail(new Error("上传失败"));
                        }


                    }

                    @Override
                    public void onBadServer(BasicResponse<GetQiniuTokenBean> response) {
                        super.onBadServer(response);
                        // The server's message is shown to the user, while the listener gets a
                        // generic failure for the whole batch.
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                        if (uploadListener != null) {
                            uploadListener.onUploadFail(new Error("上传失败"));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Needs uploadManager to be set already, because it is used without a null check on the new
     * thread. resdomain and qiniuId are only carried through to the success callback.
     */
    private static void UploadFilePut(final String filePath, final String resdomain, final String key, final String token, final String qiniuId, final UploadListener uploadListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file at filePath is stored under the server-issued key and authorised by the
                // token. The completion handler receives the key the storage actually used, as
                // umkey.
                uploadManager.put(filePath, key, token,
                        new UpCompletionHandler() {

                            @Override
                            public void complete(String umkey, ResponseInfo info,
                                                 JSONObject response) {
                                if (uploadListener != null) {
                                    if (info.isOK()) {
                                        String qiNiuUrl = "http://" + resdomain + "/" + umkey;
                                        // Unlike the failure branch below, success is delivered on
                                        // whatever thread ran the completion handler, not posted
                                        // to the main looper.
                                        uploadListener.onUploadSuccess(qiNiuUrl, qiniuId);
                                    } else {
                                        // A failed connection is reported on Qiniu's network
                                        // thread; listeners update views, so the failure is
                                        // handed to them on the main thread.
                                        new Handler(Looper.getMainLooper()).post(() -> uploadListener.onUploadFail(new Error("上传失败" + info.error)));
                                    }
                                }

                            }
                        }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String s, double v) {
                                        // Called repeatedly during one file's upload with that
                                        // file's key and the SDK's progress value; it is not moved
                                        // to the main thread.
                                        if (uploadListener != null) {
                                            uploadListener.progress(s, v);
                                        }

                                    }
                                }, null));
            }
        }).start();
    }

    /**
     * For a batch of n files, expect up to n success or failure callbacks, and one failure if the
     * token step fails. A listener that needs to know when the whole batch is done must count the
     * callbacks itself.
     */
    public interface UploadListener {
        void progress(String s, double v);
        void onUploadSuccess(String url, String qiniuId);
        void onUploadFail(Error error);
    }
}
