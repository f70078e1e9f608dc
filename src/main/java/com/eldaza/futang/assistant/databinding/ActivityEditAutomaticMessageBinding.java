/*
 * Gives typed access to the activity_edit_automatic_message layout: its LinearLayout root plus
 * five child views held in final fields. The single-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind can also be used
 * on its own for a root inflated elsewhere. An instance is built only after every child id has
 * been found, so callers never see a partly filled binding.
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
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityEditAutomaticMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView editAutomaticMessageRecycle;

  @NonNull
  public final LinearLayout linAddMessage;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final TextView tvAddNews;

  private ActivityEditAutomaticMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView,
      @NonNull RecyclerView editAutomaticMessageRecycle, @NonNull LinearLayout linAddMessage,
      @NonNull LinearLayout linNoData, @NonNull TextView tvAddNews) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.editAutomaticMessageRecycle = editAutomaticMessageRecycle;
    this.linAddMessage = linAddMessage;
    this.linNoData = linNoData;
    this.tvAddNews = tvAddNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAutomaticMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAutomaticMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens through addView below, while a non-null
    // parent still supplies layout params. If attachToParent is true, parent must not be null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_automatic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAutomaticMessageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order written and stop at the first miss, so if both the title view and
    // tv_add_news are absent, the error names only commonTitleView.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.edit_automatic_message_recycle;
      RecyclerView editAutomaticMessageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (editAutomaticMessageRecycle == null) {
        break missingId;
      }

      id = R.id.lin_add_message;
      LinearLayout linAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (linAddMessage == null) {
        break missingId;
      }

      id = R.id.lin_no_data;
      LinearLayout linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.tv_add_news;
      TextView tvAddNews = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNews == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type fails this cast with a
      // ClassCastException even when all five children exist.
      return new ActivityEditAutomaticMessageBinding((LinearLayout) rootView, commonTitleView,
          editAutomaticMessageRecycle, linAddMessage, linNoData, tvAddNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
