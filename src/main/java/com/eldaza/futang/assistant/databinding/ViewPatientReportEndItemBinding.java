/*
 * Inflates the view_patient_report_end_item layout and binds its LinearLayout root, a
 * CircleImageView and nine TextViews to final fields. Control always runs from inflate through
 * bind. bind checks each required child in a fixed order and returns a binding only when every one
 * is found; otherwise it throws with the missing id's resource name. The fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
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
import com.eldaza.futang.assistant.weight.CircleImageView;

public final class ViewPatientReportEndItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root view here as well, so flRoot and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvPatIdentify;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unreadNum;

  private ViewPatientReportEndItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRoot, @NonNull CircleImageView ivHeader, @NonNull TextView tvAge,
      @NonNull TextView tvContent, @NonNull TextView tvDisplayName,
      @NonNull TextView tvPatIdentify, @NonNull TextView tvSex, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusName, @NonNull TextView tvTime, @NonNull TextView unreadNum) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivHeader = ivHeader;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDisplayName = tvDisplayName;
    this.tvPatIdentify = tvPatIdentify;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientReportEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientReportEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, and it
    // returns the layout root itself for bind. Attaching is then done by hand, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_patient_report_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientReportEndItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException
      // before any child lookup runs.
      LinearLayout flRoot = (LinearLayout) rootView;

      // Each id is stored before its lookup so that the error path can report it. Lookups stop at
      // the first miss: if tvAge and tvTime were both absent, only tvAge would be named.
      id = R.id.ivHeader;
      // findChildViewById searches the views below the root. The view under this id must really be
      // a CircleImageView, or the typed assignment fails with ClassCastException.
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_patIdentify;
      TextView tvPatIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvPatIdentify == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unread_num;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      return new ViewPatientReportEndItemBinding((LinearLayout) rootView, flRoot, ivHeader, tvAge,
          tvContent, tvDisplayName, tvPatIdentify, tvSex, tvStatus, tvStatusName, tvTime,
          unreadNum);
    }
    // The resource name comes from the id of the lookup that broke out of the block, for example
    // tv_patIdentify when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
