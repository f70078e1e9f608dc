/*
 * Binds a layout with a LinearLayout root and three TextViews, so callers can set each text
 * through a typed field instead of searching by id. Both inflate methods route to bind, which
 * finds the three views in order and throws a NullPointerException naming the first absent id, so
 * a returned binding never holds a null view.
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

public final class ViewTemplateFollowUpPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanDeptName;

  @NonNull
  public final TextView tvPlanDisease;

  @NonNull
  public final TextView tvPlanName;

  /**
   * Private: bind is the single place that creates a binding, after all three lookups succeed.
   */
  private ViewTemplateFollowUpPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlanDeptName, @NonNull TextView tvPlanDisease,
      @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.tvPlanDeptName = tvPlanDeptName;
    this.tvPlanDisease = tvPlanDisease;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateFollowUpPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes from the layout file are not turned into
    // layout params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateFollowUpPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it is then passed to addView.
    View root = inflater.inflate(R.layout.view_template_follow_up_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateFollowUpPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // Lookup order is dept name, disease, plan name; for example with tv_plan_disease and
      // tv_plan_name both missing, the break happens at tv_plan_disease and only that id is
      // reported.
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

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewTemplateFollowUpPlanItemBinding((LinearLayout) rootView, tvPlanDeptName,
          tvPlanDisease, tvPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
