/*
 * Binds the activity_template_follow_up_plan layout to typed fields, two of which are binding
 * objects for sub-layouts. inflate builds the tree and calls bind, which finds each view by id in
 * order. For noDataLayout and refreshLayout, bind finds the container view and passes it to the
 * nested binding's own bind. Once all nine lookups succeed, the private constructor stores the
 * results with the root cast to LinearLayout; otherwise bind throws, naming the first missing id.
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
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityTemplateFollowUpPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final ImageView imageDisease;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linDisease;

  /**
   * A nested binding built from the view found under R.id.noDataLayout, not a View itself.
   */
  @NonNull
  public final ViewNoOrdersBinding noDataLayout;

  @NonNull
  public final ViewSmartRefreshLayoutBinding refreshLayout;

  @NonNull
  public final TextView tvTemplateDept;

  @NonNull
  public final TextView tvTemplateDisease;

  private ActivityTemplateFollowUpPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull ImageView imageAddress,
      @NonNull ImageView imageDisease, @NonNull LinearLayout linAddress,
      @NonNull LinearLayout linDisease, @NonNull ViewNoOrdersBinding noDataLayout,
      @NonNull ViewSmartRefreshLayoutBinding refreshLayout, @NonNull TextView tvTemplateDept,
      @NonNull TextView tvTemplateDisease) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.imageAddress = imageAddress;
    this.imageDisease = imageDisease;
    this.linAddress = linAddress;
    this.linDisease = linDisease;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.tvTemplateDept = tvTemplateDept;
    this.tvTemplateDisease = tvTemplateDisease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateFollowUpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_template_follow_up_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateFollowUpPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path with id holding that lookup's id. The nested bind
    // calls inside this block are outside that path, so any exception they throw propagates
    // directly.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.image_address;
      ImageView imageAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageAddress == null) {
        break missingId;
      }

      id = R.id.image_disease;
      ImageView imageDisease = ViewBindings.findChildViewById(rootView, id);
      if (imageDisease == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_disease;
      LinearLayout linDisease = ViewBindings.findChildViewById(rootView, id);
      if (linDisease == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Looked up as a plain View and checked for null before it goes to the nested bind, so that
      // bind never receives null from here.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      ViewNoOrdersBinding binding_noDataLayout = ViewNoOrdersBinding.bind(noDataLayout);

      id = R.id.refreshLayout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, the checks for
      // tv_template_dept and tv_template_disease are never reached.
      ViewSmartRefreshLayoutBinding binding_refreshLayout = ViewSmartRefreshLayoutBinding.bind(refreshLayout);

      id = R.id.tv_template_dept;
      TextView tvTemplateDept = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDept == null) {
        break missingId;
      }

      id = R.id.tv_template_disease;
      TextView tvTemplateDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDisease == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; a different type
      // throws ClassCastException here.
      return new ActivityTemplateFollowUpPlanBinding((LinearLayout) rootView, commonTitleView,
          imageAddress, imageDisease, linAddress, linDisease, binding_noDataLayout,
          binding_refreshLayout, tvTemplateDept, tvTemplateDisease);
    }
    // Reached only by a break, after id was set to the failing lookup, so the message names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
