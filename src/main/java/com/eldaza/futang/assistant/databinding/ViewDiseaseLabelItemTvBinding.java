/*
 * Binds the view_disease_label_item_tv layout, whose root is a single TextView. bind checks the
 * root for null, casts it, and stores the same object as rootView and as collectKeyTv, so getRoot
 * and collectKeyTv always return one view.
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

public final class ViewDiseaseLabelItemTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView collectKeyTv;

  private ViewDiseaseLabelItemTvBinding(@NonNull TextView rootView,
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
  public static ViewDiseaseLabelItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned TextView stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiseaseLabelItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_disease_label_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiseaseLabelItemTvBinding bind(@NonNull View rootView) {
    // A null root would pass both casts without error, so this check is what stops a binding with
    // null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, because the TextView is the layout root itself; a root of another
    // type throws ClassCastException.
    TextView collectKeyTv = (TextView) rootView;

    return new ViewDiseaseLabelItemTvBinding((TextView) rootView, collectKeyTv);
  }
}
