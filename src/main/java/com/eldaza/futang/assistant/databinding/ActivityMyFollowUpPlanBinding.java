/*
 * Binds the follow-up plan layout: a title view, two text views and two included sub-layouts held
 * as nested bindings. bind checks the five children by ID in order and wraps each included root in
 * its own binding as soon as it is found. It throws with the resource name of the first missing
 * ID, and both inflate overloads end in bind.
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
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityMyFollowUpPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView tvCreateFollowUpPlanNext;

  @NonNull
  public final TextView tvSelectTips;

  /**
   * Nested binding for the included layout found under view_no_orders; the same ID and binding
   * class are also used by the history group list binding.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivityMyFollowUpPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull TextView tvCreateFollowUpPlanNext,
      @NonNull TextView tvSelectTips, @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.tvCreateFollowUpPlanNext = tvCreateFollowUpPlanNext;
    this.tvSelectTips = tvSelectTips;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is still unattached at this point. With a non-null parent it carries that
    // parent's layout parameters, and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.activity_my_follow_up_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowUpPlanBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The title is checked first, so when several children are missing and the title is among
      // them, this ID is the one reported.
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.tv_create_follow_up_plan_next;
      TextView tvCreateFollowUpPlanNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFollowUpPlanNext == null) {
        break missingId;
      }

      id = R.id.tv_select_tips;
      TextView tvSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTips == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // Binding the included layout at once means its own checks run before the refresh layout
      // lookup below.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // Arguments must line up with the parameter order. The two TextView arguments share a type,
      // so swapping them would compile and silently exchange the fields.
      return new ActivityMyFollowUpPlanBinding((LinearLayout) rootView, commonTitleView,
          tvCreateFollowUpPlanNext, tvSelectTips, binding_viewNoOrders,
          binding_viewSmartRefreshLayout);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_select_tips
    // if that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
