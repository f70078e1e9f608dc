/*
 * Binds the view_bottom_select_type_item layout: a LinearLayout root with one TextView,
 * tv_bottom_select_type_name, exposed as tvBottomSelectTypeName. inflate creates the tree and
 * always routes its root through bind. If that TextView is missing, bind fails with a
 * NullPointerException that names the id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewBottomSelectTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomSelectTypeName;

  private ViewBottomSelectTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomSelectTypeName) {
    this.rootView = rootView;
    this.tvBottomSelectTypeName = tvBottomSelectTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attach false so it returns the item root itself; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_bottom_select_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSelectTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_bottom_select_type_name;
      TextView tvBottomSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSelectTypeName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewBottomSelectTypeItemBinding((LinearLayout) rootView, tvBottomSelectTypeName);
    }
    // Only one view is checked, so on this path id always holds tv_bottom_select_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
