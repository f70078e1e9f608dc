/*
 * Holds typed references to the views of an info dialog layout: a RecyclerView, a cancel control
 * and nine TextViews inside a LinearLayout root. Both inflate overloads inflate the layout and
 * pass the new root to bind, which can also wrap a view inflated elsewhere. bind looks up the ten
 * children one by one and constructs the binding only after every lookup has succeeded. So no
 * field is ever null, and a missing child ends in a NullPointerException that names its id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class LayoutInfoDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthdate;

  /**
   * Despite the tv prefix this control is an ImageView. The view at tv_cancel in the layout must
   * be an ImageView or a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvMcid;

  /**
   * The two card title views are separate fields with separate ids, tv_med_card_title1 and
   * tv_med_card_title2; bind requires both.
   */
  @NonNull
  public final TextView tvMedCardTitle1;

  @NonNull
  public final TextView tvMedCardTitle2;

  @NonNull
  public final TextView tvMiid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LayoutInfoDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRecyclerView, @NonNull TextView tvAddress,
      @NonNull TextView tvBirthdate, @NonNull ImageView tvCancel, @NonNull TextView tvMcid,
      @NonNull TextView tvMedCardTitle1, @NonNull TextView tvMedCardTitle2,
      @NonNull TextView tvMiid, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.infoRecyclerView = infoRecyclerView;
    this.tvAddress = tvAddress;
    this.tvBirthdate = tvBirthdate;
    this.tvCancel = tvCancel;
    this.tvMcid = tvMcid;
    this.tvMedCardTitle1 = tvMedCardTitle1;
    this.tvMedCardTitle2 = tvMedCardTitle2;
    this.tvMiid = tvMiid;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without a parent to build its layout parameters; the caller
   * supplies a container later.
   */
  @NonNull
  public static LayoutInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw NullPointerException. Passing
   * false to inflate and adding the view afterwards means bind always gets the inflated root.
   */
  @NonNull
  public static LayoutInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_info_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups follow alphabetical order of the ids, from info_recyclerView to tv_phone. With
    // several children missing, the error reports the earliest of them in that order.
    missingId: {
      id = R.id.info_recyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthdate;
      TextView tvBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_mcid;
      TextView tvMcid = ViewBindings.findChildViewById(rootView, id);
      if (tvMcid == null) {
        break missingId;
      }

      id = R.id.tv_med_card_title1;
      TextView tvMedCardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedCardTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_med_card_title2;
      TextView tvMedCardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedCardTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_miid;
      TextView tvMiid = ViewBindings.findChildViewById(rootView, id);
      if (tvMiid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbouring
      // parameters are TextViews, so swapping two would still compile but bind the wrong views.
      return new LayoutInfoDialogViewBinding((LinearLayout) rootView, infoRecyclerView, tvAddress,
          tvBirthdate, tvCancel, tvMcid, tvMedCardTitle1, tvMedCardTitle2, tvMiid, tvName, tvPhone);
    }
    // For example, if every view before tv_miid is found but tv_miid is not, id holds R.id.tv_miid
    // and the message ends with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
