/*
 * A fluent wrapper around a MaterialDialog that uses the app's own layout with title, content,
 * input, custom view and two button styles. getInstance returns a new object, create inflates and
 * binds the views and prepares a builder, the setters change the views or the builder, and show
 * builds and displays the dialog. Each setter returns the static sBchMaterialDialog, which is the
 * same object only while no later getInstance call has replaced it. mMaterialDialog exists only
 * after show, so anything that needs it must come later.
 */
package com.eldaza.futang.assistant.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.eldaza.futang.assistant.R;

public class BchMaterialDialog {
    /**
     * Overwritten on every getInstance call, so it refers only to the most recently requested
     * dialog.
     */
    private static BchMaterialDialog sBchMaterialDialog;
    private TextView mTitleTv, mSureTv, mDismissTv, mContentTv, mDismissTvVertical, mSureTvVertical;
    private LinearLayout mContentLl, mBottomLl;

    private View mVerticalView, mView, mHorizontalView;
    private EditText mInputView;
    private Context mContext;
    private MaterialDialog mMaterialDialog;
    private MaterialDialog.Builder mBuilder;
    OnDismissListenerCallback mOnDismissListener;

    private BchMaterialDialog() {

    }

    /**
     * Despite the name, this builds a new dialog each time, so two dialogs created one after
     * another do not share views or callbacks.
     */
    public static BchMaterialDialog getInstance() {
        sBchMaterialDialog = new BchMaterialDialog();
        return sBchMaterialDialog;
    }

