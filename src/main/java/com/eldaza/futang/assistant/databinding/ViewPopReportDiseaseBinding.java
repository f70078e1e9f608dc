/*
 * Binds the view_pop_report_disease layout: a LinearLayout root with two text views, a
 * RecyclerView and a LinearLayout named dissmiss. Each inflate overload creates the tree and hands
 * it to bind. bind checks the four children in the order clear_tv, disease_RecyclerView, dissmiss,
 * sure_tv and builds the binding only when all are found.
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

public final class ViewPopReportDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RecyclerView diseaseRecyclerView;

  @NonNull
  public final LinearLayout dissmiss;

  @NonNull
  public final TextView sureTv;

  private ViewPopReportDiseaseBinding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull RecyclerView diseaseRecyclerView, @NonNull LinearLayout dissmiss,
      @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.diseaseRecyclerView = diseaseRecyclerView;
    this.dissmiss = dissmiss;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopReportDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so adding getRoot() to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopReportDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_report_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopReportDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // For example, if clear_tv and disease_RecyclerView are found but dissmiss is not, the break
    // leaves id equal to R.id.dissmiss and the two views already found are dropped.
    missingId: {
      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.disease_RecyclerView;
      RecyclerView diseaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diseaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.dissmiss;
      LinearLayout dissmiss = ViewBindings.findChildViewById(rootView, id);
      if (dissmiss == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      return new ViewPopReportDiseaseBinding((LinearLayout) rootView, clearTv, diseaseRecyclerView,
          dissmiss, sureTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
