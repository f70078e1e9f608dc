// Stand-in for Material Dialogs 0.9.x (com.afollestad.materialdialogs): the served 0.9.6.0 AAR is
// built on the old support library (appcompat-v7, RecyclerView v7) and fails under AndroidX at
// new Builder(), so the members the app calls are written from its callers.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

/**
 * 显示自定义View的对话框，由Builder配置后build()得到。
 * show / dismiss / isShowing / setOnDismissListener 即Dialog本身的方法。
 */
public class MaterialDialog extends Dialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = builder.customView;
        // 同一个Builder可以build多次，View先从上一个对话框里移出
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (builder.wrapInScrollView) {
            ScrollView scrollView = new ScrollView(builder.context);
            scrollView.addView(view);
            view = scrollView;
        }
        setContentView(view);
        // 先设点外部取消，再设cancelable：cancelable为false时两者都不取消
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        protected final Context context;
        protected View customView;
        protected boolean wrapInScrollView;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param wrapInScrollView 为true时内容放进ScrollView，过长可滚动
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
