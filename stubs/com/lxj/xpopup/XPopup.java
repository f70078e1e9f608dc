/*
 * Stand-in for XPopup's builder (com.lxj:xpopup is served only by JitPack, not by the registries
 * here). Written from the app's calls in BaseActivity: only the loading popup is built.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean viewMode;
        private boolean shadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            viewMode = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            shadowBg = value;
            return this;
        }

        public LoadingPopupView asLoading() {
            return new LoadingPopupView(context, dismissOnBackPressed, dismissOnTouchOutside, viewMode, shadowBg);
        }
    }
}
