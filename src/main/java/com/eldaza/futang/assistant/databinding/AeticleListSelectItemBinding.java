/*
 * Gives typed access to the aeticle_list_select_item layout, a LinearLayout root holding an
 * ImageView, a nested LinearLayout and two TextViews. Every inflate call ends in bind, which looks
 * up the four children in sequence and fails fast on the first that is missing. A successful bind
 * returns an immutable holder whose fields are never null.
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

public final class AeticleListSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  /**
   * A LinearLayout inside the root, resolved by id like the other children.
   */
  @NonNull
  public final LinearLayout linAeticle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AeticleListSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSelect, @NonNull LinearLayout linAeticle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.linAeticle = linAeticle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeticleListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeticleListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of parent; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.aeticle_list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeticleListSelectItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups stop at the first absence. If image_select and lin_aeticle exist but tv_time is
      // missing, tv_time is reported even when tv_title is also missing.
      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.lin_aeticle;
      LinearLayout linAeticle = ViewBindings.findChildViewById(rootView, id);
      if (linAeticle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new AeticleListSelectItemBinding((LinearLayout) rootView, imageSelect, linAeticle,
          tvTime, tvTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
