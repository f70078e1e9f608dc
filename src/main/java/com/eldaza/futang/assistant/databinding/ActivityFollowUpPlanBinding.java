/*
 * Binds the activity_follow_up_plan layout to typed fields: a LinearLayout root, the title view,
 * three LinearLayout rows and one TextView. inflate(inflater) forwards with no parent, and the
 * three-argument inflate inflates the layout and hands the root to bind. bind may also wrap a root
 * inflated elsewhere. Construction waits until every id is found, so any returned binding has all
 * five views.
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
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityFollowUpPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final LinearLayout linCreateFollowUp;

  @NonNull
  public final LinearLayout linHistoryFollowUp;

  @NonNull
  public final LinearLayout linMyFollowUp;

  @NonNull
  public final TextView tvFollowHistorySize;

  private ActivityFollowUpPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull LinearLayout linCreateFollowUp,
      @NonNull LinearLayout linHistoryFollowUp, @NonNull LinearLayout linMyFollowUp,
      @NonNull TextView tvFollowHistorySize) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.linCreateFollowUp = linCreateFollowUp;
    this.linHistoryFollowUp = linHistoryFollowUp;
    this.linMyFollowUp = linMyFollowUp;
    this.tvFollowHistorySize = tvFollowHistorySize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, never by the inflater; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_follow_up_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpPlanBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A break leaves id at the first lookup that failed in the written order, for example
    // lin_history_follow_up when it and tv_follow_history_size are both missing.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.lin_create_follow_up;
      LinearLayout linCreateFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (linCreateFollowUp == null) {
        break missingId;
      }

      id = R.id.lin_history_follow_up;
      LinearLayout linHistoryFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (linHistoryFollowUp == null) {
        break missingId;
      }

      id = R.id.lin_my_follow_up;
      LinearLayout linMyFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (linMyFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_follow_history_size;
      TextView tvFollowHistorySize = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowHistorySize == null) {
        break missingId;
      }

      // All five children exist here; the root still has to be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityFollowUpPlanBinding((LinearLayout) rootView, commonTitleView,
          linCreateFollowUp, linHistoryFollowUp, linMyFollowUp, tvFollowHistorySize);
    }
    // The resource name, in package:type/entry form, makes the message name the missing id instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
