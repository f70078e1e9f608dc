/*
 * Composite search bar that inflates its layout into itself and exposes the input field,
 * container, cancel label and bottom line as public fields, so callers can attach listeners to
 * them directly. The two setters only forward to those fields, so they work as soon as any
 * constructor has returned.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.databinding.ViewSearchViewBinding;

public class CustomSearchView extends LinearLayout {

    public EditText mSearViewEt;
    public LinearLayout mSearViewLl;
    public TextView mSearViewCancelTv;
    public View bottomLine;
    private View mBaseView;
    private ViewSearchViewBinding binding;

    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // With this view as root, inflate attaches the layout's children to this LinearLayout and
        // returns this view, which is why the binding is bound to the returned view.
        mBaseView = LayoutInflater.from(getContext()).inflate(R.layout.view_search_view, this);
        binding = ViewSearchViewBinding.bind(mBaseView);
        mSearViewEt = binding.searViewEt;
        mSearViewLl = binding.searViewLl;
        mSearViewCancelTv = binding.searViewCancelTv;
        bottomLine = binding.searViewBottomLine;
    }

    public void setEditHint(String tip) {
        mSearViewEt.setHint(tip);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }
}
