/*
 * Wraps a PopupWindow whose settings PopupWindowBuilder collects into fields of one
 * CustomPopWindow, applying them only when create() calls build. show, showAtLocation and dissmiss
 * act on the window made there, so create() must run before any of them. Outside taps are handled
 * in one of two modes. In the first, the popup gets a transparent background and outside touch. In
 * the second, it gets no background and a touch interceptor that swallows taps landing beyond the
 * content.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow的简单封装，用PopupWindowBuilder设置内容和行为后create()得到。
 * 方法名dissmiss等沿用调用方的拼写。
 */
public class CustomPopWindow {

    private Context mContext;
    private View mContentView;
    /**
     * Defaults used when the builder does not override them: wrap-content size, focusable, and
     * close on an outside tap.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private boolean mEnableOutsideTouchDismiss = true;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(mFocusable);
        if (mEnableOutsideTouchDismiss) {
            // 点击外部关闭：需要背景和outsideTouchable
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        } else {
            // 点击外部不关闭：拦截落在内容以外的触摸
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // ACTION_OUTSIDE reports a touch outside the popup window; consuming it
                        // here stops the popup from closing on it.
                        return true;
                    }
                    // A press outside the content's bounds is consumed as well. With a 200x100
                    // content view, a down at (250, 50) fails x < 200 and is swallowed, while one
                    // at (150, 50) reaches the content.
                    return event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= mContentView.getWidth() || y < 0 || y >= mContentView.getHeight());
                }
            });
        }
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        return this;
    }

    /**
     * 以anchor为锚点，显示在它的下方
     */
    public CustomPopWindow show(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * 显示在parent所在窗口的指定位置
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            // build sets this view on the window, and the touch interceptor reads its width and
            // height, so it must be set before create().
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 是否点击外部关闭，为true时优先于setOutsideTouchable
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mCustomPopWindow.mEnableOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            // Each builder holds one CustomPopWindow, so calling create() twice makes a new
            // PopupWindow on the same object and drops the reference to the first.
            return mCustomPopWindow.build();
        }
    }
}
