/*
 * Turns the activity_select_product layout into a holder of typed view references. inflate builds
 * the view tree and passes its root to bind. bind looks up nine views by id in a fixed order and,
 * once all are found, hands them to the private constructor with the root cast to LinearLayout.
 * The result is all-or-nothing: bind either returns an instance whose fields are all non-null or
 * throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.CustomSearchView;

public final class ActivitySelectProductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, while the child
   * views are public final fields that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LinearLayout linIsHaveShop;

  @NonNull
  public final RelativeLayout relativeIsHaveShop;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final TextView tvProductAddPlan;

  @NonNull
  public final TextView tvProductAllPrice;

  @NonNull
  public final TextView tvShopAllNum;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivitySelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView leftRecyclerView,
      @NonNull LinearLayout linIsHaveShop, @NonNull RelativeLayout relativeIsHaveShop,
      @NonNull RecyclerView rightRecyclerView, @NonNull CustomSearchView searchView,
      @NonNull TextView tvProductAddPlan, @NonNull TextView tvProductAllPrice,
      @NonNull TextView tvShopAllNum) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.leftRecyclerView = leftRecyclerView;
    this.linIsHaveShop = linIsHaveShop;
    this.relativeIsHaveShop = relativeIsHaveShop;
    this.rightRecyclerView = rightRecyclerView;
    this.searchView = searchView;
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
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. So a true attachToParent needs a non-null parent, because addView
    // is called on it next.
    View root = inflater.inflate(R.layout.activity_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup below jumps past the return to the error path, with id still
    // holding the id that was not found. The first missing view in this order is the one reported,
    // even if later ones are also absent.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.left_RecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.lin_is_have_shop;
      LinearLayout linIsHaveShop = ViewBindings.findChildViewById(rootView, id);
      if (linIsHaveShop == null) {
        break missingId;
      }

      id = R.id.relative_is_have_shop;
      RelativeLayout relativeIsHaveShop = ViewBindings.findChildViewById(rootView, id);
      if (relativeIsHaveShop == null) {
        break missingId;
      }

      id = R.id.right_RecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException rather than through the missing-view path.
      return new ActivitySelectProductBinding((LinearLayout) rootView, commonTitleView,
          leftRecyclerView, linIsHaveShop, relativeIsHaveShop, rightRecyclerView, searchView,
          tvProductAddPlan, tvProductAllPrice, tvShopAllNum);
    }
    // Turns the numeric id into its full resource name for the message; this is reached only after
    // a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
