/*
 * Binds the aeticle_list_item layout: a LinearLayout holding an ImageView and three TextViews. The
 * code inflates the tree with either inflate overload, or takes an existing root, and passes it to
 * bind. bind finds the four children by id, in order, before the binding is built. A missing child
 * stops the process with an error naming its resource; a complete set yields an immutable holder
 * whose getRoot returns the root view.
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

public final class AeticleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AeticleListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedIv,
      @NonNull TextView tvPublish, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.tvPublish = tvPublish;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the item's own root, which bind needs; the
    // separate addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.aeticle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeticleListItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Storing each id before its lookup lets the error name exactly the view that was absent. If
      // selected_iv and tv_Publish exist but tv_time does not, the message names tv_time.
      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.tv_Publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AeticleListItemBinding((LinearLayout) rootView, selectedIv, tvPublish, tvTime,
          tvTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
