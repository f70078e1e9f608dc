/*
 * Holds typed references to the views of one feedback reply row: three RecyclerViews, two nested
 * LinearLayouts and six TextViews under a LinearLayout root. Both inflate overloads produce the
 * row view and pass it to bind. bind looks up every child by id and returns a binding only when
 * all eleven are found. A missing child stops the search and raises an exception naming that id,
 * so callers never get a partly filled binding.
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
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding stays tied to the views it was built from.
 */
public final class ViewFeedBackReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class attaches no adapter or layout manager to the three RecyclerView fields, so callers
   * must set these before any items can appear.
   */
  @NonNull
  public final RecyclerView imgsRespRecyclerView;

  /**
   * The two LinearLayout fields are found and checked the same way as the text fields. Showing,
   * hiding or filling them is left to callers.
   */
  @NonNull
  public final LinearLayout linDoctorReply;

  @NonNull
  public final LinearLayout linPatientReply;

  @NonNull
  public final TextView tvCreateDesc;

  @NonNull
  public final TextView tvDoctorReply;

  @NonNull
  public final TextView tvDoctorReplyTitle;

  @NonNull
  public final TextView tvMedicalAdviceDoctorReplyPat;

  @NonNull
  public final TextView tvPatReplyContent;

  @NonNull
  public final TextView tvPatReplyTitle;

  @NonNull
  public final RecyclerView videosRespRecyclerView;

  @NonNull
  public final RecyclerView voicesRespRecyclerView;

  /**
   * Arguments are stored without checks; bind is the only caller and passes only views it has
   * already checked for null.
   */
  private ViewFeedBackReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imgsRespRecyclerView, @NonNull LinearLayout linDoctorReply,
      @NonNull LinearLayout linPatientReply, @NonNull TextView tvCreateDesc,
      @NonNull TextView tvDoctorReply, @NonNull TextView tvDoctorReplyTitle,
      @NonNull TextView tvMedicalAdviceDoctorReplyPat, @NonNull TextView tvPatReplyContent,
      @NonNull TextView tvPatReplyTitle, @NonNull RecyclerView videosRespRecyclerView,
      @NonNull RecyclerView voicesRespRecyclerView) {
    this.rootView = rootView;
    this.imgsRespRecyclerView = imgsRespRecyclerView;
    this.linDoctorReply = linDoctorReply;
    this.linPatientReply = linPatientReply;
    this.tvCreateDesc = tvCreateDesc;
    this.tvDoctorReply = tvDoctorReply;
    this.tvDoctorReplyTitle = tvDoctorReplyTitle;
    this.tvMedicalAdviceDoctorReplyPat = tvMedicalAdviceDoctorReplyPat;
    this.tvPatReplyContent = tvPatReplyContent;
    this.tvPatReplyTitle = tvPatReplyTitle;
    this.videosRespRecyclerView = videosRespRecyclerView;
    this.voicesRespRecyclerView = voicesRespRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedBackReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedBackReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself rather than parent. If it were
    // true, bind would receive the parent and search the wrong view tree.
    View root = inflater.inflate(R.layout.view_feed_back_reply_item, parent, false);
    // Adding the row here after inflation has the same result as letting the inflater attach it,
    // while root still refers to the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedBackReplyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven lookups run in field order, and a break jumps past the constructor call to the error
    // path. For example, if tv_createDesc is absent, the first three lookups succeed, the fourth
    // returns null, and the exception names tv_createDesc.
    missingId: {
      id = R.id.imgsResp_RecyclerView;
      RecyclerView imgsRespRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgsRespRecyclerView == null) {
        break missingId;
      }

      id = R.id.lin_doctor_reply;
      LinearLayout linDoctorReply = ViewBindings.findChildViewById(rootView, id);
      if (linDoctorReply == null) {
        break missingId;
      }

      id = R.id.lin_patient_reply;
      LinearLayout linPatientReply = ViewBindings.findChildViewById(rootView, id);
      if (linPatientReply == null) {
        break missingId;
      }

      id = R.id.tv_createDesc;
      TextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_doctor_reply;
      TextView tvDoctorReply = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorReply == null) {
        break missingId;
      }

      id = R.id.tv_doctor_reply_title;
      TextView tvDoctorReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_medicalAdvice_doctor_reply_pat;
      TextView tvMedicalAdviceDoctorReplyPat = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalAdviceDoctorReplyPat == null) {
        break missingId;
      }

      id = R.id.tv_pat_reply_content;
      TextView tvPatReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPatReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_pat_reply_title;
      TextView tvPatReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatReplyTitle == null) {
        break missingId;
      }

      id = R.id.videosResp_RecyclerView;
      RecyclerView videosRespRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRespRecyclerView == null) {
        break missingId;
      }

      id = R.id.voicesResp_RecyclerView;
      RecyclerView voicesRespRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voicesRespRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new ViewFeedBackReplyItemBinding((LinearLayout) rootView, imgsRespRecyclerView,
          linDoctorReply, linPatientReply, tvCreateDesc, tvDoctorReply, tvDoctorReplyTitle,
          tvMedicalAdviceDoctorReplyPat, tvPatReplyContent, tvPatReplyTitle, videosRespRecyclerView,
          voicesRespRecyclerView);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which can be
    // matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
