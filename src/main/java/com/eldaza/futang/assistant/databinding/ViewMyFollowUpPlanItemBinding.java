/*
 * Binds the view_my_follow_up_plan_item layout, a LinearLayout root with seven TextViews that
 * callers reach through final fields. Both inflate overloads create the view detached and pass it
 * to bind. bind finds the seven views by id one after another, and the private constructor runs
 * only when all are found. Any absent view ends binding with a NullPointerException naming the
 * first missing id.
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

public final class ViewMyFollowUpPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven fields are TextViews and are non-null once the binding exists, because bind refuses
   * to build it with any one absent.
   */
  @NonNull
  public final TextView tvCreateDesc;

  @NonNull
  public final TextView tvGiveDoingCnt;

  @NonNull
  public final TextView tvGiveTotalCnt;

  @NonNull
  public final TextView tvPlanDeptName;

  @NonNull
  public final TextView tvPlanDisease;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvUpdateDesc;

  private ViewMyFollowUpPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateDesc, @NonNull TextView tvGiveDoingCnt,
      @NonNull TextView tvGiveTotalCnt, @NonNull TextView tvPlanDeptName,
      @NonNull TextView tvPlanDisease, @NonNull TextView tvPlanName,
      @NonNull TextView tvUpdateDesc) {
    this.rootView = rootView;
    this.tvCreateDesc = tvCreateDesc;
    this.tvGiveDoingCnt = tvGiveDoingCnt;
    this.tvGiveTotalCnt = tvGiveTotalCnt;
    this.tvPlanDeptName = tvPlanDeptName;
    this.tvPlanDisease = tvPlanDisease;
    this.tvPlanName = tvPlanName;
    this.tvUpdateDesc = tvUpdateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyFollowUpPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyFollowUpPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the item root. parent, if given, only
    // supplies layout params until the addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_my_follow_up_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyFollowUpPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in this order: tv_createDesc, tv_giveDoingCnt, tv_giveTotalCnt, tv_plan_deptName,
      // tv_plan_disease, tv_plan_name, tv_updateDesc. If the second and fifth are both absent, the
      // message names tv_giveDoingCnt.
      id = R.id.tv_createDesc;
      TextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_giveDoingCnt;
      TextView tvGiveDoingCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveDoingCnt == null) {
        break missingId;
      }

      id = R.id.tv_giveTotalCnt;
      TextView tvGiveTotalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTotalCnt == null) {
        break missingId;
      }

      id = R.id.tv_plan_deptName;
      TextView tvPlanDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDeptName == null) {
        break missingId;
      }

      id = R.id.tv_plan_disease;
      TextView tvPlanDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDisease == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_updateDesc;
      TextView tvUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewMyFollowUpPlanItemBinding((LinearLayout) rootView, tvCreateDesc, tvGiveDoingCnt,
          tvGiveTotalCnt, tvPlanDeptName, tvPlanDisease, tvPlanName, tvUpdateDesc);
    }
    // Reached only through break, with id left at the failed lookup and turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
