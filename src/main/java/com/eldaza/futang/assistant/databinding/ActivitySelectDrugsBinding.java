/*
 * Gives typed references to the children of the activity_select_drugs layout, a CommonTitleView, a
 * RecyclerView and a CustomSearchView, under a LinearLayout root. Either inflate overload leads
 * into bind. bind resolves the three ids in a fixed order, then builds the object through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.CustomSearchView;

public final class ActivitySelectDrugsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView drugsRecyclerView;

  @NonNull
  public final CustomSearchView searchView;

  private ActivitySelectDrugsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView drugsRecyclerView,
      @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.drugsRecyclerView = drugsRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDrugsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is commonTitleView, drugs_RecyclerView, search_view. If all three are
    // missing, the first break leaves id at commonTitleView and only that id is reported.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.drugs_RecyclerView;
      RecyclerView drugsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drugsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivitySelectDrugsBinding((LinearLayout) rootView, commonTitleView,
          drugsRecyclerView, searchView);
    }
    // Reached only through a break; id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
