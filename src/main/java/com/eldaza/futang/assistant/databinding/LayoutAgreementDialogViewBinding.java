/*
 * Holds typed references to the agreement dialog's views: a LinearLayout root, a ScrollView, a
 * title TextView, TextViews named for cancel and confirm, and a WebView. Either inflate overload
 * inflates the layout resource and hands the new root to bind, and bind can also wrap a view that
 * is already inflated. The constructor is private and bind resolves every child before calling it.
 * So a returned binding never holds a null field, and a missing child ends in a
 * NullPointerException instead.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class LayoutAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView dialogScroll;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WebView webAgreement;

  private LayoutAgreementDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView dialogScroll, @NonNull TextView tvAgreementTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull WebView webAgreement) {
    this.rootView = rootView;
    this.dialogScroll = dialogScroll;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.webAgreement = webAgreement;
  }

  /**
   * Returns exactly the view given to bind; callers hand this to a dialog or parent as its
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * and the view stays unattached.
   */
  @NonNull
  public static LayoutAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to inflate so it can supply layout parameters, but attach is always
   * false and the view is added here instead. A true attachToParent needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static LayoutAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreementDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of the ids, so when several children are missing the first
    // in that order is the one reported.
    missingId: {
      id = R.id.dialog_scroll;
      ScrollView dialogScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogScroll == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.web_agreement;
      WebView webAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webAgreement == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root throws ClassCastException here, after
      // every child lookup has already succeeded.
      return new LayoutAgreementDialogViewBinding((LinearLayout) rootView, dialogScroll,
          tvAgreementTitle, tvCancel, tvSure, webAgreement);
    }
    // For example, if dialog_scroll is found but tv_agreement_title is not, id still holds
    // R.id.tv_agreement_title. The message then ends with that id's full name, in the form
    // package:id/tv_agreement_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
