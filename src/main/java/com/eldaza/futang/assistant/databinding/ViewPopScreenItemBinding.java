/*
 * Binds the view_pop_screen_item layout, exposing its title text view and its LinearLayout root,
 * which is also stored as linBackground. inflate creates the tree and bind resolves title, its one
 * required child. rootView and linBackground therefore always refer to the same object.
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

public final class ViewPopScreenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBackground;

  @NonNull
  public final TextView title;

  private ViewPopScreenItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.linBackground = linBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopScreenItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the background container
    LinearLayout linBackground = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before title is checked.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and linBackground get the same reference, so a change made through either field,
      // such as a new background, shows through the other.
      return new ViewPopScreenItemBinding((LinearLayout) rootView, linBackground, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
