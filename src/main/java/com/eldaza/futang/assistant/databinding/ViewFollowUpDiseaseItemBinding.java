/*
 * Wraps R.layout.view_follow_up_disease_item, whose root is a RelativeLayout, and exposes its two
 * child views imageDelete and tvTitle. Both inflate overloads funnel into bind. bind checks
 * image_delete first, then tv_title, and throws NullPointerException naming the first id not
 * found; otherwise it builds the object through the private constructor.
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

public final class ViewFollowUpDiseaseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView tvTitle;

  private ViewFollowUpDiseaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowUpDiseaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowUpDiseaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_follow_up_disease_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowUpDiseaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast only after both lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewFollowUpDiseaseItemBinding((RelativeLayout) rootView, imageDelete, tvTitle);
    }
    // If both views are missing, only image_delete is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
