/*
 * Binds the login layout, exposing its eleven child views as typed final fields: two image views,
 * two edit texts and seven text views. bind checks the children one at a time in a fixed order and
 * stops at the first missing ID, reporting it by resource name. Only when all eleven are found
 * does it build the binding, so no field is ever null. The inflate overloads differ only in
 * whether a parent is supplied and whether the root is attached to it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView imvSmsVerCodeLoginAgreement;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvPlatformServicePolicyLoginAgreement;

  @NonNull
  public final TextView tvPrivacyPolicyLoginAgreement;

  @NonNull
  public final TextView tvSmsVerCodeLoginAgreement;

  @NonNull
  public final EditText userPhoneEt;

  @NonNull
  public final TextView verSendCodeTv;

  @NonNull
  public final TextView versionNumTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView imvSmsVerCodeLoginAgreement, @NonNull TextView loginBtn,
      @NonNull EditText smsCodeEt, @NonNull TextView tvLoginPhone,
      @NonNull TextView tvPlatformServicePolicyLoginAgreement,
      @NonNull TextView tvPrivacyPolicyLoginAgreement,
      @NonNull TextView tvSmsVerCodeLoginAgreement, @NonNull EditText userPhoneEt,
      @NonNull TextView verSendCodeTv, @NonNull TextView versionNumTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.imvSmsVerCodeLoginAgreement = imvSmsVerCodeLoginAgreement;
    this.loginBtn = loginBtn;
    this.smsCodeEt = smsCodeEt;
    this.tvLoginPhone = tvLoginPhone;
    this.tvPlatformServicePolicyLoginAgreement = tvPlatformServicePolicyLoginAgreement;
    this.tvPrivacyPolicyLoginAgreement = tvPrivacyPolicyLoginAgreement;
    this.tvSmsVerCodeLoginAgreement = tvSmsVerCodeLoginAgreement;
    this.userPhoneEt = userPhoneEt;
    this.verSendCodeTv = verSendCodeTv;
    this.versionNumTv = versionNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing null together with true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.delete_iv;
      // findChildViewById is generic, so the declared type on the left fixes the cast. If the view
      // under this ID is not an ImageView, the assignment throws a ClassCastException rather than
      // breaking out.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.imv_sms_ver_code_login_agreement;
      ImageView imvSmsVerCodeLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imvSmsVerCodeLoginAgreement == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.sms_code_et;
      // The same rule holds for edit texts: the view under this ID must be an EditText, and a
      // plain TextView fails the cast.
      EditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_platform_service_policy_login_agreement;
      TextView tvPlatformServicePolicyLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformServicePolicyLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_login_agreement;
      TextView tvPrivacyPolicyLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_sms_ver_code_login_agreement;
      TextView tvSmsVerCodeLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVerCodeLoginAgreement == null) {
        break missingId;
      }

      id = R.id.user_phone_et;
      EditText userPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneEt == null) {
        break missingId;
      }

      id = R.id.ver_send_code_tv;
      TextView verSendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verSendCodeTv == null) {
        break missingId;
      }

      id = R.id.version_num_tv;
      TextView versionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNumTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Reordering either side among
      // same-typed neighbours such as the text views would silently swap fields without a compile
      // error.
      return new ActivityLoginBinding((LinearLayout) rootView, deleteIv, imvSmsVerCodeLoginAgreement,
          loginBtn, smsCodeEt, tvLoginPhone, tvPlatformServicePolicyLoginAgreement,
          tvPrivacyPolicyLoginAgreement, tvSmsVerCodeLoginAgreement, userPhoneEt, verSendCodeTv,
          versionNumTv);
    }
    // getResourceName turns the stored ID into its resource name, so a missing login button
    // reports the name of R.id.login_btn rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
