/*
 * Wraps one inflated drug-selection row and exposes its four child views as typed fields, so
 * callers avoid repeated lookups. Both inflate overloads lead into bind. bind finds each child by
 * id under the root and builds the holder only when all four are found. Otherwise it throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewDrugsSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView tvDrugTitle;

  @NonNull
  public final TextView tvDrugsPrice;

  @NonNull
  public final TextView tvDrugsSpec;

  private ViewDrugsSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSelect, @NonNull TextView tvDrugTitle,
      @NonNull TextView tvDrugsPrice, @NonNull TextView tvDrugsSpec) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.tvDrugTitle = tvDrugTitle;
    this.tvDrugsPrice = tvDrugsPrice;
    this.tvDrugsSpec = tvDrugsSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrugsSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrugsSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // The row is added afterwards, and only when asked for, so it is never added twice.
    View root = inflater.inflate(R.layout.view_drugs_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrugsSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out of the block. For a row missing
    // both tv_drugs_price and tv_drugs_spec, the message names only tv_drugs_price.
    missingId: {
      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.tv_drug_title;
      TextView tvDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugTitle == null) {
        break missingId;
      }

      id = R.id.tv_drugs_price;
      TextView tvDrugsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugsPrice == null) {
        break missingId;
      }

      id = R.id.tv_drugs_spec;
      TextView tvDrugsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugsSpec == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type fails
      // here with ClassCastException.
      return new ViewDrugsSelectItemBinding((LinearLayout) rootView, imageSelect, tvDrugTitle,
          tvDrugsPrice, tvDrugsSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
