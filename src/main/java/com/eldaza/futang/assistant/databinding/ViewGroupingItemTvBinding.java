/*
 * Binds a layout that is a single TextView, where the root and the collectKeyTv field are one and
 * the same view. inflate creates the view detached and optionally adds it to parent, and bind
 * wraps it without any child lookup.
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

public final class ViewGroupingItemTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView collectKeyTv;

  private ViewGroupingItemTvBinding(@NonNull TextView rootView, @NonNull TextView collectKeyTv) {
    this.rootView = rootView;
    this.collectKeyTv = collectKeyTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupingItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupingItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. With attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.view_grouping_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupingItemTvBinding bind(@NonNull View rootView) {
    // Explicit guard despite @NonNull, since the annotation does not stop null arriving at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the root itself is the collect key text, so both fields reference the
    // same object, and a non-TextView root fails this cast.
    TextView collectKeyTv = (TextView) rootView;

    return new ViewGroupingItemTvBinding((TextView) rootView, collectKeyTv);
  }
}
