package com.eldaza.futang.assistant.utils.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：把一组文字竖直排列，选中项在正中间（字最大最深），
 * 离中间越远字越小越淡；上下拖动切换，松手后对齐到最近的一项。
 * 循环模式下首尾相接。
 */
public class CustomSelectPickerView extends View {

    // 相邻两项的间距 = 最小字号 * MARGIN_ALPHA
    private static final float MARGIN_ALPHA = 2.8f;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private boolean mIsLoop = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mTextColor = Color.parseColor("#333333");
    private float mLastDownY;
    // 拖动造成的偏移，向下为正
    private float mMoveLen = 0;
    private ValueAnimator mAnimator;

    public CustomSelectPickerView(Context context) {
        this(context, null);
    }

    public CustomSelectPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mTextColor);
    }

    public void setData(List<String> data) {
        mDataList = data;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * @return 选中项的下标
     */
    public int getSelected() {
        return mCurrentSelected;
    }

    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content时默认高度200dp
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 中间一项的字号取高度的1/8，两侧最小为它的一半
        mMaxTextSize = h / 8f;
        mMinTextSize = mMaxTextSize / 2f;
    }

    private float itemSpace() {
        return mMinTextSize * MARGIN_ALPHA;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        drawItem(canvas, mCurrentSelected, 0);
        // 向上、向下各画到超出控件为止
        int count = (int) (getHeight() / 2f / itemSpace()) + 1;
        for (int i = 1; i <= count; i++) {
            drawItem(canvas, mCurrentSelected - i, -i);
            drawItem(canvas, mCurrentSelected + i, i);
        }
    }

    /**
     * @param index  数据下标（循环模式下会折回范围内）
     * @param offset 相对中间的项数，上负下正
     */
    private void drawItem(Canvas canvas, int index, int offset) {
        int size = mDataList.size();
        if (mIsLoop) {
            index = (index % size + size) % size;
        } else if (index < 0 || index >= size) {
            return;
        }
        float distance = offset * itemSpace() + mMoveLen;
        float scale = parabola(getHeight() / 4f, distance);
        mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setAlpha((int) (175 * scale + 80));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = getHeight() / 2f + distance - (fm.bottom + fm.top) / 2f;
        canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
    }

    /**
     * 抛物线：x为0时返回1，|x|达到zero时返回0
     */
    private float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // 滚轮里拖动时不让外层（如对话框的ScrollView）抢走事件
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                moveItems();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    /**
     * 偏移超过半项时换到相邻一项；非循环模式下到头后不再移动
     */
    private void moveItems() {
        float space = itemSpace();
        while (mMoveLen > space / 2) {
            if (!mIsLoop && mCurrentSelected == 0) {
                mMoveLen = Math.min(mMoveLen, space / 2);
                return;
            }
            mCurrentSelected = mIsLoop ? (mCurrentSelected - 1 + mDataList.size()) % mDataList.size() : mCurrentSelected - 1;
            mMoveLen -= space;
        }
        while (mMoveLen < -space / 2) {
            if (!mIsLoop && mCurrentSelected == mDataList.size() - 1) {
                mMoveLen = Math.max(mMoveLen, -space / 2);
                return;
            }
            mCurrentSelected = mIsLoop ? (mCurrentSelected + 1) % mDataList.size() : mCurrentSelected + 1;
            mMoveLen += space;
        }
    }

    /**
     * 松手后把偏移动画归零，对齐到选中项
     */
    private void settle() {
        mAnimator = ValueAnimator.ofFloat(mMoveLen, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }
}
