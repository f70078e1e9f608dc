/*
 * Binds the group_list_select_item layout, a LinearLayout row that carries two images, two text
 * views and a RecyclerView. inflate creates the view tree and passes it to bind. bind resolves
 * each of the five children by id in a fixed order and calls the private constructor only when
 * every one was found; otherwise it throws, naming the first absent id.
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

public final class GroupListSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageSelect;

  /**
   * The binding only exposes this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView patientRecycleView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPatNum;

  private GroupListSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRight, @NonNull ImageView imageSelect,
      @NonNull RecyclerView patientRecycleView, @NonNull TextView tvGroupName,
      @NonNull TextView tvPatNum) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.imageSelect = imageSelect;
    this.patientRecycleView = patientRecycleView;
    this.tvGroupName = tvGroupName;
    this.tvPatNum = tvPatNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the returned view is the row itself;
    // when attachToParent is true the row is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.group_list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      // The lookup uses the exact resource name patient_RecycleView, including its mixed case; the
      // field name is the camel-case form of it.
      id = R.id.patient_RecycleView;
      RecyclerView patientRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (patientRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_pat_num;
      TextView tvPatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPatNum == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to LinearLayout, so binding
      // a view of another type throws ClassCastException here.
      return new GroupListSelectItemBinding((LinearLayout) rootView, imageRight, imageSelect,
          patientRecycleView, tvGroupName, tvPatNum);
    }
    // Runs only after a break, with id still set to the failed lookup; for example, it is
    // R.id.tv_group_name when both images and the list exist but the group-name text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
