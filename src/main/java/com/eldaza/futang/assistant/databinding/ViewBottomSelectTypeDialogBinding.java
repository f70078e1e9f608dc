/*
 * Binds the view_bottom_select_type_dialog layout: a LinearLayout root holding a cancel TextView,
 * a title TextView and a RecyclerView. inflate builds the layout and passes its root to bind. bind
 * fetches the three children by id in that order, and it either returns a fully populated binding
 * or throws, naming the first one it could not find.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewBottomSelectTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commBottomDialogCancel;

  @NonNull
  public final TextView commBottomDialogTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBottomSelectTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commBottomDialogCancel, @NonNull TextView commBottomDialogTitleTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commBottomDialogCancel = commBottomDialogCancel;
    this.commBottomDialogTitleTv = commBottomDialogTitleTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSelectTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses no parent and does not attach, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSelectTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Adding the root is left to the next step, so the
    // inflater returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.view_bottom_select_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSelectTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.comm_bottom_dialog_cancel;
      TextView commBottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (commBottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.comm_bottom_dialog_title_tv;
      TextView commBottomDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commBottomDialogTitleTv == null) {
        break missingId;
      }

      // The same recyclerView id is used by the product dialog layout; the search is limited to
      // this rootView, so the two do not clash.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewBottomSelectTypeDialogBinding((LinearLayout) rootView, commBottomDialogCancel,
          commBottomDialogTitleTv, recyclerView);
    }
    // Reached only through a break, with id holding the id whose lookup failed; the
    // NullPointerException message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
