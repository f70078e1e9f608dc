/*
 * Binds the view_send_follow_up_task_item layout, a LinearLayout root holding a nested
 * RecyclerView and two text views, to final fields. The inflate overloads build the tree and pass
 * it to bind. bind resolves recycler_send_task_project, tv_execution_time and tv_frequency_task in
 * that order and throws NullPointerException naming the first one absent.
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

public final class ViewSendFollowUpTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bound here; bind sets no adapter or layout manager, so the caller must supply both before
   * the list shows rows.
   */
  @NonNull
  public final RecyclerView recyclerSendTaskProject;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvFrequencyTask;

  private ViewSendFollowUpTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSendTaskProject, @NonNull TextView tvExecutionTime,
      @NonNull TextView tvFrequencyTask) {
    this.rootView = rootView;
    this.recyclerSendTaskProject = recyclerSendTaskProject;
    this.tvExecutionTime = tvExecutionTime;
    this.tvFrequencyTask = tvFrequencyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendFollowUpTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendFollowUpTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater ignores the root's layout_* attributes; with a parent it
    // builds params from it without attaching.
    View root = inflater.inflate(R.layout.view_send_follow_up_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendFollowUpTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested RecyclerView is checked first, so a layout lacking it and tv_execution_time
      // reports recycler_send_task_project.
      id = R.id.recycler_send_task_project;
      RecyclerView recyclerSendTaskProject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSendTaskProject == null) {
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

      // The root cast runs only after all three lookups pass; a root of another class throws
      // ClassCastException here.
      return new ViewSendFollowUpTaskItemBinding((LinearLayout) rootView, recyclerSendTaskProject,
          tvExecutionTime, tvFrequencyTask);
    }
    // Example: a layout lacking tv_frequency_task gives "Missing required view with ID:
    // com.eldaza.futang.assistant:id/tv_frequency_task".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
