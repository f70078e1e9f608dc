/*
 * Binds the view_search_patients_item layout, a LinearLayout root whose children include a project
 * flow layout, a circular image view, two inner LinearLayouts and four text views. inflate creates
 * the tree and passes it to bind. bind fills eight fields from child lookups and sets linItem from
 * the root itself. It builds the binding only when every lookup returns a view. Otherwise it
 * throws NullPointerException naming the first ID, in lookup order, that had no view.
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

public final class ViewSearchPatientsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this custom type without a check, so a view of another class
   * under case_item_label_fl fails with ClassCastException in bind.
   */
  @NonNull
  public final MyCollectDetailFlowLayout caseItemLabelFl;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout linFlow;

  /**
   * Holds the root, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final LinearLayout linTagsEllipsis;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvPatContent;

  @NonNull
  public final TextView tvPatName;

  @NonNull
  public final TextView tvReport;

  private ViewSearchPatientsItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyCollectDetailFlowLayout caseItemLabelFl, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout linFlow, @NonNull LinearLayout linItem,
      @NonNull LinearLayout linTagsEllipsis, @NonNull TextView tvDegree,
      @NonNull TextView tvPatContent, @NonNull TextView tvPatName, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.caseItemLabelFl = caseItemLabelFl;
    this.ivHeader = ivHeader;
    this.linFlow = linFlow;
    this.linItem = linItem;
    this.linTagsEllipsis = linTagsEllipsis;
    this.tvDegree = tvDegree;
    this.tvPatContent = tvPatContent;
    this.tvPatName = tvPatName;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchPatientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchPatientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params suited to that container even
    // when it is not attached.
    View root = inflater.inflate(R.layout.view_search_patients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchPatientsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight children are resolved here in a fixed order; any reordering changes which ID the
      // error message names when several are missing.
      id = R.id.case_item_label_fl;
      MyCollectDetailFlowLayout caseItemLabelFl = ViewBindings.findChildViewById(rootView, id);
      if (caseItemLabelFl == null) {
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

      // The root layout itself is the item container
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The root cast above sits between lookups, so a root that is not a LinearLayout but has
      // case_item_label_fl, ivHeader and lin_Flow fails with ClassCastException before
      // lin_tags_ellipsis is checked.
      id = R.id.lin_tags_ellipsis;
      LinearLayout linTagsEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (linTagsEllipsis == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_patContent;
      TextView tvPatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPatContent == null) {
        break missingId;
      }

      id = R.id.tvPatName;
      TextView tvPatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatName == null) {
        break missingId;
      }

      id = R.id.tv_Report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The fifth argument is the cast root, which lands in linItem; rootView and linItem are the
      // same LinearLayout.
      return new ViewSearchPatientsItemBinding((LinearLayout) rootView, caseItemLabelFl, ivHeader,
          linFlow, linearLayout, linTagsEllipsis, tvDegree, tvPatContent, tvPatName, tvReport);
    }
    // id still holds the ID of the lookup that broke out, for example R.id.tv_Report when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
