/*
 * Gives typed access to the activity_user_info_setting layout: a title view, a CircleImageView and
 * two TextViews under a LinearLayout root. Inflation goes through the three-argument inflate,
 * which always ends in bind. bind collects all four children before constructing the immutable
 * binding, so a binding never exists with only some of its views present.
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
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityUserInfoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final CircleImageView userInfoCircleImageView;

  @NonNull
  public final TextView userInfoName;

  @NonNull
  public final TextView userInfoPhone;

  private ActivityUserInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView,
      @NonNull CircleImageView userInfoCircleImageView, @NonNull TextView userInfoName,
      @NonNull TextView userInfoPhone) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.userInfoCircleImageView = userInfoCircleImageView;
    this.userInfoName = userInfoName;
    this.userInfoPhone = userInfoPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root itself, which is what bind expects; when
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order: title, image, name, phone. If the name and phone views
      // are both missing, only user_info_name is reported, since the first failure ends the
      // search.
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.user_info_CircleImageView;
      CircleImageView userInfoCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCircleImageView == null) {
        break missingId;
      }

      id = R.id.user_info_name;
      TextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.user_info_phone;
      TextView userInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhone == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityUserInfoSettingBinding((LinearLayout) rootView, commonTitleView,
          userInfoCircleImageView, userInfoName, userInfoPhone);
    }
    // Builds a readable message from the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
