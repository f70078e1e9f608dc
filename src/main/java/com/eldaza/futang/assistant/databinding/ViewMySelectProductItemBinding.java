/*
 * Binds the view_my_select_product_item layout, a LinearLayout root holding an ImageView and a
 * TextView. inflate creates the row detached, optionally adds it to parent, and calls bind. bind
 * looks up both views by id and either builds the binding or throws, naming the first missing one.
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

public final class ViewMySelectProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView tvSelectTypeName;

  private ViewMySelectProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull TextView tvSelectTypeName) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.tvSelectTypeName = tvSelectTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMySelectProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMySelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps the inflater pick layout params, but the view stays detached until the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_my_select_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMySelectProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // image_delete is resolved before tv_select_type_name, so it is the one reported when both
      // are absent.
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_type_name;
      TextView tvSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewMySelectProductItemBinding((LinearLayout) rootView, imageDelete,
          tvSelectTypeName);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
