/*
 * Gives typed references to the children of the activity_plan_distribution_record layout under a
 * LinearLayout root: an EditText, an ImageView, three TextViews, and two included sections. The
 * two sections are stored as their own binding objects rather than as plain views. Either inflate
 * overload leads into bind. bind resolves seven ids in a fixed order, then builds the object
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not resolve. getRoot returns the root view that bind was given.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ActivityPlanDistributionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView tvFollowUpPlanName;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvSelectStatusName;

  /**
   * Nested binding made from the view_no_orders child; that section's inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  /**
   * Nested binding made from the view_smart_refresh_layout child, stored in place of the raw view.
   */
  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivityPlanDistributionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imageClear,
      @NonNull TextView tvFollowUpPlanName, @NonNull TextView tvGoSearch,
      @NonNull TextView tvSelectStatusName, @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageClear = imageClear;
    this.tvFollowUpPlanName = tvFollowUpPlanName;
    this.tvGoSearch = tvGoSearch;
    this.tvSelectStatusName = tvSelectStatusName;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDistributionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDistributionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView below. A
    // true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_plan_distribution_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDistributionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so a null result leaves id pointing at the missing view. For
    // example, if tv_go_search is missing, edit_search, image_clear and tv_follow_up_plan_name are
    // found first, and the exception names tv_go_search.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_plan_name;
      TextView tvFollowUpPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpPlanName == null) {
        break missingId;
      }

      id = R.id.tv_go_search;
      TextView tvGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_status_name;
      TextView tvSelectStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStatusName == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. The view_no_orders binding is therefore
      // already built if view_smart_refresh_layout then turns out to be missing and this method
      // throws.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // All seven references are non-null at this point, which holds up the @NonNull promise on
      // every public field.
      return new ActivityPlanDistributionRecordBinding((LinearLayout) rootView, editSearch,
          imageClear, tvFollowUpPlanName, tvGoSearch, tvSelectStatusName, binding_viewNoOrders,
          binding_viewSmartRefreshLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
