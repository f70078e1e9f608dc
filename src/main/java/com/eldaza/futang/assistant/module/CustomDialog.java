package com.eldaza.futang.assistant.module;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用弹窗：加载布局，按 id 数组找到控件并统一监听点击；getViews() 的顺序与 id 数组一致
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private final List<View> mViews = new ArrayList<>();
    private OnCustomDialogItemClickListener mListener;

    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId,
                        boolean isCancelable, boolean isCanceledOnTouchOutside, int gravity) {
        this(context, layoutResID, listenedItems, animationResId, isCancelable, isCanceledOnTouchOutside,
                gravity == Gravity.BOTTOM, gravity);
    }

    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId,
                        boolean isCancelable, boolean isCanceledOnTouchOutside, boolean isFullWidth, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (animationResId != 0) {
                window.setWindowAnimations(animationResId);
            }
            if (isFullWidth) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        for (int id : listenedItems) {
            View view = findViewById(id);
            view.setOnClickListener(this);
            mViews.add(view);
        }
    }

    public List<View> getViews() {
        return mViews;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.OnCustomDialogItemClick(this, view);
        }
    }

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }
}
