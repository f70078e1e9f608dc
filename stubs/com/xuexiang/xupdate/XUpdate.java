/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is served only by JitPack). Written from the
 * app's calls: the check runs through the app's own IUpdateChecker, IUpdateHttpService,
 * IUpdateParser and IUpdatePrompter.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    private static final XUpdate sInstance = new XUpdate();

    Application context;
    boolean debug;
    final Map<String, Object> params = new TreeMap<>();
    /**
     * These stay null until set; the library supplies default parser, checker and prompter, but
     * this stub has none, so each must be set by the app.
     */
    IUpdateParser parser;
    IUpdateHttpService httpService;
    IUpdateChecker checker;
    IUpdatePrompter prompter;
    OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager newBuild(Context context, String updateUrl) {
        return new UpdateManager(context, updateUrl);
    }

    /**
     * Reports a failed check or download (code 2004: no new version) to the failure listener.
     */
    public static void onUpdateError(int code, String detailMsg) {
        if (sInstance.failureListener != null) {
            sInstance.failureListener.onFailure(new UpdateError(code, detailMsg));
        }
    }

    public XUpdate debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser updateParser) {
        parser = updateParser;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        httpService = updateHttpService;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateChecker(IUpdateChecker updateChecker) {
        checker = updateChecker;
        return this;
    }

    public XUpdate setIUpdatePrompter(IUpdatePrompter updatePrompter) {
        prompter = updatePrompter;
        return this;
    }

    public void init(Application application) {
        context = application;
    }
}
