/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView, giving typed access
 * to both. The inflate methods create the view tree and hand it to bind, which checks that the
 * RecyclerView exists and casts the root.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ViewSmartRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so both
   * fields refer to one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ViewSmartRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // since it is then used for addView.
    View root = inflater.inflate(R.layout.view_smart_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartRefreshLayoutBinding bind(@NonNull View rootView) {
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
    if (recyclerview == null) {
      // With a single required child there is no labeled block; the failure message is built from
      // the id directly.
      String missingId = rootView.getResources().getResourceName(R.id.recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new ViewSmartRefreshLayoutBinding((SmartRefreshLayout) rootView, recyclerview,
        refreshLayout);
  }
}
