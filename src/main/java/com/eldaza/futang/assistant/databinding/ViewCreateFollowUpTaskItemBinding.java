/*
 * Binds the view_create_follow_up_task_item layout: a LinearLayout root holding two LinearLayout
 * containers, a RecyclerView and three TextViews. inflate builds the tree, adds it to a parent if
 * asked, and hands the root to bind. bind looks up the six children in a fixed order and returns a
 * binding only when all of them are present; otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class ViewCreateFollowUpTaskItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linExecutionTime;

  @NonNull
  public final LinearLayout linFollowUpTaskProject;

  @NonNull
  public final RecyclerView recyclerTaskProject;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvFrequencyTask;

  private ViewCreateFollowUpTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linExecutionTime, @NonNull LinearLayout linFollowUpTaskProject,
      @NonNull RecyclerView recyclerTaskProject, @NonNull TextView tvDeleteTask,
      @NonNull TextView tvExecutionTime, @NonNull TextView tvFrequencyTask) {
    this.rootView = rootView;
    this.linExecutionTime = linExecutionTime;
    this.linFollowUpTaskProject = linFollowUpTaskProject;
    this.recyclerTaskProject = recyclerTaskProject;
    this.tvDeleteTask = tvDeleteTask;
    this.tvExecutionTime = tvExecutionTime;
    this.tvFrequencyTask = tvFrequencyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateFollowUpTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout root are not turned into parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateFollowUpTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the item root rather than parent, so bind receives
    // the tree it searches.
    View root = inflater.inflate(R.layout.view_create_follow_up_task_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateFollowUpTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lin_execution_time;
      // id is overwritten before every lookup. A layout lacking only tv_delete_task reports
      // tv_delete_task, even though the three views before it resolved.
      LinearLayout linExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (linExecutionTime == null) {
        break missingId;
      }

      id = R.id.lin_follow_up_task_project;
      LinearLayout linFollowUpTaskProject = ViewBindings.findChildViewById(rootView, id);
      if (linFollowUpTaskProject == null) {
        break missingId;
      }

      id = R.id.recycler_task_project;
      RecyclerView recyclerTaskProject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskProject == null) {
        break missingId;
      }

      id = R.id.tv_delete_task;
      TextView tvDeleteTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTask == null) {
        break missingId;
      }

      id = R.id.tv_execution_time;
      TextView tvExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTime == null) {
        break missingId;
      }

      id = R.id.tv_frequency_task;
      TextView tvFrequencyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTask == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewCreateFollowUpTaskItemBinding((LinearLayout) rootView, linExecutionTime,
          linFollowUpTaskProject, recyclerTaskProject, tvDeleteTask, tvExecutionTime,
          tvFrequencyTask);
    }
    // getResourceName gives the package:type/entry form, e.g. package:id/tv_frequency_task when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
