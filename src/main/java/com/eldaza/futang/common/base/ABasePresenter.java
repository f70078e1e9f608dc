/*
 * Base presenter that keeps a view of type V between attach and detach, gives subclasses empty
 * lifecycle hooks, and requires them to implement onCreate.
 */
package com.eldaza.futang.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * @Title: ABasePresenter
 * @ProjectName futang
 * @Description: 基础业务处理层
 */
public abstract class ABasePresenter<V extends IBaseView> {
    /**
     * Work posted through this handler runs on the UI thread, whichever thread posts it.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected V mView;

    public void attach(V view) {
        this.mView = view;
    }

    public void detach() {
        // After detach mView is null, so later callbacks must check it before use.
        this.mView = null;
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public boolean checkAndInitIntent(final Intent intent) {
        return false;
    }
}
