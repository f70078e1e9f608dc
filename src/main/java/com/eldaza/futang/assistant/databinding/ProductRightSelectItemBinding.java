/*
 * Binds the product_right_select_item layout, whose LinearLayout root holds a text view and a
 * nested RecyclerView. inflate creates the tree from the resource. bind then finds both children
 * and either builds an immutable binding or throws naming the missing ID.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

/**
 * @noinspection ALL
 */
public final class ProductRightSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound; no adapter is attached here, so it shows nothing until the caller sets
   * one.
   */
  @NonNull
  public final RecyclerView rightChildRecyclerView;

  @NonNull
  public final TextView tvProductRightName;

  private ProductRightSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rightChildRecyclerView, @NonNull TextView tvProductRightName) {
    this.rootView = rootView;
    this.rightChildRecyclerView = rightChildRecyclerView;
    this.tvProductRightName = tvProductRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRightSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. On this path attachToParent must stay false, since
    // true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRightSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_right_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRightSelectItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both children are missing the message names
      // right_child_RecyclerView.
      RecyclerView rightChildRecyclerView = ViewBindings.findChildViewById(rootView, R.id.right_child_RecyclerView);
      if (rightChildRecyclerView == null) {
        id = R.id.right_child_RecyclerView;
        break missingId;
      }
      TextView tvProductRightName = ViewBindings.findChildViewById(rootView, R.id.tv_product_right_name);
      if (tvProductRightName == null) {
        id = R.id.tv_product_right_name;
        break missingId;
      }
      return new ProductRightSelectItemBinding((LinearLayout) rootView, rightChildRecyclerView,
          tvProductRightName);
    }
    // getResourceName gives the package:type/entry form, e.g. <package>:id/tv_product_right_name
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
