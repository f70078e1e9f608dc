/*
 * Draws a rounded track with a round knob, and on each click flips its state, redraws and then
 * notifies the listener. setToggleOn and setToggleOff redraw without notifying. onMeasure supplies
 * a default size when the parent leaves it open, and onDraw fits a 5:3 track inside the padded
 * area.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.eldaza.futang.assistant.R;

/**
 * 开关按钮：画一个圆角轨道和圆形滑块，点击切换并回调OnToggleChanged。
 * setToggleOn/setToggleOff只改显示状态，不回调。
 * 调用方自己setOnClickListener时，点击不再切换（状态由调用方设置）。
 */
public class ToggleButton extends View {

    private boolean mToggleOn = false;
    private OnToggleChanged mOnToggleChanged;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private int mOnColor;
    private int mOffColor = Color.parseColor("#E5E5E5");
    private int mSpotColor = Color.WHITE;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnColor = getResources().getColor(R.color.color_main);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * The state flips before the callback, so the listener receives the new value and
     * getToggleStatus called inside it agrees.
     */
    private void toggle() {
        mToggleOn = !mToggleOn;
        invalidate();
        if (mOnToggleChanged != null) {
            mOnToggleChanged.onToggle(mToggleOn);
        }
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public boolean getToggleStatus() {
        return mToggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        mOnToggleChanged = onToggleChanged;
    }

    /**
     * resolveSize keeps the default only when the spec allows it: an exact spec uses its own size,
     * and an at-most spec takes the smaller of the default and the limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content时默认 50dp x 30dp
        setMeasuredDimension(resolveSize(dp2px(50), widthMeasureSpec), resolveSize(dp2px(30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 轨道宽高比 5:3，居中画在可用区域内
        float trackHeight = Math.min(height, width * 3 / 5);
        // Example with no padding and a 200x90 view: trackHeight = min(90, 120) = 90, trackWidth =
        // 150, left = 25 and top = 0, so the track is centered horizontally.
        float trackWidth = trackHeight * 5 / 3;
        float left = getPaddingLeft() + (width - trackWidth) / 2;
        float top = getPaddingTop() + (height - trackHeight) / 2;
        mTrackRect.set(left, top, left + trackWidth, top + trackHeight);
        float radius = trackHeight / 2;

        mPaint.setColor(mToggleOn ? mOnColor : mOffColor);
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        // 滑块：开在右，关在左
        float spotRadius = radius - dp2px(2);
        // The knob's center sits one track radius in from the chosen end, and its radius is 2dp
        // smaller, leaving a 2dp band of track color around it.
        float spotX = mToggleOn ? mTrackRect.right - radius : mTrackRect.left + radius;
        mPaint.setColor(mSpotColor);
        canvas.drawCircle(spotX, mTrackRect.centerY(), spotRadius, mPaint);
    }

    /**
     * The cast truncates, so a fractional pixel size is rounded down.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
