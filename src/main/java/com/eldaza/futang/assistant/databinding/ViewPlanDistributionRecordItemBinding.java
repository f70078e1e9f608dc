/*
 * Inflates the view_plan_distribution_record_item layout and binds ten TextViews below its
 * LinearLayout root to final fields. Data flows one way: inflate turns the layout resource into a
 * view tree, and bind turns that tree into this immutable holder. Each required view is looked up
 * by id in a fixed order. The first one that is absent stops binding and raises
 * NullPointerException with that id's resource name, so a binding either has every field set or
 * does not exist.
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

/**
 * Holds ten TextView references plus the root; none of them can be reassigned once bind has
 * constructed the instance.
 */
public final class ViewPlanDistributionRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactThePatient;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvPlanVisitStatusSummaryShow;

  @NonNull
  public final TextView tvPlanVisitStatusTimeShow;

  @NonNull
  public final TextView tvRecordPatAge;

  @NonNull
  public final TextView tvRecordPatGender;

  @NonNull
  public final TextView tvRecordPatName;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSendReminder;

  @NonNull
  public final TextView tvViewDetails;

  private ViewPlanDistributionRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactThePatient, @NonNull TextView tvPlanStatus,
      @NonNull TextView tvPlanVisitStatusSummaryShow,
      @NonNull TextView tvPlanVisitStatusTimeShow, @NonNull TextView tvRecordPatAge,
      @NonNull TextView tvRecordPatGender, @NonNull TextView tvRecordPatName,
      @NonNull TextView tvResend, @NonNull TextView tvSendReminder,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.tvContactThePatient = tvContactThePatient;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPlanVisitStatusSummaryShow = tvPlanVisitStatusSummaryShow;
    this.tvPlanVisitStatusTimeShow = tvPlanVisitStatusTimeShow;
    this.tvRecordPatAge = tvRecordPatAge;
    this.tvRecordPatGender = tvRecordPatGender;
    this.tvRecordPatName = tvRecordPatName;
    this.tvResend = tvResend;
    this.tvSendReminder = tvSendReminder;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanDistributionRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanDistributionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; if inflation attached the view, it would
    // return the parent instead of this layout's root, and the cast in bind would then apply to
    // the wrong view. Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_plan_distribution_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanDistributionRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id variable is assigned before every lookup because the code after the labelled block
      // reads it to name the missing view.
      id = R.id.tv_contact_the_patient;
      TextView tvContactThePatient = ViewBindings.findChildViewById(rootView, id);
      if (tvContactThePatient == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      // These two ids mix underscores and camel case, and each must match the layout's id exactly
      // for the lookup to find it.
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

      id = R.id.tv_record_pat_age;
      TextView tvRecordPatAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPatAge == null) {
        break missingId;
      }

      id = R.id.tv_record_pat_gender;
      TextView tvRecordPatGender = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPatGender == null) {
        break missingId;
      }

      id = R.id.tv_record_pat_name;
      TextView tvRecordPatName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPatName == null) {
        break missingId;
      }

      // Lookups continue in field order. If tv_resend and tv_view_details were both absent,
      // binding would stop here and report only tv_resend.
      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_send_reminder;
      TextView tvSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReminder == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all ten lookups, so a layout whose root is another
      // type throws ClassCastException even when every child is present.
      return new ViewPlanDistributionRecordItemBinding((LinearLayout) rootView, tvContactThePatient,
          tvPlanStatus, tvPlanVisitStatusSummaryShow, tvPlanVisitStatusTimeShow, tvRecordPatAge,
          tvRecordPatGender, tvRecordPatName, tvResend, tvSendReminder, tvViewDetails);
    }
    // After a break, id holds the first id whose lookup returned null, and getResourceName expands
    // it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
