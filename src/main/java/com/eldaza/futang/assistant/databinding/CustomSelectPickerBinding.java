/*
 * Wraps the custom_select_picker layout, a LinearLayout root with three CustomSelectPickerView
 * columns and cancel and select TextViews, in a binding with typed fields. The inflate overloads
 * produce the view tree and delegate to bind. bind looks each child up by id and throws a
 * NullPointerException naming the first absent one. Otherwise it returns an immutable binding.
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
import com.eldaza.futang.assistant.utils.picker.CustomSelectPickerView;

public final class CustomSelectPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three picker fields are checked in alphabetical order of their ids (one, three, then two
   * after the TextViews), not in numeric order.
   */
  @NonNull
  public final CustomSelectPickerView onePv;

  @NonNull
  public final CustomSelectPickerView threePv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final CustomSelectPickerView twoPv;

  private CustomSelectPickerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSelectPickerView onePv, @NonNull CustomSelectPickerView threePv,
      @NonNull TextView tvCancle, @NonNull TextView tvSelect,
      @NonNull CustomSelectPickerView twoPv) {
    this.rootView = rootView;
    this.onePv = onePv;
    this.threePv = threePv;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
    this.twoPv = twoPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means inflate returns the picker root itself; attaching, if asked for,
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_select_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectPickerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Because lookups stop at the first failure and follow alphabetical id order, a layout
      // missing both two_pv and three_pv reports three_pv, and the two_pv check is never reached.
      id = R.id.one_pv;
      CustomSelectPickerView onePv = ViewBindings.findChildViewById(rootView, id);
      if (onePv == null) {
        break missingId;
      }

      id = R.id.three_pv;
      CustomSelectPickerView threePv = ViewBindings.findChildViewById(rootView, id);
      if (threePv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.two_pv;
      CustomSelectPickerView twoPv = ViewBindings.findChildViewById(rootView, id);
      if (twoPv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CustomSelectPickerBinding((LinearLayout) rootView, onePv, threePv, tvCancle,
          tvSelect, twoPv);
    }
    // Names the missing view's resource in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
