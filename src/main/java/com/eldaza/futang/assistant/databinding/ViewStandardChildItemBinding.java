/*
 * Binds a row layout with a RelativeLayout root holding an ImageView and a TextView, exposing both
 * as typed fields. inflate creates the tree and delegates to bind, which looks up both children
 * and throws a NullPointerException naming the first one missing.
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

public final class ViewStandardChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvSelected;

  @NonNull
  public final TextView title;

  /**
   * Private so instances exist only after bind has found both children.
   */
  private ViewStandardChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvSelected, @NonNull TextView title) {
    this.rootView = rootView;
    this.imvSelected = imvSelected;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStandardChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandardChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so parent can still provide layout params when not
    // attaching; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_standard_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandardChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // imv_selected is checked before title, so when both are absent the message names
    // imv_selected.
    missingId: {
      id = R.id.imv_selected;
      ImageView imvSelected = ViewBindings.findChildViewById(rootView, id);
      if (imvSelected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ViewStandardChildItemBinding((RelativeLayout) rootView, imvSelected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
