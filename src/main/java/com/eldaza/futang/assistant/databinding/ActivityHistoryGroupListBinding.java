/*
 * Binds the history group list layout: a title view plus two included sub-layouts, each wrapped in
 * its own binding class. bind looks up the three children by ID in order and hands each included
 * root to that class's bind. It throws with the resource name of the first missing ID, and both
 * inflate methods feed their result into bind.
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

public final class ActivityHistoryGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView groupInfoTitle;

  /**
   * Holds the nested binding that bind builds from the view found under this ID, not the view
   * itself.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivityHistoryGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView groupInfoTitle, @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.groupInfoTitle = groupInfoTitle;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryGroupListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.group_info_title;
      CommonTitleView groupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      // Fetched as a plain View because only its presence is checked here; the included layout's
      // own binding class takes over from there.
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it raises comes before the
      // refresh layout is checked.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // The root is cast to LinearLayout here; a layout whose root is another type fails with a
      // ClassCastException, after all lookups have passed.
      return new ActivityHistoryGroupListBinding((LinearLayout) rootView, groupInfoTitle,
          binding_viewNoOrders, binding_viewSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
