/*
 * Holds typed references to a remark dialog's views: a divider, a ScrollView, an EditText and two
 * TextViews under a LinearLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind, which locates the five children in order. Only when all five are found does it call the
 * private constructor, so no field of a returned binding is null. A missing child stops the search
 * and raises a NullPointerException naming its id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class LayoutRemarkDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so whatever view class sits at this id is accepted.
   */
  @NonNull
  public final View commDialogVerticalDivider;

  @NonNull
  public final ScrollView dialogScroll;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private LayoutRemarkDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull View commDialogVerticalDivider, @NonNull ScrollView dialogScroll,
      @NonNull EditText remarkEt, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.commDialogVerticalDivider = commDialogVerticalDivider;
    this.dialogScroll = dialogScroll;
    this.remarkEt = remarkEt;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  /**
   * Returns the LinearLayout that bind was given, for use as the dialog's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemarkDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; with null, addView throws NullPointerException.
   * The parent is passed to inflate only so it can build layout parameters, never to attach.
   */
  @NonNull
  public static LayoutRemarkDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_remark_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemarkDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go through the ids alphabetically; when several are missing, only the earliest in
    // that order appears in the error.
    missingId: {
      id = R.id.comm_dialog_vertical_divider;
      View commDialogVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (commDialogVerticalDivider == null) {
        break missingId;
      }

      id = R.id.dialog_scroll;
      ScrollView dialogScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogScroll == null) {
        break missingId;
      }

      id = R.id.remark_et;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutRemarkDialogViewBinding((LinearLayout) rootView, commDialogVerticalDivider,
          dialogScroll, remarkEt, tvCancel, tvSure);
    }
    // For example, with the divider and scroll view found but remark_et missing, id holds
    // R.id.remark_et and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
