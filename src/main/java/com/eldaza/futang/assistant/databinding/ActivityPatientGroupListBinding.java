/*
 * Gives code typed access to the views of the activity_patient_group_list layout. inflate creates
 * the tree and passes its root to bind. bind finds a title view and a text view, then two included
 * sub-layouts, each of which it binds with its own nested binding class. The first id that cannot
 * be found ends binding with an exception naming it.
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
 * A view binding class for the layout 'activity_patient_group_list.xml'
 * <p>
 * To access the Views from your code, use any of:
 * <ul>
 * <li>ActivityPatientGroupListBinding.getRoot()
 * </ul>
 * <p>
 * The root View of the layout is {@link LinearLayout}.
 */
public final class ActivityPatientGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView tvPatGroupNext;

  /**
   * This field holds a nested binding built from the view with id view_no_orders rather than the
   * view itself, as does viewSmartRefreshLayout.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  /**
   * Only stores its arguments; null checks happen beforehand in bind, the only caller.
   */
  private ActivityPatientGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull TextView tvPatGroupNext,
      @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.tvPatGroupNext = tvPatGroupNext;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its parent's LayoutParams while
    // inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_patient_group_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientGroupListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that the code after the block reports the exact id
      // that failed.
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.tv_pat_group_next;
      TextView tvPatGroupNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPatGroupNext == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      // Kept as a plain View because it only serves as the root handed to
      // ViewNoOrdersBinding.bind.
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // Only the root of this sub-layout is checked here; the views inside it are checked by the
      // nested binding's own bind.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another class
      // still has its children checked first.
      return new ActivityPatientGroupListBinding((LinearLayout) rootView, commonTitleView,
          tvPatGroupNext, binding_viewNoOrders, binding_viewSmartRefreshLayout);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
