/*
 * Holds typed references to the views of the activity_template_follow_up_plan_info layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the six required children by id and stops at the first one that is absent. Callers
 * that already hold an inflated tree can call bind directly, and getRoot returns the same root
 * that was bound.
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

public final class ActivityTemplateFollowUpPlanInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvDiseaseBaseTime;

  @NonNull
  public final TextView tvDiseaseLabel;

  @NonNull
  public final TextView tvSureGivePlan;

  private ActivityTemplateFollowUpPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull TextView planNameTv,
      @NonNull RecyclerView taskRv, @NonNull TextView tvDiseaseBaseTime,
      @NonNull TextView tvDiseaseLabel, @NonNull TextView tvSureGivePlan) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.planNameTv = planNameTv;
    this.taskRv = taskRv;
    this.tvDiseaseBaseTime = tvDiseaseBaseTime;
    this.tvDiseaseLabel = tvDiseaseLabel;
    this.tvSureGivePlan = tvSureGivePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateFollowUpPlanInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateFollowUpPlanInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, so bind
    // always receives the layout root; the optional addView below does the attaching instead. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_follow_up_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateFollowUpPlanInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id behind. For example,
      // if commonTitleView and planNameTv are found but taskRv is not, the error names the taskRv
      // resource.
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.tv_disease_base_time;
      TextView tvDiseaseBaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseBaseTime == null) {
        break missingId;
      }

      id = R.id.tv_disease_label;
      TextView tvDiseaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseLabel == null) {
        break missingId;
      }

      id = R.id.tv_sure_give_plan;
      TextView tvSureGivePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSureGivePlan == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityTemplateFollowUpPlanInfoBinding((LinearLayout) rootView, commonTitleView,
          planNameTv, taskRv, tvDiseaseBaseTime, tvDiseaseLabel, tvSureGivePlan);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
