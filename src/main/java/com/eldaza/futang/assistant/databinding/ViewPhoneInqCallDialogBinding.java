/*
 * Inflates the view_phone_inq_call_dialog layout and binds its LinearLayout root and four
 * TextViews to final fields. Both inflate overloads pass the inflated root to bind. bind finds
 * each TextView by id below the root and builds the binding only when all four exist.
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

public final class ViewPhoneInqCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogPhoneNumber;

  @NonNull
  public final TextView tvDialogSettingPhone;

  @NonNull
  public final TextView tvPhoneCall;

  private ViewPhoneInqCallDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogPhoneNumber, @NonNull TextView tvDialogSettingPhone,
      @NonNull TextView tvPhoneCall) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDialogPhoneNumber = tvDialogPhoneNumber;
    this.tvDialogSettingPhone = tvDialogSettingPhone;
    this.tvPhoneCall = tvPhoneCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneInqCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneInqCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects, while still
    // letting the parent set layout parameters. Attaching is done afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_phone_inq_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneInqCallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order, and the first missing id ends the block. If tv_cancel is
      // absent, the other three are never searched.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_phone_number;
      TextView tvDialogPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_dialog_setting_phone;
      TextView tvDialogSettingPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type would throw ClassCastException at this point.
      return new ViewPhoneInqCallDialogBinding((LinearLayout) rootView, tvCancel,
          tvDialogPhoneNumber, tvDialogSettingPhone, tvPhoneCall);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
