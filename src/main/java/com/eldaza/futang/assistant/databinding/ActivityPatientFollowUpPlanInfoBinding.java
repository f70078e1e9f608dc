/*
 * Gives code typed access to the views of the activity_patient_follow_up_plan_info layout: a title
 * view, five text views, a RecyclerView and a ProgressBar. inflate creates the view tree from the
 * layout resource and hands its root to bind. bind looks up the eight views by id in field order
 * and builds the binding only when all are found. Otherwise it throws, naming the first id that is
 * missing, so a binding that exists never has a null field.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

/**
 * A view binding class for the layout 'activity_patient_follow_up_plan_info.xml'
 * <p>
 * To access the Views from your code, use any of:
 * <ul>
 * <li>ActivityPatientFollowUpPlanInfoBinding.getRoot()
 * </ul>
 * <p>
 * The root View of the layout is {@link LinearLayout}.
 */
public final class ActivityPatientFollowUpPlanInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView deadlineTv;

  @NonNull
  public final TextView expiredTimeTv;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final TextView progressDescTv;

  @NonNull
  public final TextView progressTv;

  /**
   * Typed as RecyclerView, so the view with id taskRv must be one; a view of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final RecyclerView taskRv;

  /**
   * Found under the id update_progress, whose spelling differs from this field's name.
   */
  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Private, so the only way to get an instance is through bind, either directly or through
   * inflate.
   */
  private ActivityPatientFollowUpPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull TextView deadlineTv,
      @NonNull TextView expiredTimeTv, @NonNull TextView planNameTv,
      @NonNull TextView progressDescTv, @NonNull TextView progressTv,
      @NonNull RecyclerView taskRv, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.deadlineTv = deadlineTv;
    this.expiredTimeTv = expiredTimeTv;
    this.planNameTv = planNameTv;
    this.progressDescTv = progressDescTv;
    this.progressTv = progressTv;
    this.taskRv = taskRv;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientFollowUpPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are generated for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientFollowUpPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root and not parent, which
    // bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_patient_follow_up_plan_info, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true; the root is added
      // before its children are checked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root that is already inflated. The root must have a descendant for
   * each of the eight ids and must itself be a LinearLayout.
   */
  @NonNull
  public static ActivityPatientFollowUpPlanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it names the failing view; for example, a
      // layout without taskRv but with the six views before it ends here holding R.id.taskRv.
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.deadlineTv;
      TextView deadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTv == null) {
        break missingId;
      }

      id = R.id.expiredTimeTv;
      TextView expiredTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeTv == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.progressDescTv;
      TextView progressDescTv = ViewBindings.findChildViewById(rootView, id);
      if (progressDescTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.taskRv;
      // The cast from the generic lookup to RecyclerView happens on this assignment.
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null, which is what makes
      // the @NonNull fields hold.
      return new ActivityPatientFollowUpPlanInfoBinding((LinearLayout) rootView, commonTitleView,
          deadlineTv, expiredTimeTv, planNameTv, progressDescTv, progressTv, taskRv,
          updateProgress);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
