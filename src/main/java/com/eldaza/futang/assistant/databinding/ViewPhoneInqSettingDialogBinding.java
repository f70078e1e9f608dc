/*
 * Inflates the view_phone_inq_setting_dialog layout and binds its LinearLayout root, one EditText
 * and three TextViews to final fields. inflate builds the tree and calls bind. bind resolves each
 * id below the root in a fixed order and either returns a complete binding or throws
 * NullPointerException naming the first missing id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewPhoneInqSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCallPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogSettingPhone;

  @NonNull
  public final TextView tvPhoneCall;

  private ViewPhoneInqSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCallPhone, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogSettingPhone, @NonNull TextView tvPhoneCall) {
    this.rootView = rootView;
    this.editCallPhone = editCallPhone;
    this.tvCancel = tvCancel;
    this.tvDialogSettingPhone = tvDialogSettingPhone;
    this.tvPhoneCall = tvPhoneCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneInqSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneInqSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the layout root is returned rather than the parent. Attaching
    // happens afterwards, and only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_phone_inq_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneInqSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The view under this id must be an EditText or a subclass of it; any other view type fails
      // the typed assignment with ClassCastException.
      id = R.id.edit_call_phone;
      EditText editCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (editCallPhone == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds only the failing id;
      // earlier ids that were found are not reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Reached only when all four lookups succeeded, so every @NonNull field is filled.
      return new ViewPhoneInqSettingDialogBinding((LinearLayout) rootView, editCallPhone, tvCancel,
          tvDialogSettingPhone, tvPhoneCall);
    }
    // Because the failing id is resolved through the root's Resources, the message gives the
    // readable resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
