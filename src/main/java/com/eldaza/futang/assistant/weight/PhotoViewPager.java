/*
 * Guards ViewPager's touch interception against IllegalArgumentException raised on multi-touch
 * events.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放图片浏览用的ViewPager：页面是可缩放的PhotoView，多指缩放时
 * ViewPager拦截事件可能抛出IllegalArgumentException（pointerIndex out of range），这里吞掉
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child page, so the failed check costs
            // one event's chance to swipe instead of crashing.
            return false;
        }
    }
}
