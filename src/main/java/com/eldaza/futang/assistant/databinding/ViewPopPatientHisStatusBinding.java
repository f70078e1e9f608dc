/*
 * Binds the view_pop_patient_his_status layout to typed fields: a LinearLayout root holding a
 * LinearLayout named dissmiss and a RecyclerView. Both inflate paths end in bind, which looks up
 * the two children and throws NullPointerException naming the first one that is absent.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewPopPatientHisStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dissmiss;

  @NonNull
  public final RecyclerView statusRecyclerView;

  private ViewPopPatientHisStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dissmiss, @NonNull RecyclerView statusRecyclerView) {
    this.rootView = rootView;
    this.dissmiss = dissmiss;
    this.statusRecyclerView = statusRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopPatientHisStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopPatientHisStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_patient_his_status, parent, false);
    // The root goes in as the parent's last child; its layout params already came from that parent
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopPatientHisStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dissmiss is checked before status_RecyclerView, so a layout missing both reports dissmiss
      // alone.
      id = R.id.dissmiss;
      LinearLayout dissmiss = ViewBindings.findChildViewById(rootView, id);
      if (dissmiss == null) {
        break missingId;
      }

      id = R.id.status_RecyclerView;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the view passed in. A root of another class
      // throws ClassCastException here, after both children were found.
      return new ViewPopPatientHisStatusBinding((LinearLayout) rootView, dissmiss,
          statusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
