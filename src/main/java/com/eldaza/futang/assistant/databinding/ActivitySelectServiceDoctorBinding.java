/*
 * Holds typed references to the three views of the activity_select_service_doctor layout. inflate
 * builds the tree and hands it to bind, which finds the views by id in order. It builds the
 * instance only when all three exist; otherwise it throws with the name of the first id that is
 * missing.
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

public final class ActivitySelectServiceDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView doctorListRecyclerView;

  @NonNull
  public final TextView tvConfirmDoctor;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivitySelectServiceDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView doctorListRecyclerView,
      @NonNull TextView tvConfirmDoctor) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.doctorListRecyclerView = doctorListRecyclerView;
    this.tvConfirmDoctor = tvConfirmDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServiceDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectServiceDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes parent's layout params. Attaching is done
    // by hand below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_service_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServiceDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path with id left at the missing
    // view's id, so the lookups after it are skipped.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.doctor_list_RecyclerView;
      RecyclerView doctorListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doctorListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_doctor;
      TextView tvConfirmDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDoctor == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySelectServiceDoctorBinding((LinearLayout) rootView, commonTitleView,
          doctorListRecyclerView, tvConfirmDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
