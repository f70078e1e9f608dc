/*
 * Binds the activity_aeticle_message_detail layout. bind looks up a title view, a ProgressBar and
 * a WebView by id, in that order, and builds the binding only when all three exist. inflate
 * creates the tree first and then calls bind. bind can also be called directly on a tree inflated
 * elsewhere, as long as the root is a LinearLayout.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityAeticleMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Held only as a reference. This class neither shows, hides nor updates it.
   */
  @NonNull
  public final ProgressBar webLoadingPb;

  @NonNull
  public final WebView webView;

  private ActivityAeticleMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull ProgressBar webLoadingPb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.webLoadingPb = webLoadingPb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAeticleMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAeticleMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // params. Attaching happens once, below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_aeticle_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAeticleMessageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.web_loading_pb;
      ProgressBar webLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingPb == null) {
        break missingId;
      }

      // This is the last lookup. If only the WebView is missing, the first two views were found
      // but no binding is returned, and the message names webView.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAeticleMessageDetailBinding((LinearLayout) rootView, commonTitleView,
          webLoadingPb, webView);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no resource name.
    // Otherwise it yields the package:id/name string that is put into the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
