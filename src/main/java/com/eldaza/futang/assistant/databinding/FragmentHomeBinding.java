/*
 * Holds the views of the fragment_home layout as seventeen public final fields plus the
 * LinearLayout root, so fragment code can set text, images and listeners without searching the
 * hierarchy. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches and hands the root to bind. bind resolves every view by ID in field-name
 * order and either returns a fully populated instance or throws for the first absent ID, so no
 * field is ever null.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageView;

  /**
   * The view with ID home_CircleImageView must be of the project's CircleImageView class for bind
   * to succeed.
   */
  @NonNull
  public final CircleImageView homeCircleImageView;

  /**
   * Only the view reference is stored; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView homeGroupRecyclerView;

  @NonNull
  public final ImageView imagePatSearch;

  @NonNull
  public final ImageView imageRight;

  /**
   * These two fields are typed as containers rather than text views, so the layout must use a
   * LinearLayout for lin_follow_up_manager and a RelativeLayout for line_report_order.
   */
  @NonNull
  public final LinearLayout linFollowUpManager;

  @NonNull
  public final RelativeLayout lineReportOrder;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final RelativeLayout relativeHistoryPatient;

  @NonNull
  public final TextView tvGroupManager;

  @NonNull
  public final TextView tvHistoryPatientNum;

  @NonNull
  public final TextView tvHomeDoctorDeptName;

  @NonNull
  public final TextView tvHomeDoctorHospName;

  @NonNull
  public final TextView tvHomeDoctorName;

  @NonNull
  public final TextView tvHomeDoctorProTitle;

  @NonNull
  public final TextView tvReportOrderNum;

  @NonNull
  public final TextView tvSelectDoctor;

  /**
   * Private and reached only from bind, which passes views already checked for null, in the same
   * order as the parameters.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView,
      @NonNull CircleImageView homeCircleImageView,
      @NonNull RecyclerView homeGroupRecyclerView, @NonNull ImageView imagePatSearch,
      @NonNull ImageView imageRight, @NonNull LinearLayout linFollowUpManager,
      @NonNull RelativeLayout lineReportOrder, @NonNull ImageView mIv,
      @NonNull RelativeLayout relativeHistoryPatient, @NonNull TextView tvGroupManager,
      @NonNull TextView tvHistoryPatientNum, @NonNull TextView tvHomeDoctorDeptName,
      @NonNull TextView tvHomeDoctorHospName, @NonNull TextView tvHomeDoctorName,
      @NonNull TextView tvHomeDoctorProTitle, @NonNull TextView tvReportOrderNum,
      @NonNull TextView tvSelectDoctor) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.homeCircleImageView = homeCircleImageView;
    this.homeGroupRecyclerView = homeGroupRecyclerView;
    this.imagePatSearch = imagePatSearch;
    this.imageRight = imageRight;
    this.linFollowUpManager = linFollowUpManager;
    this.lineReportOrder = lineReportOrder;
    this.mIv = mIv;
    this.relativeHistoryPatient = relativeHistoryPatient;
    this.tvGroupManager = tvGroupManager;
    this.tvHistoryPatientNum = tvHistoryPatientNum;
    this.tvHomeDoctorDeptName = tvHomeDoctorDeptName;
    this.tvHomeDoctorHospName = tvHomeDoctorHospName;
    this.tvHomeDoctorName = tvHomeDoctorName;
    this.tvHomeDoctorProTitle = tvHomeDoctorProTitle;
    this.tvReportOrderNum = tvReportOrderNum;
    this.tvSelectDoctor = tvSelectDoctor;
  }

  /**
   * Returns the same LinearLayout that bind received, so its type is fixed by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the fragment_home root itself, which bind needs;
    // with true it would return the parent instead. Attaching is then done through addView, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // Each lookup searches beneath rootView and stores its result in a typed local; if the found
    // view is not of the declared class, the assignment throws ClassCastException before the null
    // check is reached.
    missingId: {
      // A local named ImageView does not hide the ImageView type in later declarations, since
      // those positions can only hold a type name.
      ImageView ImageView = ViewBindings.findChildViewById(rootView, R.id.ImageView);
      if (ImageView == null) {
        id = R.id.ImageView;
        break missingId;
      }

      CircleImageView homeCircleImageView = ViewBindings.findChildViewById(rootView, R.id.home_CircleImageView);
      if (homeCircleImageView == null) {
        id = R.id.home_CircleImageView;
        break missingId;
      }

      RecyclerView homeGroupRecyclerView = ViewBindings.findChildViewById(rootView, R.id.home_group_RecyclerView);
      if (homeGroupRecyclerView == null) {
        id = R.id.home_group_RecyclerView;
        break missingId;
      }

      ImageView imagePatSearch = ViewBindings.findChildViewById(rootView, R.id.image_pat_search);
      if (imagePatSearch == null) {
        id = R.id.image_pat_search;
        break missingId;
      }

      ImageView imageRight = ViewBindings.findChildViewById(rootView, R.id.image_right);
      if (imageRight == null) {
        id = R.id.image_right;
        break missingId;
      }

      LinearLayout linFollowUpManager = ViewBindings.findChildViewById(rootView, R.id.lin_follow_up_manager);
      if (linFollowUpManager == null) {
        id = R.id.lin_follow_up_manager;
        break missingId;
      }

      RelativeLayout lineReportOrder = ViewBindings.findChildViewById(rootView, R.id.line_report_order);
      if (lineReportOrder == null) {
        id = R.id.line_report_order;
        break missingId;
      }

      ImageView mIv = ViewBindings.findChildViewById(rootView, R.id.mIv);
      if (mIv == null) {
        id = R.id.mIv;
        break missingId;
      }

      RelativeLayout relativeHistoryPatient = ViewBindings.findChildViewById(rootView, R.id.relative_history_patient);
      if (relativeHistoryPatient == null) {
        id = R.id.relative_history_patient;
        break missingId;
      }

      TextView tvGroupManager = ViewBindings.findChildViewById(rootView, R.id.tv_group_manager);
      if (tvGroupManager == null) {
        id = R.id.tv_group_manager;
        break missingId;
      }

      TextView tvHistoryPatientNum = ViewBindings.findChildViewById(rootView, R.id.tv_history_patient_num);
      if (tvHistoryPatientNum == null) {
        id = R.id.tv_history_patient_num;
        break missingId;
      }

      TextView tvHomeDoctorDeptName = ViewBindings.findChildViewById(rootView, R.id.tv_home_doctor_deptName);
      if (tvHomeDoctorDeptName == null) {
        id = R.id.tv_home_doctor_deptName;
        break missingId;
      }

      TextView tvHomeDoctorHospName = ViewBindings.findChildViewById(rootView, R.id.tv_home_doctor_hospName);
      if (tvHomeDoctorHospName == null) {
        id = R.id.tv_home_doctor_hospName;
        break missingId;
      }

      TextView tvHomeDoctorName = ViewBindings.findChildViewById(rootView, R.id.tv_home_doctor_name);
      if (tvHomeDoctorName == null) {
        id = R.id.tv_home_doctor_name;
        break missingId;
      }

      TextView tvHomeDoctorProTitle = ViewBindings.findChildViewById(rootView, R.id.tv_home_doctor_proTitle);
      if (tvHomeDoctorProTitle == null) {
        id = R.id.tv_home_doctor_proTitle;
        break missingId;
      }

      TextView tvReportOrderNum = ViewBindings.findChildViewById(rootView, R.id.tv_report_order_num);
      if (tvReportOrderNum == null) {
        id = R.id.tv_report_order_num;
        break missingId;
      }

      // tv_select_doctor is the last check; control reaches the constructor call only when all
      // seventeen lookups succeed.
      TextView tvSelectDoctor = ViewBindings.findChildViewById(rootView, R.id.tv_select_doctor);
      if (tvSelectDoctor == null) {
        id = R.id.tv_select_doctor;
        break missingId;
      }

      // The cast requires fragment_home's top-level element to be a LinearLayout; anything else
      // throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, ImageView, homeCircleImageView,
          homeGroupRecyclerView, imagePatSearch, imageRight, linFollowUpManager, lineReportOrder,
          mIv, relativeHistoryPatient, tvGroupManager, tvHistoryPatientNum, tvHomeDoctorDeptName,
          tvHomeDoctorHospName, tvHomeDoctorName, tvHomeDoctorProTitle, tvReportOrderNum,
          tvSelectDoctor);
    }
    // Reached only through break missingId, which always sets id first; for example, a layout
    // lacking mIv fails with a message ending in :id/mIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
