/*
 * Gives typed references to the views of the activity_patient_select layout, whose root is a
 * LinearLayout. Callers get an instance in one of two ways: through either inflate overload, which
 * both end in bind, or by passing an already inflated view straight to bind. bind looks up each
 * required child by id in a fixed order. It either builds the object through the private
 * constructor or throws with the name of the first id it could not find. The view_no_orders child
 * is not stored as a plain view; it is stored as its own ViewNoOrdersBinding.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.CustomSearchView;

public final class ActivityPatientSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final TextView tvSureSelectPat;

  /**
   * Holds the nested binding made from the view_no_orders child, so that section's inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  private ActivityPatientSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView recyclerview,
      @NonNull CustomSearchView searchView, @NonNull TextView tvSureSelectPat,
      @NonNull ViewNoOrdersBinding viewNoOrders) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.tvSureSelectPat = tvSureSelectPat;
    this.viewNoOrders = viewNoOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done by the addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_patient_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null. For example, if search_view is absent while commonTitleView and recyclerview are
    // present, the exception names search_view.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_sure_select_pat;
      TextView tvSureSelectPat = ViewBindings.findChildViewById(rootView, id);
      if (tvSureSelectPat == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      // The constructor stores the object returned by ViewNoOrdersBinding.bind, not the raw child
      // view.
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      return new ActivityPatientSelectBinding((LinearLayout) rootView, commonTitleView,
          recyclerview, searchView, tvSureSelectPat, binding_viewNoOrders);
    }
    // This line runs only after a break. The lookup order above decides which id is reported when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
