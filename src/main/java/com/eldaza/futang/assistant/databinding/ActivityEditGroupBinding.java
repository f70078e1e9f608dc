/*
 * Wraps the activity_edit_group layout as one object: a RelativeLayout root and eight child views,
 * among them a ToggleButton, an EditText and a RecyclerView. The single-argument inflate calls the
 * three-argument one, which inflates the layout and passes the root to bind. bind may be called on
 * its own for a root inflated elsewhere. bind checks all eight ids in a fixed order before
 * creating anything, so a binding exists only when the layout holds every view.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.eldaza.futang.assistant.weight.ToggleButton;

public final class ActivityEditGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ToggleButton editGroupSwitch;

  @NonNull
  public final EditText groupEditText;

  @NonNull
  public final RelativeLayout imageEditGroup;

  @NonNull
  public final LinearLayout newsLin;

  @NonNull
  public final RecyclerView newsRecycle;

  @NonNull
  public final RelativeLayout relativeIssueFollowUpPlan;

  @NonNull
  public final TextView tvDeleteGroup;

  /**
   * Private, so bind is the only way in, and it passes views already checked to be non-null.
   */
  private ActivityEditGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull ToggleButton editGroupSwitch,
      @NonNull EditText groupEditText, @NonNull RelativeLayout imageEditGroup,
      @NonNull LinearLayout newsLin, @NonNull RecyclerView newsRecycle,
      @NonNull RelativeLayout relativeIssueFollowUpPlan, @NonNull TextView tvDeleteGroup) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.editGroupSwitch = editGroupSwitch;
    this.groupEditText = groupEditText;
    this.imageEditGroup = imageEditGroup;
    this.newsLin = newsLin;
    this.newsRecycle = newsRecycle;
    this.relativeIssueFollowUpPlan = relativeIssueFollowUpPlan;
    this.tvDeleteGroup = tvDeleteGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a hierarchy, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; a given parent only supplies layout params, and
    // the optional addView then attaches. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Every step sets id before its lookup and breaks on null, so after a break id is the first
    // missing view in this order; a layout lacking both edit_group_switch and tv_delete_group
    // reports edit_group_switch.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.edit_group_switch;
      ToggleButton editGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editGroupSwitch == null) {
        break missingId;
      }

      id = R.id.group_editText;
      EditText groupEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupEditText == null) {
        break missingId;
      }

      id = R.id.image_edit_group;
      RelativeLayout imageEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageEditGroup == null) {
        break missingId;
      }

      id = R.id.news_lin;
      LinearLayout newsLin = ViewBindings.findChildViewById(rootView, id);
      if (newsLin == null) {
        break missingId;
      }

      id = R.id.news_recycle;
      RecyclerView newsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycle == null) {
        break missingId;
      }

      id = R.id.relative_issue_follow_up_plan;
      RelativeLayout relativeIssueFollowUpPlan = ViewBindings.findChildViewById(rootView, id);
      if (relativeIssueFollowUpPlan == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout still
      // fails here with a ClassCastException.
      return new ActivityEditGroupBinding((RelativeLayout) rootView, commonTitleView,
          editGroupSwitch, groupEditText, imageEditGroup, newsLin, newsRecycle,
          relativeIssueFollowUpPlan, tvDeleteGroup);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
