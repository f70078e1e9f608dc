/*
 * RecyclerView whose measured height is capped. The cap comes from a styleable attribute when the
 * view is inflated from XML; otherwise it is chosen on the first measure. Each measure pass swaps
 * the parent's height spec for an AT_MOST spec of that cap, so shorter content still wraps.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.eldaza.futang.assistant.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;
    private Context mContext;

    /**
     * This constructor reads no attributes, so mMaxHeight stays 0 and the screen-based default in
     * onMeasure applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
        mContext = context;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
        mContext = context;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
        mContext = context;
    }

    private void initialize(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back as
        // negative values and so fall through to the default in onMeasure, just like a missing
        // attribute.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // When no max height is declared, the cap falls back to half the screen height,
        // e.g. a 2400 px screen gives 1200 px.
        if (mContext != null && mMaxHeight <= 0) {
            // The default is stored in mMaxHeight, so later passes reuse it without querying the
            // screen again.
            mMaxHeight = ScreenUtils.getScreenHeight() / 2;
        }
        // AT_MOST lets the list be shorter than the cap but never taller, whatever mode the parent
        // passed.
        super.onMeasure(widthSpec,
                mMaxHeight > 0 ?
                        View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
    }
}
