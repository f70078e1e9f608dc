/*
 * Stand-in for XPopup's LoadingPopupView (the library is not served here). A spinner laid over
 * the activity's content: in view mode it is added to the content view, otherwise it shows in a
 * dialog. While shown it takes the touches meant for the screen below it.
 */
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingPopupView extends FrameLayout {
    private final boolean dismissOnBackPressed;
    private final boolean dismissOnTouchOutside;
    private final boolean viewMode;
    private Dialog dialog;

    public LoadingPopupView(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside,
                            boolean viewMode, boolean shadowBg) {
        super(context);
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.viewMode = viewMode;
        setBackgroundColor(shadowBg ? Color.argb(0x66, 0, 0, 0) : Color.TRANSPARENT);
        setClickable(true);
        setOnClickListener(v -> {
            if (this.dismissOnTouchOutside) {
                dismiss();
            }
        });
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        if (viewMode && getContext() instanceof Activity) {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(getContext());
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setContentView(this);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
