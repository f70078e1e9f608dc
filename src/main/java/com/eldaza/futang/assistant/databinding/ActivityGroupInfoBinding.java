/*
 * Binds the activity_group_info layout: a LinearLayout root, a title view found by
 * group_info_title, a LinearLayout, and two included layouts exposed as their own bindings.
 * inflate(inflater) forwards to the three-argument inflate, which inflates the layout and passes
 * the root to bind. bind finds each include's root view by id and wraps it with that layout's
 * bind. Their children are then reached through viewNoOrders and viewSmartRefreshLayout rather
 * than directly.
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

public final class ActivityGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView groupInfoTitle;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivityGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView groupInfoTitle, @NonNull LinearLayout linSearch,
      @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.groupInfoTitle = groupInfoTitle;
    this.linSearch = linSearch;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only via addView below; a non-null parent just supplies layout params, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.group_info_title;
      CommonTitleView groupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTitle == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      // An include is looked up as a plain View; the concrete child types are exposed only through
      // its nested binding.
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the next lookup begins.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // Reached once all four ids are found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, groupInfoTitle, linSearch,
          binding_viewNoOrders, binding_viewSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