    /**
     * Clears any previous builder and dialog before binding new views. A null context leaves
     * mBuilder null, and show then does nothing.
     */
    public BchMaterialDialog create(Context context) {
        mBuilder = null;
        mMaterialDialog = null;
        this.mContext = context;
        if (context != null) {
            mView = LayoutInflater.from(context).inflate(R.layout.view_bch_common_dialog, null);
            mTitleTv = mView.findViewById(R.id.comm_dialog_title_tv);
            mSureTv = mView.findViewById(R.id.comm_dialog_sure_tv);
            mDismissTv = mView.findViewById(R.id.comm_dialog_dismiss_tv);
            mDismissTvVertical = mView.findViewById(R.id.comm_dialog_dismiss_tv_vertical);
            mSureTvVertical = mView.findViewById(R.id.comm_dialog_sure_tv_vertical);
            mContentTv = mView.findViewById(R.id.comm_dialog_content_tv);
            mContentLl = mView.findViewById(R.id.comm_dialog_content_ll);
            mBottomLl = mView.findViewById(R.id.comm_dialog_bottom_ll);
            mHorizontalView = mView.findViewById(R.id.comm_dialog_horizontal_divider);
            mVerticalView = mView.findViewById(R.id.comm_dialog_vertical_divider);
            mInputView = mView.findViewById(R.id.comm_dialog_et);
            // The default cancel action only dismisses the dialog, and onNegative replaces it. The
            // isShowing check covers clicks that come before show or after the dialog has closed.
            mDismissTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                        mMaterialDialog.dismiss();
                    }
                }
            });
            // customView's false argument keeps the layout out of a scroll wrapper. Outside
            // touches are ignored unless setCanceledOnTouchOutside changes this before show.
            mBuilder = new MaterialDialog.Builder(context)
                    .customView(mView, false)
                    .canceledOnTouchOutside(false);
        }

        return sBchMaterialDialog;
    }

    public BchMaterialDialog title(String title) {
        mTitleTv.setVisibility(View.VISIBLE);
        if (title == null) {
            title = "";
        }
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog content(String content) {
        mContentTv.setVisibility(View.VISIBLE);
        if (content == null) {
            content = "";
        }
        if (mContentTv != null) {
            mContentTv.setText(content);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog contentSpannable(Spanned span) {
        mContentTv.setVisibility(View.VISIBLE);
        if (mContentTv != null) {
            mContentTv.setText(span);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog contentColor(int color) {
        mContentTv.setTextColor(color);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog input() {
        mInputView.setVisibility(View.VISIBLE);
        return sBchMaterialDialog;
    }

    public EditText getInputView() {
        return mInputView;
    }

    /**
     * Returns trimmed text, so input made only of spaces counts as "", the same result as when
     * there is no input view.
     */
    public String getInputContent() {
        if (mInputView == null) {
            return "";
        } else {
            return mInputView.getText().toString().trim();
        }
    }

    public BchMaterialDialog positiveText(String okText) {
        mSureTv.setVisibility(View.VISIBLE);
        mSureTv.setText(okText);
        // The divider between the two buttons appears once both are visible, whichever of
        // positiveText and negativeText is called second.
        if (mDismissTv.getVisibility() == View.VISIBLE) {
            mVerticalView.setVisibility(View.VISIBLE);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog negativeText(String cancelText) {
        mDismissTv.setVisibility(View.VISIBLE);
        mDismissTv.setText(cancelText);
        if (mSureTv.getVisibility() == View.VISIBLE) {
            mVerticalView.setVisibility(View.VISIBLE);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog positiveColor(int color) {
        if (mSureTv != null) {
            mSureTv.setTextColor(color);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog negativeColor(int color) {
        if (mDismissTv != null) {
            mDismissTv.setTextColor(color);
        }
        return sBchMaterialDialog;
    }

    /**
     * On a click the callback runs first and the dialog is dismissed after it. Clicks do nothing,
     * and do not close the dialog, if the callback is null.
     */
    public BchMaterialDialog onPositive(final BchSingleButtonCallback onClickListener) {
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mSureTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    public BchMaterialDialog onNegative(final BchSingleButtonCallback onClickListener) {
        mDismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mDismissTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    /**
     * Has an effect only after show, since mMaterialDialog is null until then; called any earlier,
     * the listener is silently dropped.
     */
    public BchMaterialDialog onDismissListener(final OnDismissListenerCallback onDismissListenerCallback) {
        if (mMaterialDialog != null) {
            mMaterialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onDismissListenerCallback != null) {
                        onDismissListenerCallback.OnDismissListener();
                    }
                }
            });
        }
        return sBchMaterialDialog;
    }

    /**
     * Writes to the builder, so it needs create with a non-null context and must come before show
     * to affect the dialog.
     */
    public BchMaterialDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mBuilder.canceledOnTouchOutside(canceledOnTouchOutside);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog setCancelable(boolean cancelable) {
        mBuilder.cancelable(cancelable);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog setView(View view) {
        // Adding a custom view pushes the button row down by 20dp. Each call adds another view to
        // the container and removes none.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomLl.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(20f);
        mContentLl.setVisibility(View.VISIBLE);
        mContentLl.addView(view);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog setView(int layoutId) {
        // Inflates with the context given to create, so create must have run first.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        setView(view);
        return sBchMaterialDialog;
    }

    public void show() {
        if (mBuilder != null) {
            // Every show builds a new MaterialDialog from the same builder, and mMaterialDialog
            // then refers to the newest one for the button handlers.
            mMaterialDialog = mBuilder.build();
            mMaterialDialog.show();
        }

    }

    /**
     * Applies only if the content view is already visible at the time of the call; otherwise the
     * gravity is not stored for later.
     */
    public BchMaterialDialog setContentGravity(int gravity) {
        if (mContentTv != null && mContentTv.getVisibility() == View.VISIBLE) {
            mContentTv.setGravity(gravity);
        }
        return sBchMaterialDialog;
    }

    /**
     * The vertical buttons are separate views from the horizontal pair, and setting their text
     * does not change any divider.
     */
    public BchMaterialDialog negativeVerticalText(String cancelText) {
        mDismissTvVertical.setVisibility(View.VISIBLE);
        mDismissTvVertical.setText(cancelText);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog positiveVerticalText(String okText) {
        mSureTvVertical.setVisibility(View.VISIBLE);
        mSureTvVertical.setText(okText);
        return sBchMaterialDialog;
    }


    /**
     * Works like onPositive, but the null check looks at the horizontal mSureTv rather than the
     * vertical button that was clicked.
     */
    public BchMaterialDialog onVerticalPositive(final BchSingleButtonCallback onClickListener) {
        mSureTvVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mSureTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }


    public BchMaterialDialog onVerticalNegative(final BchSingleButtonCallback onClickListener) {
        mDismissTvVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mDismissTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    public interface BchSingleButtonCallback {
        void onClick(MaterialDialog dialog);
    }

    /**
     * Takes no arguments. onDismissListener calls it each time the shown dialog closes, whatever
     * the reason.
     */
    public interface OnDismissListenerCallback {
        void OnDismissListener();
    }

}
