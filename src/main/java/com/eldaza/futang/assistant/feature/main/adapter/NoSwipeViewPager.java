/*
 * A ViewPager whose swiping can be switched off through one flag. scrollTo and both setCurrentItem
 * overrides only delegate, so page changes made from code work either way.
 */
package com.eldaza.futang.assistant.feature.main.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {
    /**
     * The default true leaves normal touch handling in place; only false blocks swiping.
     */
    private boolean noScroll = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // Returning false here and in onInterceptTouchEvent means the pager neither consumes nor
        // intercepts touches, so parents and children receive them instead.
        if (!noScroll) return false;
        else return super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (!noScroll) return false;
        else return super.onInterceptTouchEvent(arg0);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
