/*
 * Binds the view_dialog_screen_laytout layout: a LinearLayout root holding an ImageView, an inner
 * LinearLayout and two RecyclerViews, kept as recyclerViewLeft and recyclerViewRight. inflate
 * builds the tree and passes the root to bind. bind resolves the four children in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewDialogScreenLaytoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCancle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  private ViewDialogScreenLaytoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCancle, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight) {
    this.rootView = rootView;
    this.imageCancle = imageCancle;
    this.linearLayout = linearLayout;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogScreenLaytoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogScreenLaytoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root, which bind then searches; parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.view_dialog_screen_laytout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogScreenLaytoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order image_cancle, linearLayout, recyclerView_left,
      // recyclerView_right, and this order decides which id a failure reports.
      id = R.id.image_cancle;
      ImageView imageCancle = ViewBindings.findChildViewById(rootView, id);
      if (imageCancle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The two RecyclerViews are found by separate ids, so the left one is never bound to the
      // right field or the other way round.
      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recyclerView_right;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ViewDialogScreenLaytoutBinding((LinearLayout) rootView, imageCancle, linearLayout,
          recyclerViewLeft, recyclerViewRight);
    }
    // id holds the failed lookup, e.g. package:id/recyclerView_right when only the last view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
