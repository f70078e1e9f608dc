/*
 * Holds typed references to the views of the fragment_patient_report_end layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up nine plain views and two
 * included sub-layouts by id and wraps each include in its own binding class. Only after all
 * eleven lookups succeed does it call the private constructor, so every public field is set once
 * and is never null. If any lookup fails, bind throws instead of returning a partial binding, and
 * getRoot returns the same root view that bind received.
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

public final class FragmentPatientReportEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDisease;

  @NonNull
  public final ImageView imageReportEnd;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final LinearLayout linDisease;

  @NonNull
  public final LinearLayout linReportEnd;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvReportEnd;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds a binding for the included view_no_orders layout rather than the raw View; bind builds
   * it with ViewNoOrdersBinding.bind.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  /**
   * Likewise holds a binding for the included view_smart_refresh_layout, built with
   * ViewSmartRefreshLayoutBinding.bind.
   */
  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  /**
   * Private, so instances come only from bind, and the non-null fields rely on bind's checks
   * having passed.
   */
  private FragmentPatientReportEndBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDisease, @NonNull ImageView imageReportEnd,
      @NonNull ImageView imageTime, @NonNull LinearLayout linDisease,
      @NonNull LinearLayout linReportEnd, @NonNull LinearLayout linTime,
      @NonNull TextView tvDisease, @NonNull TextView tvReportEnd, @NonNull TextView tvTime,
      @NonNull ViewNoOrdersBinding viewNoOrders,
      @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.imageDisease = imageDisease;
    this.imageReportEnd = imageReportEnd;
    this.imageTime = imageTime;
    this.linDisease = linDisease;
    this.linReportEnd = linReportEnd;
    this.linTime = linTime;
    this.tvDisease = tvDisease;
    this.tvReportEnd = tvReportEnd;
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
  public static FragmentPatientReportEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the layout is inflated without a
    // container whose layout params its root could take.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientReportEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent, and that root is what bind needs; the parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_patient_report_end, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientReportEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup stores its id before searching, so on break id names exactly the view that
    // failed; for example, if image_disease is found but image_report_end is not, id holds
    // R.id.image_report_end and the later views are never looked up.
    missingId: {
      id = R.id.image_disease;
      ImageView imageDisease = ViewBindings.findChildViewById(rootView, id);
      if (imageDisease == null) {
        break missingId;
      }

      id = R.id.image_report_end;
      ImageView imageReportEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageReportEnd == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.lin_disease;
      LinearLayout linDisease = ViewBindings.findChildViewById(rootView, id);
      if (linDisease == null) {
        break missingId;
      }

      id = R.id.lin_report_end;
      LinearLayout linReportEnd = ViewBindings.findChildViewById(rootView, id);
      if (linReportEnd == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_report_end;
      TextView tvReportEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvReportEnd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, so anything thrown by
      // ViewNoOrdersBinding.bind stops bind before the refresh-layout lookup runs.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // Reached only when all eleven lookups succeed; the cast assumes the root is a LinearLayout,
      // so a root of any other type throws ClassCastException here.
      return new FragmentPatientReportEndBinding((LinearLayout) rootView, imageDisease,
          imageReportEnd, imageTime, linDisease, linReportEnd, linTime, tvDisease, tvReportEnd,
          tvTime, binding_viewNoOrders, binding_viewSmartRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
