/*
 * Wraps an inflated patient list item whose root is a LinearLayout and keeps final references to
 * ten of its child views, so callers read fields instead of repeating lookups. Both inflate
 * overloads funnel into bind. bind resolves every child by id in a fixed order, and the private
 * constructor runs only once all ten are found. A missing child aborts binding with a
 * NullPointerException that names the first id that failed.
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
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;

public final class ViewGroupPatientListItemBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received. getRoot returns it, and it is the view added to
   * parent when inflate attaches.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once constructed, because bind refuses to build the binding
   * while any of these views is absent.
   */
  @NonNull
  public final MyCollectDetailFlowLayout caseItemLabelFl;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout linFlow;

  @NonNull
  public final LinearLayout linSelect;

  @NonNull
  public final LinearLayout linTagsEllipsis;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvPatName;

  @NonNull
  public final TextView tvSex;

  private ViewGroupPatientListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyCollectDetailFlowLayout caseItemLabelFl, @NonNull ImageView imageSelect,
      @NonNull CircleImageView ivHeader, @NonNull LinearLayout linFlow,
      @NonNull LinearLayout linSelect, @NonNull LinearLayout linTagsEllipsis,
      @NonNull TextView tvAge, @NonNull TextView tvDegree, @NonNull TextView tvPatName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.caseItemLabelFl = caseItemLabelFl;
    this.imageSelect = imageSelect;
    this.ivHeader = ivHeader;
    this.linFlow = linFlow;
    this.linSelect = linSelect;
    this.linTagsEllipsis = linTagsEllipsis;
    this.tvAge = tvAge;
    this.tvDegree = tvDegree;
    this.tvPatName = tvPatName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupPatientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupPatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Inflating detached
    // and attaching below makes the returned view the item root rather than parent.
    View root = inflater.inflate(R.layout.view_group_patient_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupPatientListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. A successful run
    // cannot fall off its end because the block finishes with a return.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if both tvAge and tvSex are missing, the message names tvAge.
      id = R.id.case_item_label_fl;
      MyCollectDetailFlowLayout caseItemLabelFl = ViewBindings.findChildViewById(rootView, id);
      if (caseItemLabelFl == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.lin_Flow;
      LinearLayout linFlow = ViewBindings.findChildViewById(rootView, id);
      if (linFlow == null) {
        break missingId;
      }

      id = R.id.lin_select;
      LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
      if (linSelect == null) {
        break missingId;
      }

      id = R.id.lin_tags_ellipsis;
      LinearLayout linTagsEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (linTagsEllipsis == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvPatName;
      TextView tvPatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewGroupPatientListItemBinding((LinearLayout) rootView, caseItemLabelFl,
          imageSelect, ivHeader, linFlow, linSelect, linTagsEllipsis, tvAge, tvDegree, tvPatName,
          tvSex);
    }
    // Reached only via break, so id holds the lookup that returned null. getResourceName renders
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
