/*
 * Binds the view_search_view layout: a LinearLayout root with a plain bottom-line view, a cancel
 * text view and an edit text. The root also serves as searViewLl. Both inflate overloads end in
 * bind, which looks up the three children in order. It then reuses the root for searViewLl and
 * throws NullPointerException naming the first child that is absent.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View searViewBottomLine;

  @NonNull
  public final TextView searViewCancelTv;

  @NonNull
  public final EditText searViewEt;

  @NonNull
  public final LinearLayout searViewLl;

  private ViewSearchViewBinding(@NonNull LinearLayout rootView, @NonNull View searViewBottomLine,
      @NonNull TextView searViewCancelTv, @NonNull EditText searViewEt,
      @NonNull LinearLayout searViewLl) {
    this.rootView = rootView;
    this.searViewBottomLine = searViewBottomLine;
    this.searViewCancelTv = searViewCancelTv;
    this.searViewEt = searViewEt;
    this.searViewLl = searViewLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.view_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sear_view_bottom_line;
      // The result is typed as View, so any widget class under sear_view_bottom_line is accepted.
      View searViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (searViewBottomLine == null) {
        break missingId;
      }

      id = R.id.sear_view_cancel_tv;
      TextView searViewCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searViewCancelTv == null) {
        break missingId;
      }

      id = R.id.sear_view_et;
      EditText searViewEt = ViewBindings.findChildViewById(rootView, id);
      if (searViewEt == null) {
        break missingId;
      }

      // searViewLl is the root itself, reached only after all three lookups pass; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout searViewLl = (LinearLayout) rootView;

      // rootView and searViewLl are passed as one reference, so getRoot() and searViewLl return
      // the same LinearLayout.
      return new ViewSearchViewBinding((LinearLayout) rootView, searViewBottomLine, searViewCancelTv,
          searViewEt, searViewLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
