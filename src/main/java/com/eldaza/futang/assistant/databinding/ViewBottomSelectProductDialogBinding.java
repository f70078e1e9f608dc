/*
 * Holds typed references to the views of the view_bottom_select_product_dialog layout, whose root
 * is a LinearLayout. A caller gets an instance either from inflate, which builds the layout from
 * its resource and then passes the new root to bind, or by calling bind directly on a tree that is
 * already inflated. bind looks up seven child views by id and throws if any is absent, so every
 * public field of a returned instance is set.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.MaxHeightRecyclerView;

public final class ViewBottomSelectProductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commSelectDialogClear;

  @NonNull
  public final LinearLayout linIsHaveShop;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeIsHaveShop;

  @NonNull
  public final TextView tvProductAddPlan;

  @NonNull
  public final TextView tvProductAllPrice;

  @NonNull
  public final TextView tvShopAllNum;

  private ViewBottomSelectProductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commSelectDialogClear, @NonNull LinearLayout linIsHaveShop,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull RelativeLayout relativeIsHaveShop,
      @NonNull TextView tvProductAddPlan, @NonNull TextView tvProductAllPrice,
      @NonNull TextView tvShopAllNum) {
    this.rootView = rootView;
    this.commSelectDialogClear = commSelectDialogClear;
    this.linIsHaveShop = linIsHaveShop;
    this.recyclerView = recyclerView;
    this.relativeIsHaveShop = relativeIsHaveShop;
    this.tvProductAddPlan = tvProductAddPlan;
    this.tvProductAllPrice = tvProductAllPrice;
    this.tvShopAllNum = tvShopAllNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSelectProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the layout root get no parent to apply to,
    // and the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSelectProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params suited to parent
    // while the inflater still returns the layout root rather than parent, which is what bind
    // needs; attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_bottom_select_product_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSelectProductDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.comm_select_dialog_clear;
      // findChildViewById searches below rootView, not rootView itself. id is assigned before each
      // lookup so that after a break it still holds the id that was not found.
      TextView commSelectDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (commSelectDialogClear == null) {
        break missingId;
      }

      id = R.id.lin_is_have_shop;
      LinearLayout linIsHaveShop = ViewBindings.findChildViewById(rootView, id);
      if (linIsHaveShop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_is_have_shop;
      RelativeLayout relativeIsHaveShop = ViewBindings.findChildViewById(rootView, id);
      if (relativeIsHaveShop == null) {
        break missingId;
      }

      id = R.id.tv_product_add_plan;
      TextView tvProductAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_product_all_price;
      TextView tvProductAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_all_num;
      TextView tvShopAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAllNum == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewBottomSelectProductDialogBinding((LinearLayout) rootView,
          commSelectDialogClear, linIsHaveShop, recyclerView, relativeIsHaveShop, tvProductAddPlan,
          tvProductAllPrice, tvShopAllNum);
    }
    // Turns the failed id into its full resource name, so a missing tv_shop_all_num yields a
    // message ending in the form package:id/tv_shop_all_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
