/*
 * Binds R.layout.view_group_info_item and exposes eight child views as final fields once bind has
 * found every one of them. Both inflate overloads inflate without attaching, optionally add the
 * root to parent, then call bind. bind searches ids in the order of the constructor parameters,
 * stops at the first missing one and throws NullPointerException with that id's resource name.
 * Only when all eight succeed does it cast the root and call the private constructor, and getRoot
 * returns that root unchanged.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CircleImageView;
import com.eldaza.futang.assistant.weight.MyCollectDetailFlowLayout;

/**
 * Holds the views of R.layout.view_group_info_item, whose root must be a LinearLayout. ivHeader
 * and caseItemLabelFl use CircleImageView and MyCollectDetailFlowLayout from
 * com.eldaza.futang.assistant.weight.
 */
public final class ViewGroupInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCollectDetailFlowLayout caseItemLabelFl;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout linFlow;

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

  /**
   * Four TextView parameters sit side by side: tvAge, tvDegree, tvPatName and tvSex. The argument
   * order in bind must match this list exactly, or text lands in the wrong field without a compile
   * error.
   */
  private ViewGroupInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyCollectDetailFlowLayout caseItemLabelFl, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout linFlow, @NonNull LinearLayout linTagsEllipsis, @NonNull TextView tvAge,
      @NonNull TextView tvDegree, @NonNull TextView tvPatName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.caseItemLabelFl = caseItemLabelFl;
    this.ivHeader = ivHeader;
    this.linFlow = linFlow;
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
  public static ViewGroupInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only yields LayoutParams here; attaching happens below, and attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_group_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.case_item_label_fl;
      MyCollectDetailFlowLayout caseItemLabelFl = ViewBindings.findChildViewById(rootView, id);
      if (caseItemLabelFl == null) {
        break missingId;
      }

      // Ids mix camelCase (ivHeader, tvAge, tvPatName, tvSex) with snake_case and the mixed
      // lin_Flow, and each lookup uses the R.id name exactly as declared.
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

      // Reached only when all eight lookups returned a view; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ViewGroupInfoItemBinding((LinearLayout) rootView, caseItemLabelFl, ivHeader,
          linFlow, linTagsEllipsis, tvAge, tvDegree, tvPatName, tvSex);
    }
    // Example: if ivHeader is missing but case_item_label_fl is present, id holds R.id.ivHeader at
    // the break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
