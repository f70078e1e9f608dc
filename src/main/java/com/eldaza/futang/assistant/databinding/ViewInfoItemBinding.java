/*
 * Binds the view_info_item layout, a LinearLayout root with two TextViews, tvGroupName and
 * tvGroupTag. inflate optionally attaches the detached root to parent and hands it to bind. bind
 * finds both text views by id and throws a NullPointerException naming the first absent one.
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

public final class ViewInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTag;

  private ViewInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupTag) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvGroupTag = tvGroupTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. With attachToParent true, parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // tv_group_name is checked first, so if both views are absent the message names
      // tv_group_name.
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_tag;
      TextView tvGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewInfoItemBinding((LinearLayout) rootView, tvGroupName, tvGroupTag);
    }
    // Only a break reaches here; getResourceName renders id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
