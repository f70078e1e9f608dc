/*
 * Inflates the view_patient_report_item layout and binds twelve descendant views of its
 * LinearLayout root to final fields. These are two LinearLayouts, a CircleImageView, a
 * MyCollectDetailFlowLayout and eight TextViews. inflate creates the view tree and hands its root
 * to bind. bind looks up each id in order and either builds the binding or throws
 * NullPointerException naming the first id it could not find. Unlike the end-item binding, no
 * field here aliases the root; it is reachable only through getRoot().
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
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;

public final class ViewPatientReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linTabs;

  @NonNull
  public final LinearLayout linTagsEllipsis;

  @NonNull
  public final CircleImageView mineAvatarIv;

  @NonNull
  public final MyCollectDetailFlowLayout patientReportFl;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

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

  private ViewPatientReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linTabs, @NonNull LinearLayout linTagsEllipsis,
      @NonNull CircleImageView mineAvatarIv, @NonNull MyCollectDetailFlowLayout patientReportFl,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvOther,
      @NonNull TextView tvPatIdentify, @NonNull TextView tvSex, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.linTabs = linTabs;
    this.linTagsEllipsis = linTagsEllipsis;
    this.mineAvatarIv = mineAvatarIv;
    this.patientReportFl = patientReportFl;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvPatIdentify = tvPatIdentify;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, because attaching during inflation would
    // return the parent instead of this layout's root. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_patient_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup first writes its id into id, so whichever lookup breaks leaves the right
      // value for the error message after the block.
      id = R.id.lin_tabs;
      LinearLayout linTabs = ViewBindings.findChildViewById(rootView, id);
      if (linTabs == null) {
        break missingId;
      }

      id = R.id.lin_tags_ellipsis;
      LinearLayout linTagsEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (linTagsEllipsis == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      CircleImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.patient_report_fl;
      // The view with this id must be a MyCollectDetailFlowLayout, or a subclass of it, for the
      // typed assignment to succeed.
      MyCollectDetailFlowLayout patientReportFl = ViewBindings.findChildViewById(rootView, id);
      if (patientReportFl == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id name mixes cases (tv_Other), so it must match the layout's spelling exactly.
      // Renaming it in the layout changes the R.id constant this line refers to.
      id = R.id.tv_Other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_patIdentify;
      TextView tvPatIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvPatIdentify == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This id follows a different naming style from its neighbours, such as tv_status. Only an
      // id declared with exactly this name in the layout satisfies the lookup.
      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views, which keeps the @NonNull
      // fields true.
      return new ViewPatientReportItemBinding((LinearLayout) rootView, linTabs, linTagsEllipsis,
          mineAvatarIv, patientReportFl, tvAge, tvName, tvOther, tvPatIdentify, tvSex, tvStatus,
          tvStatusName, tvTime);
    }
    // getResourceName turns the failing id back into its full resource name; an absent tv_time,
    // for example, produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
