/*
 * Binds the activity_uni_web_view layout, a LinearLayout root holding a CommonTitleView and a
 * WebView, to typed fields. The inflate overloads create the tree and hand the root to bind, which
 * resolves the two children in a fixed order and throws on the first that is missing.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityUniWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final WebView uniWevView;

  private ActivityUniWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull WebView uniWevView) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.uniWevView = uniWevView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent; attaching, when
    // requested, happens by the explicit addView call.
    View root = inflater.inflate(R.layout.activity_uni_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniWebViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      // Checked only after the title view was found, so if both are absent, the error names
      // commonTitleView.
      id = R.id.uni_wevView;
      WebView uniWevView = ViewBindings.findChildViewById(rootView, id);
      if (uniWevView == null) {
        break missingId;
      }

      return new ActivityUniWebViewBinding((LinearLayout) rootView, commonTitleView, uniWevView);
    }
    // id still holds whichever lookup failed when the labeled block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
