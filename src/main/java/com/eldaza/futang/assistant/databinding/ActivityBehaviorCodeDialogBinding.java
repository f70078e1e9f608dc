/*
 * Binds the activity_behavior_code_dialog layout, whose root is a RelativeLayout holding one
 * required WebView. bind either returns a binding that exposes that WebView or throws a
 * NullPointerException naming web_content_wv.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ActivityBehaviorCodeDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class. A layout with any other
   * root type makes the cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webContentWv;

  private ActivityBehaviorCodeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webContentWv) {
    this.rootView = rootView;
    this.webContentWv = webContentWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBehaviorCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBehaviorCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. Attaching is done once, below, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_behavior_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBehaviorCodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single lookup, so whenever this block is left by break, id is
    // R.id.web_content_wv. Any missing-view message therefore names that id.
    missingId: {
      id = R.id.web_content_wv;
      WebView webContentWv = ViewBindings.findChildViewById(rootView, id);
      if (webContentWv == null) {
        break missingId;
      }

      return new ActivityBehaviorCodeDialogBinding((RelativeLayout) rootView, webContentWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
