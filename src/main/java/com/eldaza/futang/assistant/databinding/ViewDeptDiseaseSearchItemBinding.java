/*
 * Binds the view_dept_disease_search_item layout: a LinearLayout root with two TextViews, one for
 * a department name and one for a disease name. inflate builds the row and passes its root to
 * bind. bind looks up item_dept_name_tv and then item_disease_name_tv, and it either returns a
 * binding with both set or throws, naming the first id it could not find.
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

public final class ViewDeptDiseaseSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeptNameTv;

  @NonNull
  public final TextView itemDiseaseNameTv;

  private ViewDeptDiseaseSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeptNameTv, @NonNull TextView itemDiseaseNameTv) {
    this.rootView = rootView;
    this.itemDeptNameTv = itemDeptNameTv;
    this.itemDiseaseNameTv = itemDiseaseNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeptDiseaseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeptDiseaseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflater's return value as the row root instead of parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_dept_disease_search_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeptDiseaseSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_dept_name_tv;
      // The search starts below rootView. If both views are missing, only item_dept_name_tv is
      // reported, because the block is left at the first failure.
      TextView itemDeptNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeptNameTv == null) {
        break missingId;
      }

      id = R.id.item_disease_name_tv;
      TextView itemDiseaseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiseaseNameTv == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ViewDeptDiseaseSearchItemBinding((LinearLayout) rootView, itemDeptNameTv,
          itemDiseaseNameTv);
    }
    // id holds whichever of the two lookups failed, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
