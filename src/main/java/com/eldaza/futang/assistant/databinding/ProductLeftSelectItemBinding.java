/*
 * Wraps the product_left_select_item layout, a LinearLayout root with one required text view.
 * inflate creates the tree and bind checks for that single child, so a successful return means
 * tvProductLeftName is non-null.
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

/**
 * @noinspection ALL
 */
public final class ProductLeftSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductLeftName;

  private ProductLeftSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductLeftName) {
    this.rootView = rootView;
    this.tvProductLeftName = tvProductLeftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLeftSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLeftSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent's type without adding the view. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.product_left_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLeftSelectItemBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report it by its resource name.
    int id;
    missingId: {
      TextView tvProductLeftName = ViewBindings.findChildViewById(rootView, R.id.tv_product_left_name);
      if (tvProductLeftName == null) {
        id = R.id.tv_product_left_name;
        break missingId;
      }
      // Once the child is found the block returns here, so the exception code after the block runs
      // only when the lookup failed.
      return new ProductLeftSelectItemBinding((LinearLayout) rootView, tvProductLeftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
