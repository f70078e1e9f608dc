/*
 * Wraps the tree inflated from view_plan_pat_history_item, a LinearLayout root with four text
 * views, and keeps those views in final fields so callers need not look them up again. Both
 * inflate overloads build the tree and pass it to bind. bind can also take a tree inflated
 * elsewhere. It resolves each child by ID and returns an instance through the private constructor,
 * or throws if a child is absent. An instance holds only these view references and never changes
 * after construction.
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

public final class ViewPlanPatHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvPlanVisitStatusSummaryShow;

  @NonNull
  public final TextView tvPlanVisitStatusTimeShow;

  private ViewPlanPatHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanStatus,
      @NonNull TextView tvPlanVisitStatusSummaryShow, @NonNull TextView tvPlanVisitStatusTimeShow) {
    this.rootView = rootView;
    this.tvPlanName = tvPlanName;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPlanVisitStatusSummaryShow = tvPlanVisitStatusSummaryShow;
    this.tvPlanVisitStatusTimeShow = tvPlanVisitStatusTimeShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanPatHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree has no parent here, so the inflater ignores the root's layout_* attributes, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanPatHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it, while attaching
    // is done by hand below; attachToParent true needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.view_plan_pat_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanPatHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id still holding the ID just tried,
    // skipping the return, so the exception names only the first missing view in lookup order.
    missingId: {
      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_plan_visitStatusSummaryShow;
      TextView tvPlanVisitStatusSummaryShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanVisitStatusSummaryShow == null) {
        break missingId;
      }

      id = R.id.tv_plan_visitStatusTimeShow;
      TextView tvPlanVisitStatusTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanVisitStatusTimeShow == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ViewPlanPatHistoryItemBinding((LinearLayout) rootView, tvPlanName, tvPlanStatus,
          tvPlanVisitStatusSummaryShow, tvPlanVisitStatusTimeShow);
    }
    // Example message: "Missing required view with ID:
    // com.eldaza.futang.assistant:id/tv_plan_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
