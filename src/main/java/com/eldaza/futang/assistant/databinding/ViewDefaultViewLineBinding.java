/*
 * Wraps the view_default_view_line layout, a LinearLayout root with no bound children, so the
 * binding offers only getRoot. inflate builds the layout and passes its root to bind, which checks
 * for null and casts it.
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

public final class ViewDefaultViewLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDefaultViewLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller is responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_default_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultViewLineBinding bind(@NonNull View rootView) {
    // Needed because a null root would otherwise pass the cast and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ViewDefaultViewLineBinding((LinearLayout) rootView);
  }
}
