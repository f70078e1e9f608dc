/*
 * Gives typed references to the two required children of the activity_photo_view layout, a
 * PhotoViewPager and a CommonTitleView, under a LinearLayout root. Both inflate overloads lead
 * into bind. bind finds the children by id in order and passes them to the private constructor, or
 * it throws with the name of the first missing id.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.PhotoViewPager;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoViewPager bchViewPager;

  @NonNull
  public final CommonTitleView commonTitleView;

  private ActivityPhotoViewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoViewPager bchViewPager, @NonNull CommonTitleView commonTitleView) {
    this.rootView = rootView;
    this.bchViewPager = bchViewPager;
    this.commonTitleView = commonTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, addView does it, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bch_view_pager is checked first, so if both children are missing the exception names
    // bch_view_pager and not commonTitleView.
    missingId: {
      id = R.id.bch_view_pager;
      PhotoViewPager bchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bchViewPager == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, even when both children were found.
      return new ActivityPhotoViewBinding((LinearLayout) rootView, bchViewPager, commonTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
