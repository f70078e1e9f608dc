/*
 * Holds typed references to the aeticle_list_my_plan_item layout: a delete ImageView, a select
 * ImageView and a title TextView under a LinearLayout root. The inflate overloads create the views
 * and call bind. bind resolves the three children in order and either returns an immutable binding
 * or throws, naming the first missing id.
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

public final class AeticleListMyPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView tvTitle;

  private AeticleListMyPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageSelect = imageSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeticleListMyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeticleListMyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root, which bind uses; a true
    // attachToParent relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.aeticle_list_my_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeticleListMyPlanItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If image_delete is present but both
      // image_select and tv_title are absent, the error names image_select.
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all three views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AeticleListMyPlanItemBinding((LinearLayout) rootView, imageDelete, imageSelect,
          tvTitle);
    }
    // id still holds the lookup that failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
