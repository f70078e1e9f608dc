/*
 * Inflates the title bar layout into itself and exposes its back icon, middle text and right text
 * as public fields. The two texts are filled from the titleText and rightText attributes. The
 * right text is hidden when it has no value, and the back icon finishes the Activity behind the
 * view's context.
 */
package com.eldaza.futang.assistant.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.databinding.LayoutCommonTitleBinding;

/**
 * 通用标题栏：左侧返回图标，中间标题，右侧文字按钮。
 * 标题和右侧文字来自XML属性titleText、rightText；返回图标默认关闭所在的Activity，
 * 调用方可用mBackIv.setOnClickListener替换。
 */
public class CommonTitleView extends RelativeLayout {

    public ImageView mBackIv;
    public TextView mMiddleTextTv;
    public TextView mRightTextTv;
    private LayoutCommonTitleBinding binding;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the fields below point into it.
        binding = LayoutCommonTitleBinding.inflate(LayoutInflater.from(context), this, true);
        mBackIv = binding.vctLeftIv;
        mMiddleTextTv = binding.vctMidTv;
        mRightTextTv = binding.vctRightTv;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        String title = ta.getString(R.styleable.CommonTitleView_titleText);
        String rightText = ta.getString(R.styleable.CommonTitleView_rightText);
        ta.recycle();

        mMiddleTextTv.setText(title);
        // 没有右侧文字时隐藏，调用方需要时自己设置文字并显示
        mRightTextTv.setText(rightText);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing attribute also
        // hides the view; a caller who shows it later must set the visibility itself.
        mRightTextTv.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);

        // 默认返回：关闭所在的Activity
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivityByContext resolves the Activity behind the view's context; when none
                // is found, the tap does nothing.
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }
}
