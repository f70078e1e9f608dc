/*
 * Gives typed references to the children of the activity_select_disease layout, a CommonTitleView,
 * a RecyclerView and a CustomSearchView, under a LinearLayout root. Both inflate overloads inflate
 * R.layout.activity_select_disease and pass it to bind. bind resolves the three ids in order and
 * either builds the object through the private constructor or throws with the name of the first id
 * it could not find.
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

public final class ActivitySelectDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView diseaseListRecyclerView;

  @NonNull
  public final CustomSearchView searchView;

  private ActivitySelectDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView diseaseListRecyclerView,
      @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.diseaseListRecyclerView = diseaseListRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView below does, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDiseaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a null result breaks out with that id. For example,
    // if disease_list_RecyclerView is missing, commonTitleView is found first and the message
    // names disease_list_RecyclerView.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.disease_list_RecyclerView;
      RecyclerView diseaseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diseaseListRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Every child is non-null here, matching the @NonNull fields. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySelectDiseaseBinding((LinearLayout) rootView, commonTitleView,
          diseaseListRecyclerView, searchView);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
