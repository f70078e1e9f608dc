/*
 * Gives code typed access to the views of the activity_patient_detail layout, so callers use
 * fields instead of looking each view up by id. Either inflate overload builds the view tree from
 * the layout resource and passes its root to bind. bind finds twenty-six views below that root by
 * id, in field order, and passes them with the root to the private constructor. The constructor is
 * reached only from bind, so every public field refers to a view found under the same root. If any
 * id is missing, binding stops with an exception that names the first missing id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;

/**
 * A view binding class for the layout 'activity_patient_detail.xml'
 * <p>
 * To access the Views from your code, use any of:
 * <ul>
 * <li>ActivityPatientDetailBinding.getRoot()
 * </ul>
 * <p>
 * The root View of the layout is {@link LinearLayout}.
 */
public final class ActivityPatientDetailBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlPatGroup and FlPatLabel have the same type and are found under the ids Fl_patGroup and
   * Fl_patLabel; the field names keep that capital F as it stands.
   */
  @NonNull
  public final MyCollectDetailFlowLayout FlPatGroup;

  @NonNull
  public final MyCollectDetailFlowLayout FlPatLabel;

  @NonNull
  public final CommonTitleView groupInfoTitle;

  @NonNull
  public final LinearLayout guideLinInfo;

  @NonNull
  public final LinearLayout imageLabel;

  @NonNull
  public final LinearLayout imageRemarks;

  @NonNull
  public final LinearLayout linGrouping;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linPatFollowUpPlanHistory;

  /**
   * Unlike the other lin fields this is a RelativeLayout, so the view with id lin_patient_invite
   * must be one; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linPatientInvite;

  @NonNull
  public final LinearLayout linPatientOrderStatus;

  @NonNull
  public final CircleImageView mineAvatarIv;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvGroupEllipsis;

  @NonNull
  public final TextView tvInviteReport;

  @NonNull
  public final TextView tvNonePatGroup;

  @NonNull
  public final TextView tvNonePatLabel;

  @NonNull
  public final TextView tvNonePatRemark;

  @NonNull
  public final TextView tvParentPhone;

  @NonNull
  public final TextView tvPatAdress;

  @NonNull
  public final TextView tvPatContent;

  @NonNull
  public final TextView tvPatName;

  @NonNull
  public final TextView tvPatRemark;

  @NonNull
  public final TextView tvPatVerification;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTagsEllipsis;

  /**
   * Only stores its arguments and does not check them; it relies on bind having rejected every
   * null lookup first.
   */
  private ActivityPatientDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyCollectDetailFlowLayout FlPatGroup,
      @NonNull MyCollectDetailFlowLayout FlPatLabel, @NonNull CommonTitleView groupInfoTitle,
      @NonNull LinearLayout guideLinInfo, @NonNull LinearLayout imageLabel,
      @NonNull LinearLayout imageRemarks, @NonNull LinearLayout linGrouping,
      @NonNull LinearLayout linInfo, @NonNull LinearLayout linPatFollowUpPlanHistory,
      @NonNull RelativeLayout linPatientInvite, @NonNull LinearLayout linPatientOrderStatus,
      @NonNull CircleImageView mineAvatarIv, @NonNull TextView tvAccept,
      @NonNull TextView tvGroupEllipsis, @NonNull TextView tvInviteReport,
      @NonNull TextView tvNonePatGroup, @NonNull TextView tvNonePatLabel,
      @NonNull TextView tvNonePatRemark, @NonNull TextView tvParentPhone,
      @NonNull TextView tvPatAdress, @NonNull TextView tvPatContent, @NonNull TextView tvPatName,
      @NonNull TextView tvPatRemark, @NonNull TextView tvPatVerification,
      @NonNull TextView tvRefuse, @NonNull TextView tvTagsEllipsis) {
    this.rootView = rootView;
    this.FlPatGroup = FlPatGroup;
    this.FlPatLabel = FlPatLabel;
    this.groupInfoTitle = groupInfoTitle;
    this.guideLinInfo = guideLinInfo;
    this.imageLabel = imageLabel;
    this.imageRemarks = imageRemarks;
    this.linGrouping = linGrouping;
    this.linInfo = linInfo;
    this.linPatFollowUpPlanHistory = linPatFollowUpPlanHistory;
    this.linPatientInvite = linPatientInvite;
    this.linPatientOrderStatus = linPatientOrderStatus;
    this.mineAvatarIv = mineAvatarIv;
    this.tvAccept = tvAccept;
    this.tvGroupEllipsis = tvGroupEllipsis;
    this.tvInviteReport = tvInviteReport;
    this.tvNonePatGroup = tvNonePatGroup;
    this.tvNonePatLabel = tvNonePatLabel;
    this.tvNonePatRemark = tvNonePatRemark;
    this.tvParentPhone = tvParentPhone;
    this.tvPatAdress = tvPatAdress;
    this.tvPatContent = tvPatContent;
    this.tvPatName = tvPatName;
    this.tvPatRemark = tvPatRemark;
    this.tvPatVerification = tvPatVerification;
    this.tvRefuse = tvRefuse;
    this.tvTagsEllipsis = tvTagsEllipsis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build LayoutParams from, so the layout_
    // attributes on the root element are not applied until a caller attaches the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's LayoutParams are built for it, but attachToRoot is false so
    // inflate returns the layout's own root rather than parent; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true and a view is missing, the root
    // is already inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the id that failed;
      // for example, if tv_accept is absent and the twelve lookups before it succeed, the
      // exception names tv_accept.
      id = R.id.Fl_patGroup;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      MyCollectDetailFlowLayout FlPatGroup = ViewBindings.findChildViewById(rootView, id);
      if (FlPatGroup == null) {
        break missingId;
      }

      id = R.id.Fl_patLabel;
      MyCollectDetailFlowLayout FlPatLabel = ViewBindings.findChildViewById(rootView, id);
      if (FlPatLabel == null) {
        break missingId;
      }

      id = R.id.group_info_title;
      CommonTitleView groupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTitle == null) {
        break missingId;
      }

      id = R.id.guide_lin_info;
      LinearLayout guideLinInfo = ViewBindings.findChildViewById(rootView, id);
      if (guideLinInfo == null) {
        break missingId;
      }

      id = R.id.image_Label;
      LinearLayout imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.image_Remarks;
      LinearLayout imageRemarks = ViewBindings.findChildViewById(rootView, id);
      if (imageRemarks == null) {
        break missingId;
      }

      id = R.id.lin_Grouping;
      LinearLayout linGrouping = ViewBindings.findChildViewById(rootView, id);
      if (linGrouping == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_pat_follow_up_plan_history;
      LinearLayout linPatFollowUpPlanHistory = ViewBindings.findChildViewById(rootView, id);
      if (linPatFollowUpPlanHistory == null) {
        break missingId;
      }

      id = R.id.lin_patient_invite;
      // The generic lookup is cast to the local's declared type here, so a view of a different
      // class under this id fails at this line rather than later.
      RelativeLayout linPatientInvite = ViewBindings.findChildViewById(rootView, id);
      if (linPatientInvite == null) {
        break missingId;
      }

      id = R.id.lin_patient_order_status;
      LinearLayout linPatientOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (linPatientOrderStatus == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      CircleImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_group_ellipsis;
      TextView tvGroupEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupEllipsis == null) {
        break missingId;
      }

      id = R.id.tv_invite_report;
      TextView tvInviteReport = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteReport == null) {
        break missingId;
      }

      id = R.id.tv_none_patGroup;
      TextView tvNonePatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNonePatGroup == null) {
        break missingId;
      }

      id = R.id.tv_none_patLabel;
      TextView tvNonePatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNonePatLabel == null) {
        break missingId;
      }

      id = R.id.tv_none_patRemark;
      TextView tvNonePatRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvNonePatRemark == null) {
        break missingId;
      }

      id = R.id.tv_parentPhone;
      TextView tvParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvParentPhone == null) {
        break missingId;
      }

      id = R.id.tv_patAdress;
      TextView tvPatAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvPatAdress == null) {
        break missingId;
      }

      id = R.id.tv_patContent;
      TextView tvPatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPatContent == null) {
        break missingId;
      }

      id = R.id.tv_patName;
      TextView tvPatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatName == null) {
        break missingId;
      }

      id = R.id.tv_patRemark;
      TextView tvPatRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPatRemark == null) {
        break missingId;
      }

      id = R.id.tv_pat_verification;
      TextView tvPatVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvPatVerification == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_tags_ellipsis;
      TextView tvTagsEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsEllipsis == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root view passed to
      // bind throws ClassCastException, but only after every child lookup has succeeded.
      return new ActivityPatientDetailBinding((LinearLayout) rootView, FlPatGroup, FlPatLabel,
          groupInfoTitle, guideLinInfo, imageLabel, imageRemarks, linGrouping, linInfo,
          linPatFollowUpPlanHistory, linPatientInvite, linPatientOrderStatus, mineAvatarIv,
          tvAccept, tvGroupEllipsis, tvInviteReport, tvNonePatGroup, tvNonePatLabel,
          tvNonePatRemark, tvParentPhone, tvPatAdress, tvPatContent, tvPatName, tvPatRemark,
          tvPatVerification, tvRefuse, tvTagsEllipsis);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException with this message rather than a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
