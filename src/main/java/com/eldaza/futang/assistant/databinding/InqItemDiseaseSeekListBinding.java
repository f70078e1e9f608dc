/*
 * Binds the inq_item_disease_seek_list layout: a LinearLayout root with a child RecyclerView, an
 * ImageView and a title TextView. inflate only creates the tree and forwards it to bind. bind
 * looks up the three children in order and constructs the binding only if each one is found.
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

public final class InqItemDiseaseSeekListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView tvTitle;

  private InqItemDiseaseSeekListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull ImageView imageMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.imageMore = imageMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InqItemDiseaseSeekListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InqItemDiseaseSeekListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not the parent; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.inq_item_disease_seek_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InqItemDiseaseSeekListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The child list is resolved first, so a layout that lacks both the list and the title reports
    // child_recyclerView, not tv_title.
    missingId: {
      id = R.id.child_recyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // after the three lookups pass.
      return new InqItemDiseaseSeekListBinding((LinearLayout) rootView, childRecyclerView,
          imageMore, tvTitle);
    }
    // getResourceName turns the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
