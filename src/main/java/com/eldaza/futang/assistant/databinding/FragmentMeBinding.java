/*
 * Collects the views of the fragment_me layout, eight project MineItemView rows and two text
 * views, into final fields beside the LinearLayout root. Inflation passes the root to bind, which
 * resolves the ten IDs one by one in field-name order. Any absent ID ends the lookup and is
 * reported by resource name in a NullPointerException, so a returned instance never holds a null
 * view.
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
import com.eldaza.futang.assistant.weight.MineItemView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each MineItemView field requires the matching ID in the layout to be a MineItemView; a view of
   * a different class fails with ClassCastException in bind.
   */
  @NonNull
  public final MineItemView callPhoneNoMineItemView;

  /**
   * login_out_btn is bound as a TextView, so the layout element must be a TextView or one of its
   * subclasses for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView loginOutBtn;

  @NonNull
  public final MineItemView notiMineItemView;

  @NonNull
  public final MineItemView platformServiceMineItemView;

  @NonNull
  public final MineItemView privacyMineItemView;

  @NonNull
  public final MineItemView qcodeDoctorMineItemView;

  @NonNull
  public final MineItemView serviceDoctorMineItemView;

  @NonNull
  public final MineItemView updateMineItemView;

  @NonNull
  public final MineItemView userInfoSettingMineItemView;

  /**
   * version_num_tv is bound like the other text view; nothing here fills in its text.
   */
  @NonNull
  public final TextView versionNumTv;

  /**
   * Parameter order matches the lookup order in bind, which is the only caller.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView,
      @NonNull MineItemView callPhoneNoMineItemView, @NonNull TextView loginOutBtn,
      @NonNull MineItemView notiMineItemView,
      @NonNull MineItemView platformServiceMineItemView,
      @NonNull MineItemView privacyMineItemView,
      @NonNull MineItemView qcodeDoctorMineItemView,
      @NonNull MineItemView serviceDoctorMineItemView,
      @NonNull MineItemView updateMineItemView,
      @NonNull MineItemView userInfoSettingMineItemView, @NonNull TextView versionNumTv) {
    this.rootView = rootView;
    this.callPhoneNoMineItemView = callPhoneNoMineItemView;
    this.loginOutBtn = loginOutBtn;
    this.notiMineItemView = notiMineItemView;
    this.platformServiceMineItemView = platformServiceMineItemView;
    this.privacyMineItemView = privacyMineItemView;
    this.qcodeDoctorMineItemView = qcodeDoctorMineItemView;
    this.serviceDoctorMineItemView = serviceDoctorMineItemView;
    this.updateMineItemView = updateMineItemView;
    this.userInfoSettingMineItemView = userInfoSettingMineItemView;
    this.versionNumTv = versionNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is exposed only through this method, since rootView is private.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the result is the fragment_me root, not the
    // parent; attaching afterwards with addView requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // Checks run from call_phone_no_MineItemView through version_num_tv; if login_out_btn and
    // version_num_tv were both absent, the exception would name only login_out_btn.
    missingId: {
      MineItemView callPhoneNoMineItemView = ViewBindings.findChildViewById(rootView, R.id.call_phone_no_MineItemView);
      if (callPhoneNoMineItemView == null) {
        id = R.id.call_phone_no_MineItemView;
        break missingId;
      }

      TextView loginOutBtn = ViewBindings.findChildViewById(rootView, R.id.login_out_btn);
      if (loginOutBtn == null) {
        id = R.id.login_out_btn;
        break missingId;
      }

      MineItemView notiMineItemView = ViewBindings.findChildViewById(rootView, R.id.noti_MineItemView);
      if (notiMineItemView == null) {
        id = R.id.noti_MineItemView;
        break missingId;
      }

      MineItemView platformServiceMineItemView = ViewBindings.findChildViewById(rootView, R.id.platform_service_MineItemView);
      if (platformServiceMineItemView == null) {
        id = R.id.platform_service_MineItemView;
        break missingId;
      }

      MineItemView privacyMineItemView = ViewBindings.findChildViewById(rootView, R.id.privacy_MineItemView);
      if (privacyMineItemView == null) {
        id = R.id.privacy_MineItemView;
        break missingId;
      }

      MineItemView qcodeDoctorMineItemView = ViewBindings.findChildViewById(rootView, R.id.qcode_doctor_MineItemView);
      if (qcodeDoctorMineItemView == null) {
        id = R.id.qcode_doctor_MineItemView;
        break missingId;
      }

      MineItemView serviceDoctorMineItemView = ViewBindings.findChildViewById(rootView, R.id.service_doctor_MineItemView);
      if (serviceDoctorMineItemView == null) {
        id = R.id.service_doctor_MineItemView;
        break missingId;
      }

      MineItemView updateMineItemView = ViewBindings.findChildViewById(rootView, R.id.update_MineItemView);
      if (updateMineItemView == null) {
        id = R.id.update_MineItemView;
        break missingId;
      }

      MineItemView userInfoSettingMineItemView = ViewBindings.findChildViewById(rootView, R.id.user_info_setting_MineItemView);
      if (userInfoSettingMineItemView == null) {
        id = R.id.user_info_setting_MineItemView;
        break missingId;
      }

      TextView versionNumTv = ViewBindings.findChildViewById(rootView, R.id.version_num_tv);
      if (versionNumTv == null) {
        id = R.id.version_num_tv;
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast then requires the root to be
      // a LinearLayout.
      return new FragmentMeBinding((LinearLayout) rootView, callPhoneNoMineItemView, loginOutBtn,
          notiMineItemView, platformServiceMineItemView, privacyMineItemView,
          qcodeDoctorMineItemView, serviceDoctorMineItemView, updateMineItemView,
          userInfoSettingMineItemView, versionNumTv);
    }
    // id is always assigned before each break, so it holds the first absent ID; getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
