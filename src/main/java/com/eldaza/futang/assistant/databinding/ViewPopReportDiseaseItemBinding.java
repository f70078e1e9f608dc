/*
 * Binds the view_pop_report_disease_item layout, a LinearLayout root with an ImageView and a
 * TextView, and exposes both as fields. inflate builds the tree and passes it to bind. bind
 * resolves selected_iv, then title, and throws NullPointerException naming the first one absent.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

public final class ViewPopReportDiseaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView title;

  private ViewPopReportDiseaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIv, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same LinearLayout that bind received, so this root and the two fields belong to
    // one tree.
    return rootView;
  }

  @NonNull
  public static ViewPopReportDiseaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopReportDiseaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_report_disease_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopReportDiseaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // selected_iv is looked up before title, so a layout lacking both reports selected_iv.
      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout, even
      // with both children present, throws ClassCastException here.
      return new ViewPopReportDiseaseItemBinding((LinearLayout) rootView, selectedIv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
