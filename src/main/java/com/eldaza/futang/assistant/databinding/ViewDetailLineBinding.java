/*
 * Wraps the view_detail_line layout, a LinearLayout root with no bound children, so the binding
 * exposes only getRoot. inflate builds the layout and passes its root to bind, which rejects null
 * and casts the root.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldaza.futang.assistant.R;

public final class ViewDetailLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDetailLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailLineBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would give a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewDetailLineBinding((LinearLayout) rootView);
  }
}
