/*
 * Binds the fragment_patient_report_apply layout: seven plain views become typed fields, while two
 * included layouts are wrapped in their own binding objects. bind looks views up in field-name
 * order. For view_no_orders and view_smart_refresh_layout it finds the included view, passes it to
 * ViewNoOrdersBinding.bind or ViewSmartRefreshLayoutBinding.bind, and stores the returned binding.
 * The first absent ID makes bind throw with that ID's resource name.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class FragmentPatientReportApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDisease;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final LinearLayout linDisease;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds a binding object, not a View; the included view itself is not kept in a field of this
   * class.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  /**
   * Called only from bind, with the two nested bindings already built.
   */
  private FragmentPatientReportApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDisease, @NonNull ImageView imageTime,
      @NonNull LinearLayout linDisease, @NonNull LinearLayout linTime, @NonNull TextView tvAll,
      @NonNull TextView tvDisease, @NonNull TextView tvTime, @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.imageDisease = imageDisease;
    this.imageTime = imageTime;
    this.linDisease = linDisease;
    this.linTime = linTime;
    this.tvAll = tvAll;
    this.tvDisease = tvDisease;
    this.tvTime = tvTime;
    this.viewNoOrders = viewNoOrders;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientReportApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientReportApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root so bind can use it; the optional addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_report_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientReportApplyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // Each plain lookup must match its declared class, because the generic result is assigned
    // straight to a typed local.
    missingId: {
      ImageView imageDisease = ViewBindings.findChildViewById(rootView, R.id.image_disease);
      if (imageDisease == null) {
        id = R.id.image_disease;
        break missingId;
      }

      ImageView imageTime = ViewBindings.findChildViewById(rootView, R.id.image_time);
      if (imageTime == null) {
        id = R.id.image_time;
        break missingId;
      }

      LinearLayout linDisease = ViewBindings.findChildViewById(rootView, R.id.lin_disease);
      if (linDisease == null) {
        id = R.id.lin_disease;
        break missingId;
      }

      LinearLayout linTime = ViewBindings.findChildViewById(rootView, R.id.lin_time);
      if (linTime == null) {
        id = R.id.lin_time;
        break missingId;
      }

      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        id = R.id.tv_all;
        break missingId;
      }

      TextView tvDisease = ViewBindings.findChildViewById(rootView, R.id.tv_disease);
      if (tvDisease == null) {
        id = R.id.tv_disease;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // Fetched as a plain View because it is only passed on to ViewNoOrdersBinding.bind.
      View viewNoOrders = ViewBindings.findChildViewById(rootView, R.id.view_no_orders);
      if (viewNoOrders == null) {
        id = R.id.view_no_orders;
        break missingId;
      }
      // This nested bind runs before view_smart_refresh_layout is looked up, so anything it throws
      // leaves this method before that ID is checked.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.view_smart_refresh_layout);
      if (viewSmartRefreshLayout == null) {
        id = R.id.view_smart_refresh_layout;
        break missingId;
      }
      // The same pattern applies to the second include; its binding, not the view, is passed to
      // the constructor.
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // The root must be a LinearLayout for this cast, and both nested bindings are stored exactly
      // as returned.
      return new FragmentPatientReportApplyBinding((LinearLayout) rootView, imageDisease, imageTime,
          linDisease, linTime, tvAll, tvDisease, tvTime, binding_viewNoOrders,
          binding_viewSmartRefreshLayout);
    }
    // Any of the nine null checks leads here with id set; for example, a layout without
    // view_no_orders reports package:id/view_no_orders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
