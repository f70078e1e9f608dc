/*
 * Binds the activity_aeticle_select layout. It has the same shape as the message list screen: a
 * title view plus two included sub-layouts, each wrapped in its own nested binding. bind resolves
 * the views in a fixed order and stops at the first missing one. A binding exists only when every
 * lookup and nested bind has succeeded.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityAeticleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  /**
   * Like viewNoOrders, this exposes the included layout through its own binding class. Its inner
   * views are not fields of this class.
   */
  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivityAeticleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAeticleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAeticleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false stops the inflater from
    // attaching. The view is attached once, below, when attachToParent is true. That case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_aeticle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAeticleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup. After a break it therefore names the view that was
    // missing, not one that was found earlier.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // Any exception from the nested bind comes from ViewNoOrdersBinding itself, not from this
      // method's missingId path. It is thrown before the smart refresh layout is tried.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child lookup succeeded.
      return new ActivityAeticleSelectBinding((LinearLayout) rootView, commonTitleView,
          binding_viewNoOrders, binding_viewSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
