/*
 * Gives typed access to the views of the layout_verification_dialog_view layout. inflate builds
 * the tree from that resource and passes its root to bind. bind looks up five required descendants
 * and hands them, with the root, to the private constructor. A caller that already holds a tree
 * may call bind directly. The fields are final, so a binding points at the same views for its
 * whole life.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

/**
 * @noinspection ALL
 */
public final class LayoutVerificationDialogViewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View commDialogVerticalDivider;

  @NonNull
  public final ImageView imageVerificationSelect;

  @NonNull
  public final LinearLayout linVerificationSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private LayoutVerificationDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull View commDialogVerticalDivider, @NonNull ImageView imageVerificationSelect,
      @NonNull LinearLayout linVerificationSelect, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.commDialogVerticalDivider = commDialogVerticalDivider;
    this.imageVerificationSelect = imageVerificationSelect;
    this.linVerificationSelect = linVerificationSelect;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching is a separate
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_verification_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationDialogViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The found view is cast to the local's declared type at assignment, so a view with this ID
      // but an incompatible class throws ClassCastException instead of returning null.
      View commDialogVerticalDivider = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_vertical_divider);
      if (commDialogVerticalDivider == null) {
        id = R.id.comm_dialog_vertical_divider;
        break missingId;
      }
      ImageView imageVerificationSelect = ViewBindings.findChildViewById(rootView, R.id.image_verification_select);
      if (imageVerificationSelect == null) {
        id = R.id.image_verification_select;
        break missingId;
      }
      LinearLayout linVerificationSelect = ViewBindings.findChildViewById(rootView, R.id.lin_verification_select);
      if (linVerificationSelect == null) {
        id = R.id.lin_verification_select;
        break missingId;
      }
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.tv_sure);
      if (tvSure == null) {
        id = R.id.tv_sure;
        break missingId;
      }
      return new LayoutVerificationDialogViewBinding((LinearLayout) rootView,
          commDialogVerticalDivider, imageVerificationSelect, linVerificationSelect, tvCancel,
          tvSure);
    }
    // This line is reached only through a break, so id is the first ID not found. If tv_cancel
    // were the only one absent, the message would end with its full name, like
    // <package>:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
