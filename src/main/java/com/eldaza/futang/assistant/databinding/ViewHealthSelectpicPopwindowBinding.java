/*
 * Binds the view_health_selectpic_popwindow layout. Its LinearLayout root is exposed twice,
 * through getRoot and as the lin field, alongside a RecyclerView and a TextView found by id. Both
 * inflate overloads end in bind. bind looks up the two children in order and builds the binding
 * only if both exist; otherwise it throws, naming the first missing id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewHealthSelectpicPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView tvCancle;

  private ViewHealthSelectpicPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lin, @NonNull RecyclerView selectRecyclerView,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.lin = lin;
    this.selectRecyclerView = selectRecyclerView;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthSelectpicPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthSelectpicPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the popup root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_health_selectpic_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthSelectpicPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as lin, so it needs no lookup and has no failure path. A root of another
      // type fails here with ClassCastException before any id check.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.select_RecyclerView;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      return new ViewHealthSelectpicPopwindowBinding((LinearLayout) rootView, lin,
          selectRecyclerView, tvCancle);
    }
    // id still holds whichever lookup returned null. For example, it is tv_cancle when the
    // RecyclerView was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
