/*
 * Binds the view_select_patient_list_item layout, a LinearLayout root with an ImageView, an inner
 * LinearLayout and four text views. Each of the six children becomes a final field. inflate
 * creates the tree and hands it to bind. bind resolves the children in a fixed order and builds
 * the binding only when all six are present. Otherwise it throws NullPointerException naming the
 * first ID that was not found.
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

public final class ViewSelectPatientListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout linSelect;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDiseaseLabel;

  @NonNull
  public final TextView tvPatName;

  @NonNull
  public final TextView tvSex;

  private ViewSelectPatientListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSelect, @NonNull LinearLayout linSelect, @NonNull TextView tvAge,
      @NonNull TextView tvDiseaseLabel, @NonNull TextView tvPatName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.linSelect = linSelect;
    this.tvAge = tvAge;
    this.tvDiseaseLabel = tvDiseaseLabel;
    this.tvPatName = tvPatName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPatientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent when one is given, even though it is attached
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_patient_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPatientListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as image_select, lin_select, tvAge, tv_disease_label, tvPatName, tvSex. For
      // example, if only tvAge and tvSex are absent, the error names tvAge.
      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.lin_select;
      LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
      if (linSelect == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_disease_label;
      TextView tvDiseaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseLabel == null) {
        break missingId;
      }

      id = R.id.tvPatName;
      TextView tvPatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast last, after all six lookups; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ViewSelectPatientListItemBinding((LinearLayout) rootView, imageSelect, linSelect,
          tvAge, tvDiseaseLabel, tvPatName, tvSex);
    }
    // id holds the ID of the lookup that broke out, so the resolved name matches the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
