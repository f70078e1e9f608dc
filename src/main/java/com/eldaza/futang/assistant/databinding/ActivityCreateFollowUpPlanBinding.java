/*
 * Binds the activity_create_follow_up_plan layout to typed fields. bind looks up twelve views by
 * id: a LockableNestedScrollView, the title view, two RecyclerViews, an EditText, three
 * LinearLayouts and four TextViews. It hands them to the private constructor in one fixed order.
 * Construction happens only when every lookup succeeds, so all public fields are non-null. inflate
 * and bind are the only ways to obtain an instance.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.LockableNestedScrollView;

public final class ActivityCreateFollowUpPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is capitalised the same way as the id NestedScrollView. Its type is the
   * project's LockableNestedScrollView, so callers get that class and not a plain scroll view.
   */
  @NonNull
  public final LockableNestedScrollView NestedScrollView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * One of two RecyclerViews in this binding. This class sets no adapter or layout manager on
   * either of them.
   */
  @NonNull
  public final RecyclerView createFollowUpTaskRecy;

  @NonNull
  public final RecyclerView diseaseRecyclerView;

  @NonNull
  public final EditText etCreateFollowName;

  @NonNull
  public final LinearLayout linAddDisease;

  @NonNull
  public final LinearLayout linExecutionTime;

  @NonNull
  public final LinearLayout linFollowUpTask;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvGiveCreatePlan;

  @NonNull
  public final TextView tvGiveDeletePlan;

  /**
   * The parameter order must match the argument order in bind's return statement. Several
   * neighbours share a type, such as the two RecyclerViews, the three LinearLayouts and the four
   * TextViews. Swapping any pair would still compile but would put views in the wrong fields.
   */
  private ActivityCreateFollowUpPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LockableNestedScrollView NestedScrollView, @NonNull CommonTitleView commonTitleView,
      @NonNull RecyclerView createFollowUpTaskRecy, @NonNull RecyclerView diseaseRecyclerView,
      @NonNull EditText etCreateFollowName, @NonNull LinearLayout linAddDisease,
      @NonNull LinearLayout linExecutionTime, @NonNull LinearLayout linFollowUpTask,
      @NonNull TextView tvCurrency, @NonNull TextView tvExecutionTime,
      @NonNull TextView tvGiveCreatePlan, @NonNull TextView tvGiveDeletePlan) {
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.commonTitleView = commonTitleView;
    this.createFollowUpTaskRecy = createFollowUpTaskRecy;
    this.diseaseRecyclerView = diseaseRecyclerView;
    this.etCreateFollowName = etCreateFollowName;
    this.linAddDisease = linAddDisease;
    this.linExecutionTime = linExecutionTime;
    this.linFollowUpTask = linFollowUpTask;
    this.tvCurrency = tvCurrency;
    this.tvExecutionTime = tvExecutionTime;
    this.tvGiveCreatePlan = tvGiveCreatePlan;
    this.tvGiveDeletePlan = tvGiveDeletePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only contributes layout params. The
    // one attach happens below when attachToParent is true, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_create_follow_up_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFollowUpPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field-declaration order, and the first null leaves the block. If several
    // views are absent, only the earliest is reported. For example, if both lin_add_disease and
    // tv_currency are missing, the message names lin_add_disease.
    missingId: {
      // The id keeps its capital letters, so the R constant name must match the layout's id
      // exactly.
      id = R.id.NestedScrollView;
      LockableNestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.create_follow_up_task_recy;
      RecyclerView createFollowUpTaskRecy = ViewBindings.findChildViewById(rootView, id);
      if (createFollowUpTaskRecy == null) {
        break missingId;
      }

      // The R constant is disease_RecyclerView, with a capitalised part. The field drops the
      // underscore and becomes diseaseRecyclerView.
      id = R.id.disease_RecyclerView;
      RecyclerView diseaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diseaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_create_follow_name;
      EditText etCreateFollowName = ViewBindings.findChildViewById(rootView, id);
      if (etCreateFollowName == null) {
        break missingId;
      }

      id = R.id.lin_add_disease;
      LinearLayout linAddDisease = ViewBindings.findChildViewById(rootView, id);
      if (linAddDisease == null) {
        break missingId;
      }

      id = R.id.lin_execution_time;
      LinearLayout linExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (linExecutionTime == null) {
        break missingId;
      }

      id = R.id.lin_follow_up_task;
      LinearLayout linFollowUpTask = ViewBindings.findChildViewById(rootView, id);
      if (linFollowUpTask == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_execution_time;
      TextView tvExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTime == null) {
        break missingId;
      }

      id = R.id.tv_give_create_plan;
      TextView tvGiveCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCreatePlan == null) {
        break missingId;
      }

      // This is the last of the twelve lookups. Reaching the return below means all twelve views
      // were found under the root.
      id = R.id.tv_give_delete_plan;
      TextView tvGiveDeletePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveDeletePlan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityCreateFollowUpPlanBinding((LinearLayout) rootView, NestedScrollView,
          commonTitleView, createFollowUpTaskRecy, diseaseRecyclerView, etCreateFollowName,
          linAddDisease, linExecutionTime, linFollowUpTask, tvCurrency, tvExecutionTime,
          tvGiveCreatePlan, tvGiveDeletePlan);
    }
    // Runs only after a break. The id left from the failing step is turned into its full resource
    // name and put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
