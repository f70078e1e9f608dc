/*
 * Binds the product_right_child_select_item layout: a LinearLayout root with two image views and
 * two text views. Both inflate overloads lead into bind, which resolves the four children beneath
 * the root one at a time. It stops at the first that is absent and raises an exception naming it.
 * The private constructor only stores what bind has already checked, so every field of a returned
 * binding is a view of that tree.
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
public final class ProductRightChildSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProductIcon;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  private ProductRightChildSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageProductIcon, @NonNull ImageView imageSelect,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.imageProductIcon = imageProductIcon;
    this.imageSelect = imageSelect;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRightChildSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRightChildSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not added here even when a parent is given; only the addView below attaches it.
    // With attachToParent false, the caller decides where it goes.
    View root = inflater.inflate(R.layout.product_right_child_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRightChildSelectItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup is cast to the local's type at assignment. For example, an ID that matches a
      // TextView where an ImageView is expected throws ClassCastException, not this method's
      // message.
      ImageView imageProductIcon = ViewBindings.findChildViewById(rootView, R.id.image_product_icon);
      if (imageProductIcon == null) {
        id = R.id.image_product_icon;
        break missingId;
      }
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, R.id.image_select);
      if (imageSelect == null) {
        id = R.id.image_select;
        break missingId;
      }
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, R.id.tv_product_price);
      if (tvProductPrice == null) {
        id = R.id.tv_product_price;
        break missingId;
      }
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, R.id.tv_product_title);
      if (tvProductTitle == null) {
        id = R.id.tv_product_title;
        break missingId;
      }
      // Argument order here must match the constructor's parameters. Swapping the two ImageViews
      // or the two TextViews would still compile and bind the wrong view.
      return new ProductRightChildSelectItemBinding((LinearLayout) rootView, imageProductIcon,
          imageSelect, tvProductPrice, tvProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
