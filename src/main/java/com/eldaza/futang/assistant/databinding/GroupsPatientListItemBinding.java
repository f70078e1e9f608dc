/*
 * Binds the groups_patient_list_item layout: a LinearLayout row with one ImageView and two
 * TextViews. The inflate overloads produce the row and delegate to bind. bind checks the three
 * child ids in order and builds the binding only when all are present; otherwise it throws with
 * the missing id's resource name.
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

public final class GroupsPatientListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvMessageNum;

  private GroupsPatientListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRight, @NonNull TextView name, @NonNull TextView tvMessageNum) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.name = name;
    this.tvMessageNum = tvMessageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsPatientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsPatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below is the only place the row
    // gets attached.
    View root = inflater.inflate(R.layout.groups_patient_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsPatientListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The checks run image_right, then name, then tv_message_num; if both image_right and name are
    // absent, the error names image_right because the block is left at the first failure.
    missingId: {
      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view whose root has another type fails here with
      // ClassCastException even when all three children exist.
      return new GroupsPatientListItemBinding((LinearLayout) rootView, imageRight, name,
          tvMessageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
