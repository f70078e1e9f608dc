/*
 * Binds the view_bch_common_dialog layout, a LinearLayout root with fourteen required descendants:
 * four LinearLayouts, six TextViews, one EditText, one RecyclerView and two plain Views. inflate
 * creates the tree from the resource and passes its root to bind. bind resolves each child in a
 * fixed order, then either builds the binding through the private constructor or throws naming the
 * first missing ID. The horizontal and vertical containers, dismiss and confirm text views and
 * dividers are all required together, so the layout must contain both variants; the binding does
 * not choose between them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

/**
 * @noinspection ALL
 */
public final class ViewBchCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutHorizontal;

  @NonNull
  public final LinearLayout LinearLayoutVertical;

  @NonNull
  public final LinearLayout commDialogBottomLl;

  @NonNull
  public final LinearLayout commDialogContentLl;

  @NonNull
  public final TextView commDialogContentTv;

  @NonNull
  public final TextView commDialogDismissTv;

  @NonNull
  public final TextView commDialogDismissTvVertical;

  /**
   * Bound as EditText, so the element with ID comm_dialog_et must be an EditText or a subclass; a
   * plain TextView there fails the cast in bind.
   */
  @NonNull
  public final EditText commDialogEt;

  /**
   * Typed as plain View, so the divider elements may be any view class without breaking bind's
   * casts.
   */
  @NonNull
  public final View commDialogHorizontalDivider;

  /**
   * Only the RecyclerView is bound; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView commDialogItemsRv;

  @NonNull
  public final TextView commDialogSureTv;

  @NonNull
  public final TextView commDialogSureTvVertical;

  @NonNull
  public final TextView commDialogTitleTv;

  /**
   * Uses the same ID constant as the divider in LayoutVerificationDialogViewBinding. Each binding
   * searches only its own tree, so the two never clash.
   */
  @NonNull
  public final View commDialogVerticalDivider;

  /**
   * Fourteen child parameters follow the root, in the same order as the fields. Several share a
   * type, so a swapped argument in bind would still compile and bind the wrong view.
   */
  private ViewBchCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutHorizontal, @NonNull LinearLayout LinearLayoutVertical,
      @NonNull LinearLayout commDialogBottomLl, @NonNull LinearLayout commDialogContentLl,
      @NonNull TextView commDialogContentTv, @NonNull TextView commDialogDismissTv,
      @NonNull TextView commDialogDismissTvVertical, @NonNull EditText commDialogEt,
      @NonNull View commDialogHorizontalDivider, @NonNull RecyclerView commDialogItemsRv,
      @NonNull TextView commDialogSureTv, @NonNull TextView commDialogSureTvVertical,
      @NonNull TextView commDialogTitleTv, @NonNull View commDialogVerticalDivider) {
    this.rootView = rootView;
    this.LinearLayoutHorizontal = LinearLayoutHorizontal;
    this.LinearLayoutVertical = LinearLayoutVertical;
    this.commDialogBottomLl = commDialogBottomLl;
    this.commDialogContentLl = commDialogContentLl;
    this.commDialogContentTv = commDialogContentTv;
    this.commDialogDismissTv = commDialogDismissTv;
    this.commDialogDismissTvVertical = commDialogDismissTvVertical;
    this.commDialogEt = commDialogEt;
    this.commDialogHorizontalDivider = commDialogHorizontalDivider;
    this.commDialogItemsRv = commDialogItemsRv;
    this.commDialogSureTv = commDialogSureTv;
    this.commDialogSureTvVertical = commDialogSureTvVertical;
    this.commDialogTitleTv = commDialogTitleTv;
    this.commDialogVerticalDivider = commDialogVerticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBchCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBchCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The addView below attaches the root only when asked, and in
    // that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bch_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBchCommonDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, which sorts the IDs with capitalised ones first. The error
      // therefore names the first missing ID in that order, e.g. comm_dialog_et before
      // comm_dialog_items_rv when both are absent.
      LinearLayout LinearLayoutHorizontal = ViewBindings.findChildViewById(rootView, R.id.LinearLayout_horizontal);
      if (LinearLayoutHorizontal == null) {
        id = R.id.LinearLayout_horizontal;
        break missingId;
      }
      LinearLayout LinearLayoutVertical = ViewBindings.findChildViewById(rootView, R.id.LinearLayout_vertical);
      if (LinearLayoutVertical == null) {
        id = R.id.LinearLayout_vertical;
        break missingId;
      }
      LinearLayout commDialogBottomLl = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_bottom_ll);
      if (commDialogBottomLl == null) {
        id = R.id.comm_dialog_bottom_ll;
        break missingId;
      }
      LinearLayout commDialogContentLl = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_content_ll);
      if (commDialogContentLl == null) {
        id = R.id.comm_dialog_content_ll;
        break missingId;
      }
      TextView commDialogContentTv = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_content_tv);
      if (commDialogContentTv == null) {
        id = R.id.comm_dialog_content_tv;
        break missingId;
      }
      TextView commDialogDismissTv = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_dismiss_tv);
      if (commDialogDismissTv == null) {
        id = R.id.comm_dialog_dismiss_tv;
        break missingId;
      }
      TextView commDialogDismissTvVertical = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_dismiss_tv_vertical);
      if (commDialogDismissTvVertical == null) {
        id = R.id.comm_dialog_dismiss_tv_vertical;
        break missingId;
      }
      // A view with this ID that is not an EditText throws ClassCastException at this assignment,
      // before the null check runs.
      EditText commDialogEt = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_et);
      if (commDialogEt == null) {
        id = R.id.comm_dialog_et;
        break missingId;
      }
      View commDialogHorizontalDivider = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_horizontal_divider);
      if (commDialogHorizontalDivider == null) {
        id = R.id.comm_dialog_horizontal_divider;
        break missingId;
      }
      RecyclerView commDialogItemsRv = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_items_rv);
      if (commDialogItemsRv == null) {
        id = R.id.comm_dialog_items_rv;
        break missingId;
      }
      TextView commDialogSureTv = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_sure_tv);
      if (commDialogSureTv == null) {
        id = R.id.comm_dialog_sure_tv;
        break missingId;
      }
      TextView commDialogSureTvVertical = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_sure_tv_vertical);
      if (commDialogSureTvVertical == null) {
        id = R.id.comm_dialog_sure_tv_vertical;
        break missingId;
      }
      TextView commDialogTitleTv = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_title_tv);
      if (commDialogTitleTv == null) {
        id = R.id.comm_dialog_title_tv;
        break missingId;
      }
      View commDialogVerticalDivider = ViewBindings.findChildViewById(rootView, R.id.comm_dialog_vertical_divider);
      if (commDialogVerticalDivider == null) {
        id = R.id.comm_dialog_vertical_divider;
        break missingId;
      }
      // All fourteen checks have passed by this point. The root cast is the last point of failure,
      // throwing ClassCastException if the top element is not a LinearLayout.
      return new ViewBchCommonDialogBinding((LinearLayout) rootView, LinearLayoutHorizontal,
          LinearLayoutVertical, commDialogBottomLl, commDialogContentLl, commDialogContentTv,
          commDialogDismissTv, commDialogDismissTvVertical, commDialogEt, commDialogHorizontalDivider,
          commDialogItemsRv, commDialogSureTv, commDialogSureTvVertical, commDialogTitleTv,
          commDialogVerticalDivider);
    }
    // This line is reachable only by a break from the block above, so id is always set. The
    // message gives the full resource name, e.g. <package>:id/comm_dialog_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
