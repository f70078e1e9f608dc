/*
 * Draws the image as a circle. AppCompatImageView first renders into an offscreen layer, and then
 * every pixel outside a circle fitted to the padded content area is cleared. The paint and path
 * modes are set once in the constructor, and onDraw rebuilds the circle from the current size and
 * padding on each frame.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片：图片按centerCrop铺满，圆以外的部分被擦除（头像用）
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mMaskPath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 圆形只适合居中裁剪
        setScaleType(ScaleType.CENTER_CROP);
        // CLEAR erases whatever the path covers, and the inverse fill type on the next line makes
        // the path cover everything outside the circle.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius comes from the shorter side, so a 120x80 content area with no padding gives
        // radius 40 centered at (60, 40).
        float radius = Math.min(width, height) / 2f;
        mMaskPath.reset();
        mMaskPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);

        // 先在离屏层画出图片，再把圆外部分清掉
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Restoring the layer composites the cropped image onto the real canvas; clearing without
        // the layer would also erase what lies beneath the view.
        canvas.restoreToCount(layer);
    }
}
