/*
 * Holds the activity_groups_administration layout's views in typed fields: a LinearLayout root
 * with the title view, a RecyclerView, a TextView and an included layout exposed as a nested
 * binding. inflate(inflater) forwards to the three-argument inflate, which inflates the layout and
 * hands the root to bind. bind may also wrap a root inflated elsewhere. All four ids are resolved
 * before construction, and the first one missing, in lookup order, is named in a thrown
 * NullPointerException.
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

public final class ActivityGroupsAdministrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final TextView tvNewGroup;

  @NonNull
  public final ViewNoOrdersBinding viewNoOrders;

  private ActivityGroupsAdministrationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView groupRecyclerView,
      @NonNull TextView tvNewGroup, @NonNull ViewNoOrdersBinding viewNoOrders) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.groupRecyclerView = groupRecyclerView;
    this.tvNewGroup = tvNewGroup;
    this.viewNoOrders = viewNoOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params, and with
    // attachToParent true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_groups_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsAdministrationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.group_RecyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView tvNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroup == null) {
        break missingId;
      }

      id = R.id.view_no_orders;
      // The include's root is fetched as a plain View and then wrapped by
      // ViewNoOrdersBinding.bind, so its children are reached through the viewNoOrders field.
      View viewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrders == null) {
        break missingId;
      }
      ViewNoOrdersBinding binding_viewNoOrders = ViewNoOrdersBinding.bind(viewNoOrders);

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityGroupsAdministrationBinding((LinearLayout) rootView, commonTitleView,
          groupRecyclerView, tvNewGroup, binding_viewNoOrders);
    }
    // getResourceName turns the id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
