/*
 * Gives typed references to the children of the activity_search layout under a LinearLayout root:
 * an EditText, two ImageViews, a LinearLayout, a CollectDetailFlowLayout and a TextView. One more
 * child, view_smart_refresh_layout, is stored as a nested ViewSmartRefreshLayoutBinding rather
 * than as a plain view. Either inflate overload leads into bind. bind resolves seven ids in a
 * fixed order, then either constructs the object or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CollectDetailFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageDeleteHistory;

  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final CollectDetailFlowLayout searchFlow;

  @NonNull
  public final TextView tvCancel;

  /**
   * Nested binding made from the view_smart_refresh_layout child. Its inner views are reached
   * through this object, not through this class.
   */
  @NonNull
  public final ViewSmartRefreshLayoutBinding viewSmartRefreshLayout;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView imageClear, @NonNull ImageView imageDeleteHistory,
      @NonNull LinearLayout linHistory, @NonNull CollectDetailFlowLayout searchFlow,
      @NonNull TextView tvCancel, @NonNull ViewSmartRefreshLayoutBinding viewSmartRefreshLayout) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageClear = imageClear;
    this.imageDeleteHistory = imageDeleteHistory;
    this.linHistory = linHistory;
    this.searchFlow = searchFlow;
    this.tvCancel = tvCancel;
    this.viewSmartRefreshLayout = viewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches with addView only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order edit_search, image_clear, image_delete_history, lin_history,
    // search_flow, tv_cancel, view_smart_refresh_layout. If lin_history and tv_cancel are both
    // missing, the break happens at lin_history and only that id is reported.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_delete_history;
      ImageView imageDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteHistory == null) {
        break missingId;
      }

      id = R.id.lin_history;
      LinearLayout linHistory = ViewBindings.findChildViewById(rootView, id);
      if (linHistory == null) {
        break missingId;
      }

      id = R.id.search_flow;
      CollectDetailFlowLayout searchFlow = ViewBindings.findChildViewById(rootView, id);
      if (searchFlow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_smart_refresh_layout;
      View viewSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartRefreshLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the other six lookups have succeeded, and its result
      // replaces the raw view passed to the constructor.
      ViewSmartRefreshLayoutBinding binding_viewSmartRefreshLayout = ViewSmartRefreshLayoutBinding.bind(viewSmartRefreshLayout);

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivitySearchBinding((LinearLayout) rootView, editSearch, imageClear,
          imageDeleteHistory, linHistory, searchFlow, tvCancel, binding_viewSmartRefreshLayout);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
