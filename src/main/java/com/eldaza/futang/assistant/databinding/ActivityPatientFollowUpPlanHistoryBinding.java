/*
 * Gives code typed access to the views of the activity_patient_follow_up_plan_history layout.
 * inflate builds the tree and passes its root to bind. bind finds a title view and a text view,
 * then two included sub-layouts, each wrapped in its own nested binding. Lookups run in field
 * order, and the first missing id ends binding with an exception naming it.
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

/**
 * A view binding class for the layout 'activity_patient_follow_up_plan_history.xml'
 * <p>
 * To access the Views from your code, use any of:
 * <ul>
 * <li>ActivityPatientFollowUpPlanHistoryBinding.getRoot()
 * </ul>
 * <p>
 * The root View of the layout is {@link LinearLayout}.
 */
public final class ActivityPatientFollowUpPlanHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView tvGiveCreatePlan;

  /**
   * This field holds a nested binding built from the view with id view_no_orders, not the view
   * itself; the same holds for viewSmartRefreshLayout below.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivityPatientFollowUpPlanHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull TextView tvGiveCreatePlan,
      @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.tvGiveCreatePlan = tvGiveCreatePlan;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientFollowUpPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientFollowUpPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; parent, when given, only
    // supplies LayoutParams, and attaching happens below only if asked.
    View root = inflater.inflate(R.layout.activity_patient_follow_up_plan_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientFollowUpPlanHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.tv_give_create_plan;
      TextView tvGiveCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCreatePlan == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      // The view is found as a plain View because it is not stored; it becomes the root passed to
      // the nested binding's bind.
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // The outer null check covers only the root of this sub-layout; finding the views inside it
      // is left to ViewNoOrdersBinding.bind.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      // This nested binding is built only after the earlier lookups and the first nested bind have
      // finished.
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // Casting the root to LinearLayout means bind accepts only a view whose class is
      // LinearLayout or a subclass.
      return new ActivityPatientFollowUpPlanHistoryBinding((LinearLayout) rootView, commonTitleView,
          tvGiveCreatePlan, binding_viewNoOrders, binding_viewSmartRefreshLayout);
    }
    // Only a break reaches this line, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
