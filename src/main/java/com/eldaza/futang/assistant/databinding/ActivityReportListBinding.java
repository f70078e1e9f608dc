/*
 * Gives typed references to the children of the activity_report_list layout, a CommonTitleView, a
 * TabLayout and a ViewPager, under a LinearLayout root. Both inflate overloads lead into bind.
 * bind resolves the three ids in order and builds the object through the private constructor, or
 * throws with the name of the first id it could not find. getRoot returns the root view that bind
 * was given.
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
import androidx.viewpager.widget.ViewPager;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TabLayout reportTabLayout;

  @NonNull
  public final ViewPager reportViewPager;

  private ActivityReportListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull TabLayout reportTabLayout,
      @NonNull ViewPager reportViewPager) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.reportTabLayout = reportTabLayout;
    this.reportViewPager = reportViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the explicit addView attaches the
    // view, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If report_TabLayout is absent while commonTitleView is
    // present, the break leaves id at report_TabLayout and the message names it.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.report_TabLayout;
      TabLayout reportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTabLayout == null) {
        break missingId;
      }

      id = R.id.report_ViewPager;
      ViewPager reportViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reportViewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root is cast to LinearLayout,
      // which throws ClassCastException for another root type.
      return new ActivityReportListBinding((LinearLayout) rootView, commonTitleView,
          reportTabLayout, reportViewPager);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
