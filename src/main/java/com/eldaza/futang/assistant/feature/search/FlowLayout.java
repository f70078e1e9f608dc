/*
 * A ViewGroup that places its children left to right and wraps them onto new rows when the next
 * child would pass the right padding edge. onMeasure measures every child, then compute works out
 * each child's box and stores it as a Rect in that child's tag, returning the total width and
 * height. onLayout only reads those tags back, so it depends on a measure pass having run compute
 * first, and any other tag set on a child is replaced. Children always carry MarginLayoutParams,
 * because compute casts to that type to read margins.
 */
package com.eldaza.futang.assistant.feature.search;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 流式布局
 */
public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 测量所有自己的孩子、指定自己大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量所有的孩子
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 定义一个变量记录自己的宽度和高度
        int myWidth = 0;
        int myHeight = 0;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 测量自己
        // 取到自己的高度、宽度、对自己的孩子摆放进行布局。
        int maxWidth = selfWidth - getPaddingRight();
        // 摆放所有的孩子到自己身上。
        Map<String, Integer> widthAndHeight = compute(maxWidth);

        // 根据父容器给自己的mode和数据来计算自己的宽度和高度
        // 宽度，子容器的宽度加起来，并且没有超过父容器 当前自己的宽度应该就是加起来的宽度
        if (selfWidthMode == MeasureSpec.EXACTLY) {
            myWidth = selfWidth;
        } else {
            // Under UNSPECIFIED the measured width stays 0, as a flow needs a width to wrap at.
            if (selfWidthMode == MeasureSpec.AT_MOST) {
                // Under wrap_content this is the right edge of the last child when everything fits
                // on one row, or maxWidth once any child has wrapped.
                myWidth = widthAndHeight.get("allChildWidth");
            }
        }
        // 高度
        if (selfHeightMode == MeasureSpec.EXACTLY) {
            myHeight = selfHeight;
        } else {
            // UNSPECIFIED comes from a scrolling parent, which takes the height of all rows too.
            if (selfHeightMode == MeasureSpec.AT_MOST || selfHeightMode == MeasureSpec.UNSPECIFIED) {
                myHeight = widthAndHeight.get("allChildHeight");
            }
        }
        // 设置自己的宽度和高度、wrap_content 正好是取值的所有孩子的数据的高度和宽度
        setMeasuredDimension(myWidth, myHeight);

    }

    // 摆放所有的孩子、根据onMeasure测量的孩子的大小、
    // 我们要对它进行摆放。
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 取到所有的孩子 进行一个一次摆放
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // The Rect is in this view's coordinates, with padding and margins already applied by
            // compute.
            Rect childRect = (Rect) getChildAt(i).getTag();
            childView.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes ViewGroup convert them through
     * generateLayoutParams(p) when a child is added, which keeps the MarginLayoutParams cast in
     * compute valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // 流式布局: 摆放所有的孩子到自己身上,并且指定自己应该占用的宽度
    private Map<String, Integer> compute(int maxWidth) {
        // 累加得到整个流式布局的宽度
        int layoutWidth = 0;
        int layoutHeight = 0;
        // 默认X坐标和Y坐标和左边的padding和上边的padding 一致
        int currentX = getPaddingLeft();
        int currentY = getPaddingTop();
        // 是否单行排列
        boolean singleLine = true;
        // Tallest child in the current row, margins included; it sets how far down the next row
        // starts.
        int currentRawMax = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Children get MarginLayoutParams from the generateLayoutParams overrides above.
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //当前空间所占的整体大小
            int childAllWidth = layoutParams.leftMargin + layoutParams.rightMargin + childWidth;
            int childAllHeight = layoutParams.topMargin + layoutParams.bottomMargin + childHeight;

            // 当前这一行所有孩子的最大高度
            currentRawMax = Math.max(currentRawMax, childAllHeight);
            // 预览当前孩子右边的x坐标 += 当前这行孩子的起始x坐标
            int previewChildRightX = currentX + childAllWidth;
            if (previewChildRightX > maxWidth) {
                // 从新的一行起始X坐标重新记录
                currentX = getPaddingLeft();
                currentY = currentY + currentRawMax;
                // The new row's tallest height starts from the child that caused the wrap.
                currentRawMax = childAllHeight;
                // 整体换行了
                singleLine = false;
            }
            currentX = currentX + childAllWidth;
            // currentX is now the row's right edge including margins. Example: starting at x 10, a
            // child 80 wide with 5 px side margins takes 90, moving currentX to 100, so its Rect
            // runs from left 15 to right 95.
            Rect childRect = new Rect(currentX - childAllWidth + layoutParams.leftMargin,
                    currentY + layoutParams.topMargin, currentX - layoutParams.rightMargin,
                    childAllHeight + currentY - layoutParams.bottomMargin);
            childView.setTag(childRect);
        }
        Map<String, Integer> widthAndHeightMap = new HashMap<>();
        // 如果没换行 宽度取当前的X坐标
        if (singleLine) {
            layoutWidth = currentX;
            widthAndHeightMap.put("allChildWidth", layoutWidth);
        } else {
            // 如果换行了 宽度取最大的，也就是流式布局的最大宽度
            layoutWidth = maxWidth;
            widthAndHeightMap.put("allChildWidth", layoutWidth);
        }
        // The height is the top of the last row plus that row's tallest child plus the bottom
        // padding. With no children this is just the top padding plus the bottom padding, and the
        // single-row width is just the left padding.
        layoutHeight = currentY + currentRawMax + getPaddingBottom();
        widthAndHeightMap.put("allChildHeight", layoutHeight);
        return widthAndHeightMap;
    }
}
