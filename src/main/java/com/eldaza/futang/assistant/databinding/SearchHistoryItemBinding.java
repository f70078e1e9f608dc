/*
 * Binds the search_history_item layout: a LinearLayout root holding a text view and an image view.
 * Inflation always goes through bind, which checks for both descendants before the private
 * constructor stores them. Callers can therefore read the fields without null checks.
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

/**
 * @noinspection ALL
 */
public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This child is looked up first in bind, so if both children are missing the error names
   * collect_key_tv.
   */
  @NonNull
  public final TextView collectKeyTv;

  @NonNull
  public final ImageView imageDelete;

  private SearchHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView collectKeyTv,
      @NonNull ImageView imageDelete) {
    this.rootView = rootView;
    this.collectKeyTv = collectKeyTv;
    this.imageDelete = imageDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new tree and returns a new binding, so two bindings from this method
    // never hold the same view objects.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView collectKeyTv = ViewBindings.findChildViewById(rootView, R.id.collect_key_tv);
      if (collectKeyTv == null) {
        id = R.id.collect_key_tv;
        break missingId;
      }
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, R.id.image_delete);
      if (imageDelete == null) {
        id = R.id.image_delete;
        break missingId;
      }
      // Reached only when both lookups succeeded. The root is cast to LinearLayout, which fails
      // with ClassCastException for any other root type.
      return new SearchHistoryItemBinding((LinearLayout) rootView, collectKeyTv, imageDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
