// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the 1.x library is not
// served in a usable form here (never published to Maven Central; the 2.x artifacts use another
// package and the support library), so the members the app calls are written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 包住一个内容View（通常是RecyclerView）的刷新布局：
 * 内容在顶部时下拉、在底部时上拉，内容跟手移动，松手时拉过触发距离就回调
 * OnRefreshListener / OnLoadMoreListener（没有更多数据时不再加载）。
 * 刷新或加载进行中不会再次触发，直到调用finishRefresh / finishLoadMore。
 * autoRefresh / autoLoadMore 与手势走同一路径，可由代码直接触发。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    // 内容移动距离 = 手指移动距离 * DRAG_RATE
    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only FrameLayout reads attrs; no srl attributes are applied and, unlike the library, no
        // header or footer view is added, so a pull only shifts the content view and no refresh or
        // load-more indicator is ever shown.
        mTriggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    @Override
    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    /**
     * 触发刷新，如同用户下拉后松手
     *
     * @return 是否触发了（没有监听、或正在刷新/加载时不触发）
     */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        // The listener runs synchronously with no header animation, unlike the library, which
        // first animates its header into view; finishRefresh and finishLoadMore likewise only
        // clear the flag instead of animating anything back.
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * 触发加载更多，如同用户上拉后松手
     *
     * @return 是否触发了（没有监听、正在刷新/加载、或已没有更多数据时不触发）
     */
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    private boolean canRefresh() {
        return mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mRefreshing && !mLoading && !mNoMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子View没有接手时由这里接手，后续的MOVE才会到这里
                mDownY = ev.getY();
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                if (mDragging) {
                    float offset = (ev.getY() - mDownY) * DRAG_RATE;
                    offset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                    getChildAt(0).setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                mDragging = false;
                return true;
        }
        return true;
    }

    /**
     * 内容已在顶部且向下拉、或已在底部且向上拉，并超过touchSlop时开始拖动
     */
    private void startDragIfNeeded(float y) {
        if (mDragging || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        float dy = y - mDownY;
        if (dy > mTouchSlop && canRefresh() && !content.canScrollVertically(-1)) {
            mDragging = true;
            mPullDown = true;
            mDownY = y;
        } else if (dy < -mTouchSlop && canLoadMore() && !content.canScrollVertically(1)) {
            mDragging = true;
            mPullDown = false;
            mDownY = y;
        }
    }

    /**
     * 松手：内容回到原位；拉过触发距离时刷新或加载
     */
    private void release(boolean trigger) {
        View content = getChildAt(0);
        float offset = Math.abs(content.getTranslationY());
        content.animate().translationY(0).setDuration(200).start();
        if (trigger && offset >= mTriggerDistance) {
            if (mPullDown) {
                autoRefresh();
            } else {
                autoLoadMore();
            }
        }
    }
}
