/*
 * Holds typed references to a label dialog's views: a divider, an EditText, two
 * CollectFlowLayouts, a ScrollView and three TextViews under a LinearLayout root. Both inflate
 * overloads inflate the layout and route the root through bind, which works the same on views
 * inflated elsewhere. bind checks all eight children and constructs the binding only when every
 * one is present, so fields are never null. Otherwise the first absent id, in lookup order, is
 * named in a NullPointerException.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutMedicalLabelDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View commDialogVerticalDivider;

  @NonNull
  public final EditText customLabelEdit;

  /**
   * One of two CollectFlowLayout fields; bind distinguishes them only by id,
   * dialog_custom_label_fl here and dialog_select_disease_fl below.
   */
  @NonNull
  public final CollectFlowLayout dialogCustomLabelFl;

  @NonNull
  public final ScrollView dialogScroll;

  @NonNull
  public final CollectFlowLayout dialogSelectDiseaseFl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditNum;

  @NonNull
  public final TextView tvSure;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private LayoutMedicalLabelDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull View commDialogVerticalDivider, @NonNull EditText customLabelEdit,
      @NonNull CollectFlowLayout dialogCustomLabelFl, @NonNull ScrollView dialogScroll,
      @NonNull CollectFlowLayout dialogSelectDiseaseFl, @NonNull TextView tvCancel,
      @NonNull TextView tvEditNum, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.commDialogVerticalDivider = commDialogVerticalDivider;
    this.customLabelEdit = customLabelEdit;
    this.dialogCustomLabelFl = dialogCustomLabelFl;
    this.dialogScroll = dialogScroll;
    this.dialogSelectDiseaseFl = dialogSelectDiseaseFl;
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
   * The root is left unattached and its layout attributes are not resolved against any container.
   */
  @NonNull
  public static LayoutMedicalLabelDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException from addView. Because
   * inflate is called with attach false, root is the layout's own top view and bind can cast it.
   */
  @NonNull
  public static LayoutMedicalLabelDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_medical_label_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalLabelDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The ids are checked in alphabetical order, from comm_dialog_vertical_divider to tv_sure, and
    // lookups stop at the first miss. Later children are not searched, so only one missing id is
    // ever reported per call.
    missingId: {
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

      id = R.id.dialog_custom_label_fl;
      CollectFlowLayout dialogCustomLabelFl = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomLabelFl == null) {
        break missingId;
      }

      id = R.id.dialog_scroll;
      ScrollView dialogScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogScroll == null) {
        break missingId;
      }

      id = R.id.dialog_select_disease_fl;
      // A view at this id of a different class fails the typed assignment with ClassCastException,
      // not the missing-view error below.
      CollectFlowLayout dialogSelectDiseaseFl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectDiseaseFl == null) {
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

      // The two CollectFlowLayout arguments sit in different positions; swapping them would still
      // compile but attach each field to the other view.
      return new LayoutMedicalLabelDialogViewBinding((LinearLayout) rootView,
          commDialogVerticalDivider, customLabelEdit, dialogCustomLabelFl, dialogScroll,
          dialogSelectDiseaseFl, tvCancel, tvEditNum, tvSure);
    }
    // For example, if both flow layouts are present but tv_edit_num is absent, id holds
    // R.id.tv_edit_num and the message ends with package:id/tv_edit_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
