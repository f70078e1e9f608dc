/*
 * Binds the view_custom_label_item_tv layout, whose root is a lone TextView. bind checks the root
 * for null, casts it, and stores it both as rootView and as collectKeyTv, so the two fields always
 * refer to the same view.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldaza.futang.assistant.R;

public final class ViewCustomLabelItemTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView collectKeyTv;

  private ViewCustomLabelItemTvBinding(@NonNull TextView rootView,
      @NonNull TextView collectKeyTv) {
    this.rootView = rootView;
    this.collectKeyTv = collectKeyTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLabelItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned TextView is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLabelItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_label_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLabelItemTvBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The TextView is the layout root rather than a child, so there is no id lookup; a root of
    // another type throws ClassCastException.
    TextView collectKeyTv = (TextView) rootView;

    return new ViewCustomLabelItemTvBinding((TextView) rootView, collectKeyTv);
  }
}
