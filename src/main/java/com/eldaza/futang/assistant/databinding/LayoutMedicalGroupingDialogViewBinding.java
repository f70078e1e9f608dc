/*
 * Holds typed references to a grouping dialog's views: a CheckBox, a divider, an EditText, a
 * ScrollView, a CollectFlowLayout, a LinearLayout, and three TextViews, all inside a LinearLayout
 * root. Either inflate overload inflates the layout and hands the root to bind, which checks the
 * nine children in sequence. A binding is constructed only after all nine are found, so each field
 * is non-null. The first missing child instead produces a NullPointerException carrying that
 * child's resource name.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CollectFlowLayout;

public final class LayoutMedicalGroupingDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxHistoryPatient;

  /**
   * Typed as a plain View, so any kind of view at comm_dialog_vertical_divider satisfies bind.
   */
  @NonNull
  public final View commDialogVerticalDivider;

  @NonNull
  public final EditText customLabelEdit;

  @NonNull
  public final ScrollView dialogScroll;

  /**
   * Held as the project's own CollectFlowLayout type; the view at dialog_select_group_fl must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CollectFlowLayout dialogSelectGroupFl;

  /**
   * A LinearLayout found by id inside the root. It is separate from the root view, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditNum;

  @NonNull
  public final TextView tvSure;

  private LayoutMedicalGroupingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxHistoryPatient, @NonNull View commDialogVerticalDivider,
      @NonNull EditText customLabelEdit, @NonNull ScrollView dialogScroll,
      @NonNull CollectFlowLayout dialogSelectGroupFl, @NonNull LinearLayout linHistory,
      @NonNull TextView tvCancel, @NonNull TextView tvEditNum, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.checkBoxHistoryPatient = checkBoxHistoryPatient;
    this.commDialogVerticalDivider = commDialogVerticalDivider;
    this.customLabelEdit = customLabelEdit;
    this.dialogScroll = dialogScroll;
    this.dialogSelectGroupFl = dialogSelectGroupFl;
    this.linHistory = linHistory;
    this.tvCancel = tvCancel;
    this.tvEditNum = tvEditNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes cannot be turned into layout parameters, and
   * nothing is attached.
   */
  @NonNull
  public static LayoutMedicalGroupingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, otherwise addView throws NullPointerException.
   * Attachment happens here rather than in inflate, so the value passed to bind is always the
   * layout's own root.
   */
  @NonNull
  public static LayoutMedicalGroupingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_medical_grouping_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalGroupingDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup searches only below this rootView. Ids such as tv_cancel, tv_sure and
    // dialog_scroll that also appear in other dialog layouts cannot resolve to another dialog's
    // views.
    missingId: {
      id = R.id.checkBox_history_patient;
      CheckBox checkBoxHistoryPatient = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHistoryPatient == null) {
        break missingId;
      }

      id = R.id.comm_dialog_vertical_divider;
      View commDialogVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (commDialogVerticalDivider == null) {
        break missingId;
      }

      id = R.id.custom_label_edit;
      EditText customLabelEdit = ViewBindings.findChildViewById(rootView, id);
      if (customLabelEdit == null) {
        break missingId;
      }

      id = R.id.dialog_scroll;
      ScrollView dialogScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogScroll == null) {
        break missingId;
      }

      id = R.id.dialog_select_group_fl;
      CollectFlowLayout dialogSelectGroupFl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectGroupFl == null) {
        break missingId;
      }

      id = R.id.lin_history;
      LinearLayout linHistory = ViewBindings.findChildViewById(rootView, id);
      if (linHistory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_num;
      TextView tvEditNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new LayoutMedicalGroupingDialogViewBinding((LinearLayout) rootView,
          checkBoxHistoryPatient, commDialogVerticalDivider, customLabelEdit, dialogScroll,
          dialogSelectGroupFl, linHistory, tvCancel, tvEditNum, tvSure);
    }
    // For example, if checkBox_history_patient and comm_dialog_vertical_divider are found but
    // custom_label_edit is not, the message ends with package:id/custom_label_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
