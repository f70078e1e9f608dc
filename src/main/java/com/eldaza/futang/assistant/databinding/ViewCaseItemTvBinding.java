/*
 * Binds the view_case_item_tv layout, whose root is itself the only bound view: a single TextView.
 * inflate builds it and hands it to bind, which casts the root and stores the same object both as
 * rootView and as collectKeyTv.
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

public final class ViewCaseItemTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView collectKeyTv;

  private ViewCaseItemTvBinding(@NonNull TextView rootView, @NonNull TextView collectKeyTv) {
    this.rootView = rootView;
    this.collectKeyTv = collectKeyTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaseItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_case_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaseItemTvBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the layout's TextView is the root; collectKeyTv and
    // getRoot return one object, and a root that is not a TextView throws ClassCastException.
    TextView collectKeyTv = (TextView) rootView;

    return new ViewCaseItemTvBinding((TextView) rootView, collectKeyTv);
  }
}
