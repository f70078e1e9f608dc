/*
 * Exposes the activity_follow_up_record layout through typed fields: a LinearLayout root, the
 * title view, a RecyclerView, and six LinearLayout and TextView pairs whose ids share the suffixes
 * accepted, all, execution, not_accepted, not_closed and not_completed. inflate(inflater) forwards
 * to the three-argument inflate, which inflates the layout and passes the root to bind. bind can
 * also wrap a root inflated elsewhere. bind looks up all fourteen child ids in a fixed order and
 * only then builds the instance, so a returned binding never has a null field, and a missing id
 * ends in an exception naming it.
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

public final class ActivityFollowUpRecordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it already typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final LinearLayout linRecordAccepted;

  @NonNull
  public final LinearLayout linRecordAll;

  @NonNull
  public final LinearLayout linRecordExecution;

  @NonNull
  public final LinearLayout linRecordNotAccepted;

  @NonNull
  public final LinearLayout linRecordNotClosed;

  @NonNull
  public final LinearLayout linRecordNotCompleted;

  @NonNull
  public final RecyclerView recyclerViewRecord;

  @NonNull
  public final TextView tvRecordAccepted;

  @NonNull
  public final TextView tvRecordAll;

  @NonNull
  public final TextView tvRecordExecution;

  @NonNull
  public final TextView tvRecordNotAccepted;

  @NonNull
  public final TextView tvRecordNotClosed;

  @NonNull
  public final TextView tvRecordNotCompleted;

  /**
   * Private, so the only instances come from bind after all fourteen children have been found. The
   * argument order follows the field order, with the six LinearLayout rows before the RecyclerView
   * and the six TextViews last.
   */
  private ActivityFollowUpRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull LinearLayout linRecordAccepted,
      @NonNull LinearLayout linRecordAll, @NonNull LinearLayout linRecordExecution,
      @NonNull LinearLayout linRecordNotAccepted, @NonNull LinearLayout linRecordNotClosed,
      @NonNull LinearLayout linRecordNotCompleted,
      @NonNull RecyclerView recyclerViewRecord, @NonNull TextView tvRecordAccepted,
      @NonNull TextView tvRecordAll, @NonNull TextView tvRecordExecution,
      @NonNull TextView tvRecordNotAccepted, @NonNull TextView tvRecordNotClosed,
      @NonNull TextView tvRecordNotCompleted) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.linRecordAccepted = linRecordAccepted;
    this.linRecordAll = linRecordAll;
    this.linRecordExecution = linRecordExecution;
    this.linRecordNotAccepted = linRecordNotAccepted;
    this.linRecordNotClosed = linRecordNotClosed;
    this.linRecordNotCompleted = linRecordNotCompleted;
    this.recyclerViewRecord = recyclerViewRecord;
    this.tvRecordAccepted = tvRecordAccepted;
    this.tvRecordAll = tvRecordAll;
    this.tvRecordExecution = tvRecordExecution;
    this.tvRecordNotAccepted = tvRecordNotAccepted;
    this.tvRecordNotClosed = tvRecordNotClosed;
    this.tvRecordNotCompleted = tvRecordNotCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and the
    // addView that follows attaches. attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_follow_up_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpRecordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups go title, the six rows, the list, then the six texts, and the first null breaks out.
    // If tv_record_all and lin_record_not_closed are both missing, id ends on
    // lin_record_not_closed because it is checked earlier.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.lin_record_accepted;
      LinearLayout linRecordAccepted = ViewBindings.findChildViewById(rootView, id);
      if (linRecordAccepted == null) {
        break missingId;
      }

      id = R.id.lin_record_all;
      LinearLayout linRecordAll = ViewBindings.findChildViewById(rootView, id);
      if (linRecordAll == null) {
        break missingId;
      }

      id = R.id.lin_record_execution;
      LinearLayout linRecordExecution = ViewBindings.findChildViewById(rootView, id);
      if (linRecordExecution == null) {
        break missingId;
      }

      id = R.id.lin_record_not_accepted;
      LinearLayout linRecordNotAccepted = ViewBindings.findChildViewById(rootView, id);
      if (linRecordNotAccepted == null) {
        break missingId;
      }

      id = R.id.lin_record_not_closed;
      LinearLayout linRecordNotClosed = ViewBindings.findChildViewById(rootView, id);
      if (linRecordNotClosed == null) {
        break missingId;
      }

      id = R.id.lin_record_not_completed;
      LinearLayout linRecordNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (linRecordNotCompleted == null) {
        break missingId;
      }

      id = R.id.recyclerView_record;
      RecyclerView recyclerViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_accepted;
      TextView tvRecordAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAccepted == null) {
        break missingId;
      }

      id = R.id.tv_record_all;
      TextView tvRecordAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAll == null) {
        break missingId;
      }

      id = R.id.tv_record_execution;
      TextView tvRecordExecution = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordExecution == null) {
        break missingId;
      }

      id = R.id.tv_record_not_accepted;
      TextView tvRecordNotAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNotAccepted == null) {
        break missingId;
      }

      id = R.id.tv_record_not_closed;
      TextView tvRecordNotClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNotClosed == null) {
        break missingId;
      }

      id = R.id.tv_record_not_completed;
      TextView tvRecordNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNotCompleted == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed; a root that is not itself a LinearLayout
      // fails the cast with a ClassCastException.
      return new ActivityFollowUpRecordBinding((LinearLayout) rootView, commonTitleView,
          linRecordAccepted, linRecordAll, linRecordExecution, linRecordNotAccepted,
          linRecordNotClosed, linRecordNotCompleted, recyclerViewRecord, tvRecordAccepted,
          tvRecordAll, tvRecordExecution, tvRecordNotAccepted, tvRecordNotClosed,
          tvRecordNotCompleted);
    }
    // getResourceName expands the id into package:type/entry form so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
