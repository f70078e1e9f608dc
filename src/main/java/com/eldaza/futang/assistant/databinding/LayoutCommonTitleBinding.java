/*
 * Binds the common title bar layout: a RelativeLayout root holding ImageViews and TextViews named
 * for left, middle and right. Both inflate overloads inflate the layout and pass its root to bind,
 * which finds the five children in turn. It builds the binding only when all five are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

/**
 * Instances exist only through bind, so every public view field is non-null once a binding is
 * returned.
 */
public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vctLeftIv;

  @NonNull
  public final TextView vctLeftTv;

  @NonNull
  public final TextView vctMidTv;

  @NonNull
  public final ImageView vctRightIv;

  @NonNull
  public final TextView vctRightTv;

  private LayoutCommonTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vctLeftIv,
      @NonNull TextView vctLeftTv, @NonNull TextView vctMidTv, @NonNull ImageView vctRightIv,
      @NonNull TextView vctRightTv) {
    this.rootView = rootView;
    this.vctLeftIv = vctLeftIv;
    this.vctLeftTv = vctLeftTv;
    this.vctMidTv = vctMidTv;
    this.vctRightIv = vctRightIv;
    this.vctRightTv = vctRightTv;
  }

  /**
   * Returns the RelativeLayout passed to bind, ready to be placed in a screen or parent layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw NullPointerException. The
   * inflater itself never attaches, so bind always receives the inflated root, not the parent.
   */
  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The image and text views for one side are separate fields, and each must exist under its own
    // id for bind to succeed.
    missingId: {
      id = R.id.vct_left_iv;
      ImageView vctLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (vctLeftIv == null) {
        break missingId;
      }

      id = R.id.vct_left_tv;
      TextView vctLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (vctLeftTv == null) {
        break missingId;
      }

      id = R.id.vct_mid_tv;
      TextView vctMidTv = ViewBindings.findChildViewById(rootView, id);
      if (vctMidTv == null) {
        break missingId;
      }

      id = R.id.vct_right_iv;
      ImageView vctRightIv = ViewBindings.findChildViewById(rootView, id);
      if (vctRightIv == null) {
        break missingId;
      }

      id = R.id.vct_right_tv;
      TextView vctRightTv = ViewBindings.findChildViewById(rootView, id);
      if (vctRightTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even though
      // all five children were found.
      return new LayoutCommonTitleBinding((RelativeLayout) rootView, vctLeftIv, vctLeftTv,
          vctMidTv, vctRightIv, vctRightTv);
    }
    // getResourceName turns the int id into its full resource name, for example
    // package:id/vct_mid_tv when only the middle text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
