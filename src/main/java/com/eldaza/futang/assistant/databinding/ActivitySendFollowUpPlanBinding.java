/*
 * Wraps the activity_send_follow_up_plan layout in an object that exposes twelve of its views as
 * typed public fields. inflate creates the view tree and passes the root to bind, which resolves
 * each id in turn. Only when every lookup succeeds does bind call the private constructor, casting
 * the root to LinearLayout. If any view is absent, bind throws a NullPointerException carrying
 * that view's resource name, so a caller never receives a partly bound instance.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivitySendFollowUpPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; the only field not exposed directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterTvFollowUpPlan;

  @NonNull
  public final TextView editPlanBtn;

  @NonNull
  public final ImageView imageSelectPat;

  @NonNull
  public final LinearLayout linSelectPat;

  /**
   * Declared as EditText, so the view found under noteEt_follow_up_plan must be an EditText or a
   * subclass; a view of another type there fails with a ClassCastException in bind.
   */
  @NonNull
  public final EditText noteEtFollowUpPlan;

  @NonNull
  public final RecyclerView sendFollowUpTaskRecy;

  @NonNull
  public final TextView sureSendPlanBtn;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvFollowUpPlanBaseTimeTypeCn;

  @NonNull
  public final TextView tvFollowUpPlanDisease;

  @NonNull
  public final TextView tvFollowUpPlanName;

  @NonNull
  public final TextView tvSelectPat;

  /**
   * Private. The argument order here must match the call at the end of bind: several parameters
   * share the TextView type, so a swap would still compile but bind the wrong views.
   */
  private ActivitySendFollowUpPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterTvFollowUpPlan, @NonNull TextView editPlanBtn,
      @NonNull ImageView imageSelectPat, @NonNull LinearLayout linSelectPat,
      @NonNull EditText noteEtFollowUpPlan, @NonNull RecyclerView sendFollowUpTaskRecy,
      @NonNull TextView sureSendPlanBtn, @NonNull CommonTitleView titleView,
      @NonNull TextView tvFollowUpPlanBaseTimeTypeCn, @NonNull TextView tvFollowUpPlanDisease,
      @NonNull TextView tvFollowUpPlanName, @NonNull TextView tvSelectPat) {
    this.rootView = rootView;
    this.counterTvFollowUpPlan = counterTvFollowUpPlan;
    this.editPlanBtn = editPlanBtn;
    this.imageSelectPat = imageSelectPat;
    this.linSelectPat = linSelectPat;
    this.noteEtFollowUpPlan = noteEtFollowUpPlan;
    this.sendFollowUpTaskRecy = sendFollowUpTaskRecy;
    this.sureSendPlanBtn = sureSendPlanBtn;
    this.titleView = titleView;
    this.tvFollowUpPlanBaseTimeTypeCn = tvFollowUpPlanBaseTimeTypeCn;
    this.tvFollowUpPlanDisease = tvFollowUpPlanDisease;
    this.tvFollowUpPlanName = tvFollowUpPlanName;
    this.tvSelectPat = tvSelectPat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root has no layout params taken from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params, and the addView below does the
    // attaching, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_send_follow_up_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendFollowUpPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed. A null result breaks to the error path below with id still
    // set to that lookup, so only the first missing view is named even if several are absent.
    missingId: {
      id = R.id.counterTv_follow_up_plan;
      TextView counterTvFollowUpPlan = ViewBindings.findChildViewById(rootView, id);
      if (counterTvFollowUpPlan == null) {
        break missingId;
      }

      id = R.id.edit_plan_Btn;
      TextView editPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPlanBtn == null) {
        break missingId;
      }

      id = R.id.image_select_pat;
      ImageView imageSelectPat = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectPat == null) {
        break missingId;
      }

      id = R.id.lin_select_pat;
      LinearLayout linSelectPat = ViewBindings.findChildViewById(rootView, id);
      if (linSelectPat == null) {
        break missingId;
      }

      id = R.id.noteEt_follow_up_plan;
      EditText noteEtFollowUpPlan = ViewBindings.findChildViewById(rootView, id);
      if (noteEtFollowUpPlan == null) {
        break missingId;
      }

      id = R.id.send_follow_up_task_recy;
      RecyclerView sendFollowUpTaskRecy = ViewBindings.findChildViewById(rootView, id);
      if (sendFollowUpTaskRecy == null) {
        break missingId;
      }

      id = R.id.sure_send_plan_Btn;
      TextView sureSendPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureSendPlanBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_plan_baseTimeTypeCn;
      TextView tvFollowUpPlanBaseTimeTypeCn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpPlanBaseTimeTypeCn == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_plan_disease;
      TextView tvFollowUpPlanDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpPlanDisease == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_plan_name;
      TextView tvFollowUpPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpPlanName == null) {
        break missingId;
      }

      id = R.id.tv_select_pat;
      TextView tvSelectPat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPat == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySendFollowUpPlanBinding((LinearLayout) rootView, counterTvFollowUpPlan,
          editPlanBtn, imageSelectPat, linSelectPat, noteEtFollowUpPlan, sendFollowUpTaskRecy,
          sureSendPlanBtn, titleView, tvFollowUpPlanBaseTimeTypeCn, tvFollowUpPlanDisease,
          tvFollowUpPlanName, tvSelectPat);
    }
    // getResourceName yields the package-qualified name, in the form package:id/name. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
