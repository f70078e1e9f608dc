/*
 * Settings-style row that inflates a fixed layout into itself. It reads the mine_single_item
 * attributes once, at construction, to set the title text, colour and size, the icon and the
 * visibility of the icon, arrow and bottom line. After that the child views stay public for
 * callers to change. The margin setters do nothing while the bottom line is GONE, so a caller that
 * shows the line later must set its margins after showing it.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.futang.assistant.R;

public class MineItemView extends LinearLayout {
    private String mItemName = "";
    private boolean mRightVisibility = true;
    public TextView mMineItemNameTv;
    public ImageView mMineItemRightIv;
    public ImageView mineItemIconIv;
    public ToggleButton mineSwitchBtn;
    public View mMineBottomLine;
    public TextView mMineItemRightTv;
    private boolean mBottomLineVisibility;
    private boolean mIconVisibility;
    private Drawable mIcon;
    private int mTextColor = Color.WHITE;
    private float mTextSize = 15;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    private void initViews(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the row's children directly to this
        // LinearLayout, so findViewById on the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_single_item, this);
        mMineItemNameTv = view.findViewById(R.id.mine_item_name_tv);
        mMineItemRightIv = view.findViewById(R.id.mine_item_right_iv);
        mineItemIconIv = view.findViewById(R.id.mine_item_icon_iv);
        mineSwitchBtn = view.findViewById(R.id.mine_switch_btn);
        mMineBottomLine = view.findViewById(R.id.mine_bottom_line);
        mMineItemRightTv = view.findViewById(R.id.mine_item_right_tv);
        // The numeric indices are positions in the generated mine_single_item styleable array, so
        // each read depends on that array's order.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.mine_single_item);
        mItemName = ta.getString(3);
        mRightVisibility = ta.getBoolean(4, true);
        mBottomLineVisibility = ta.getBoolean(2, true);
        mIconVisibility = ta.getBoolean(1, true);
        mTextColor = ta.getColor(5, getResources().getColor(R.color.color_default_title_text));
        // When no size is given, the fallback is 16sp converted to pixels, e.g. 48 px on a device
        // with scaled density 3.
        mTextSize = ta.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mIcon = ta.getDrawable(0);
        ta.recycle();  //注意回收

        mMineItemNameTv.setText(mItemName);
        mMineItemNameTv.setTextColor(mTextColor);
        // The pixel unit is required because mTextSize is already in pixels; passing it as sp
        // would scale it a second time.
        mMineItemNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // The drawable is replaced only when one was given; visibility is set separately below, so
        // a visible icon with no attribute shows whatever the layout defines.
        if (mIcon != null) {
            mineItemIconIv.setImageDrawable(mIcon);
        }
        if (mIconVisibility) {
            mineItemIconIv.setVisibility(VISIBLE);
        } else {
            mineItemIconIv.setVisibility(GONE);
        }
        // This method only hides the arrow and never forces it visible, so the layout's default
        // holds when the attribute is true.
        if (!mRightVisibility) {
            mMineItemRightIv.setVisibility(View.GONE);
        }
        if (mBottomLineVisibility) {
            mMineBottomLine.setVisibility(View.VISIBLE);
        } else {
            mMineBottomLine.setVisibility(View.GONE);
        }
    }

    public void setMineBottomLineMargin(int left, int top, int right, int bottom) {
        if (mMineBottomLine != null && View.GONE != mMineBottomLine.getVisibility()) {
            // LayoutParams here resolves to LinearLayout.LayoutParams, so the line's parent must
            // supply that type or the cast throws ClassCastException.
            LayoutParams layoutParams = (LayoutParams) mMineBottomLine.getLayoutParams();
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            layoutParams.rightMargin = right;
            layoutParams.bottomMargin = bottom;
            // Reassigning the params makes the view request a new layout; changing the fields
            // alone would not be applied until something else triggered a layout.
            mMineBottomLine.setLayoutParams(layoutParams);
        }
    }

    public void setMineBottomLineLeftMargin(int left) {
        if (mMineBottomLine != null && View.GONE != mMineBottomLine.getVisibility()) {
            LayoutParams layoutParams = (LayoutParams) mMineBottomLine.getLayoutParams();
            layoutParams.leftMargin = left;
            mMineBottomLine.setLayoutParams(layoutParams);
        }
    }


    public void setMineBottomLineVisibility(int visibility) {
        mMineBottomLine.setVisibility(visibility);
    }

    public void setIconVisibility(int visibility) {
        if (mineItemIconIv == null) return;
        mineItemIconIv.setVisibility(visibility);
    }
}
