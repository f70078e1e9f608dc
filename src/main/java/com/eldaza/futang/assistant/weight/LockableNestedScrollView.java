/*
 * Gates both touch entry points of NestedScrollView on one flag. While the flag is false, the view
 * neither takes gestures from its children nor scrolls on touches it receives.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可以锁定滚动的NestedScrollView：setScrollingEnabled(false)后不再响应拖动
 * （例如按住录音时页面不跟着滑动）
 */
public class LockableNestedScrollView extends NestedScrollView {

    private boolean mScrollingEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 锁定时不拦截，触摸交给子View（录音按钮等）
        return mScrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while the view is locked the parent handler is never called
        // and the event is left unconsumed.
        return mScrollingEnabled && super.onTouchEvent(ev);
    }
}
