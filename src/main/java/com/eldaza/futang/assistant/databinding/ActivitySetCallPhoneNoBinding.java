/*
 * Holds typed references for the activity_set_call_phone_no layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind, which looks up three views by id.
 * bind either builds the holder or throws, naming the first missing id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivitySetCallPhoneNoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText etCallPhone;

  @NonNull
  public final TextView tvConfirmCallPhone;

  private ActivitySetCallPhoneNoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull EditText etCallPhone,
      @NonNull TextView tvConfirmCallPhone) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.etCallPhone = etCallPhone;
    this.tvConfirmCallPhone = tvConfirmCallPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCallPhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCallPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment is controlled by attachToParent; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.activity_set_call_phone_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCallPhoneNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips to the error path below with id naming the lookup that returned null; later
    // lookups are not attempted.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.et_call_phone;
      // The view under et_call_phone must be an EditText or a subclass, since the result is
      // assigned to that type.
      EditText etCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_confirm_call_phone;
      TextView tvConfirmCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCallPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySetCallPhoneNoBinding((RelativeLayout) rootView, commonTitleView,
          etCallPhone, tvConfirmCallPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
