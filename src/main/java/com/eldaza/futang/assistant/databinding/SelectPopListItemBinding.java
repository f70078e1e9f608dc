/*
 * Binds the select_pop_list_item layout, whose LinearLayout root holds two text views, line and
 * tvTitle. inflate creates the tree from the resource, and bind finds both children beneath the
 * root. If one is absent, bind throws NullPointerException with the resource name of the first one
 * missing.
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

/**
 * @noinspection ALL
 */
public final class SelectPopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the element with ID line must be a TextView or a subclass; any
   * other view type fails the cast in bind.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvTitle;

  private SelectPopListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView line,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the root no parent, so no parent-based layout params are
    // applied. Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPopListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      return new SelectPopListItemBinding((LinearLayout) rootView, line, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The throw sits after the labeled block, so every missing-view path ends here with the same
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
