/*
 * Binds the item layout for sending follow-up task projects, turning an inflated view tree into
 * typed references to twelve child views: four LinearLayout containers, two RecyclerViews and six
 * TextViews. Callers either inflate the layout through one of the inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up every child in a
 * fixed order and fails fast with a NullPointerException naming the first id it cannot find, so a
 * returned binding always has all fields set.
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

/**
 * Instances are immutable: every view reference is final and fixed at construction, so a binding
 * reflects one inflated tree for its whole life.
 */
public final class ViewSendFollowUpTaskProjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTaskTypeArticle;

  @NonNull
  public final LinearLayout linTaskTypeCare;

  @NonNull
  public final LinearLayout linTaskTypeReminder;

  @NonNull
  public final LinearLayout linTaskTypeVisit;

  @NonNull
  public final RecyclerView recyclerSendTaskTypeArticle;

  @NonNull
  public final RecyclerView recyclerSendTaskTypeReminder;

  @NonNull
  public final TextView tvTaskTypeCare;

  @NonNull
  public final TextView tvTaskTypeReminderTips;

  @NonNull
  public final TextView tvTaskTypeVisitExplain;

  @NonNull
  public final TextView tvTaskTypeVisitMode;

  @NonNull
  public final TextView tvTaskTypeVisitRisk;

  @NonNull
  public final TextView tvTaskTypeVisitTask;

  /**
   * Private, so the only way to get an instance is through bind, after each reference has been
   * checked for null.
   */
  private ViewSendFollowUpTaskProjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linTaskTypeArticle, @NonNull LinearLayout linTaskTypeCare,
      @NonNull LinearLayout linTaskTypeReminder, @NonNull LinearLayout linTaskTypeVisit,
      @NonNull RecyclerView recyclerSendTaskTypeArticle,
      @NonNull RecyclerView recyclerSendTaskTypeReminder, @NonNull TextView tvTaskTypeCare,
      @NonNull TextView tvTaskTypeReminderTips, @NonNull TextView tvTaskTypeVisitExplain,
      @NonNull TextView tvTaskTypeVisitMode, @NonNull TextView tvTaskTypeVisitRisk,
      @NonNull TextView tvTaskTypeVisitTask) {
    this.rootView = rootView;
    this.linTaskTypeArticle = linTaskTypeArticle;
    this.linTaskTypeCare = linTaskTypeCare;
    this.linTaskTypeReminder = linTaskTypeReminder;
    this.linTaskTypeVisit = linTaskTypeVisit;
    this.recyclerSendTaskTypeArticle = recyclerSendTaskTypeArticle;
    this.recyclerSendTaskTypeReminder = recyclerSendTaskTypeReminder;
    this.tvTaskTypeCare = tvTaskTypeCare;
    this.tvTaskTypeReminderTips = tvTaskTypeReminderTips;
    this.tvTaskTypeVisitExplain = tvTaskTypeVisitExplain;
    this.tvTaskTypeVisitMode = tvTaskTypeVisitMode;
    this.tvTaskTypeVisitRisk = tvTaskTypeVisitRisk;
    this.tvTaskTypeVisitTask = tvTaskTypeVisitTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendFollowUpTaskProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendFollowUpTaskProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, while
    // attaching is done explicitly below; parent must be non-null whenever attachToParent is true,
    // or addView is called on null.
    View root = inflater.inflate(R.layout.view_send_follow_up_task_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendFollowUpTaskProjectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break from any check skips the return and drops to the throw below; because lookups run
    // from lin_task_type_article to tv_task_type_visit_task, only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.lin_task_type_article;
      LinearLayout linTaskTypeArticle = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeArticle == null) {
        break missingId;
      }

      id = R.id.lin_task_type_care;
      LinearLayout linTaskTypeCare = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeCare == null) {
        break missingId;
      }

      id = R.id.lin_task_type_reminder;
      LinearLayout linTaskTypeReminder = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeReminder == null) {
        break missingId;
      }

      id = R.id.lin_task_type_visit;
      LinearLayout linTaskTypeVisit = ViewBindings.findChildViewById(rootView, id);
      if (linTaskTypeVisit == null) {
        break missingId;
      }

      id = R.id.recycler_send_task_type_article;
      RecyclerView recyclerSendTaskTypeArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSendTaskTypeArticle == null) {
        break missingId;
      }

      id = R.id.recycler_send_task_type_reminder;
      RecyclerView recyclerSendTaskTypeReminder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSendTaskTypeReminder == null) {
        break missingId;
      }

      id = R.id.tv_task_type_care;
      TextView tvTaskTypeCare = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeCare == null) {
        break missingId;
      }

      id = R.id.tv_task_type_reminder_tips;
      TextView tvTaskTypeReminderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeReminderTips == null) {
        break missingId;
      }

      id = R.id.tv_task_type_visit_explain;
      TextView tvTaskTypeVisitExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeVisitExplain == null) {
        break missingId;
      }

      id = R.id.tv_task_type_visit_mode;
      TextView tvTaskTypeVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeVisitMode == null) {
        break missingId;
      }

      id = R.id.tv_task_type_visit_risk;
      TextView tvTaskTypeVisitRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeVisitRisk == null) {
        break missingId;
      }

      id = R.id.tv_task_type_visit_task;
      TextView tvTaskTypeVisitTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeVisitTask == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ViewSendFollowUpTaskProjectItemBinding((LinearLayout) rootView,
          linTaskTypeArticle, linTaskTypeCare, linTaskTypeReminder, linTaskTypeVisit,
          recyclerSendTaskTypeArticle, recyclerSendTaskTypeReminder, tvTaskTypeCare,
          tvTaskTypeReminderTips, tvTaskTypeVisitExplain, tvTaskTypeVisitMode, tvTaskTypeVisitRisk,
          tvTaskTypeVisitTask);
    }
    // Example: if lin_task_type_article is found but lin_task_type_care is not, id still holds
    // R.id.lin_task_type_care, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
