/*
 * Binds the view_mine_single_item layout, a LinearLayout root holding six required children: a
 * plain View, two ImageViews, two TextViews and the app's ToggleButton. inflate produces a
 * detached root, optionally attaches it, then calls bind. bind resolves the six children by id in
 * a fixed order and constructs the binding only when all are present. The first missing child
 * stops binding with a NullPointerException naming its id.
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
import com.eldaza.futang.assistant.weight.ToggleButton;

public final class ViewMineSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mineBottomLine;

  @NonNull
  public final ImageView mineItemIconIv;

  @NonNull
  public final TextView mineItemNameTv;

  @NonNull
  public final ImageView mineItemRightIv;

  @NonNull
  public final TextView mineItemRightTv;

  /**
   * The app's ToggleButton from its weight package, not the framework class; a different view type
   * under this id fails the cast on assignment in bind.
   */
  @NonNull
  public final ToggleButton mineSwitchBtn;

  private ViewMineSingleItemBinding(@NonNull LinearLayout rootView, @NonNull View mineBottomLine,
      @NonNull ImageView mineItemIconIv, @NonNull TextView mineItemNameTv,
      @NonNull ImageView mineItemRightIv, @NonNull TextView mineItemRightTv,
      @NonNull ToggleButton mineSwitchBtn) {
    this.rootView = rootView;
    this.mineBottomLine = mineBottomLine;
    this.mineItemIconIv = mineItemIconIv;
    this.mineItemNameTv = mineItemNameTv;
    this.mineItemRightIv = mineItemRightIv;
    this.mineItemRightTv = mineItemRightTv;
    this.mineSwitchBtn = mineSwitchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is fixed: bottom line, icon, name, right image, right text, then switch. When
      // several are absent, only the earliest in this order is reported.
      id = R.id.mine_bottom_line;
      View mineBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mineBottomLine == null) {
        break missingId;
      }

      id = R.id.mine_item_icon_iv;
      ImageView mineItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mineItemIconIv == null) {
        break missingId;
      }

      id = R.id.mine_item_name_tv;
      TextView mineItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineItemNameTv == null) {
        break missingId;
      }

      id = R.id.mine_item_right_iv;
      ImageView mineItemRightIv = ViewBindings.findChildViewById(rootView, id);
      if (mineItemRightIv == null) {
        break missingId;
      }

      id = R.id.mine_item_right_tv;
      TextView mineItemRightTv = ViewBindings.findChildViewById(rootView, id);
      if (mineItemRightTv == null) {
        break missingId;
      }

      id = R.id.mine_switch_btn;
      ToggleButton mineSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineSwitchBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ViewMineSingleItemBinding((LinearLayout) rootView, mineBottomLine, mineItemIconIv,
          mineItemNameTv, mineItemRightIv, mineItemRightTv, mineSwitchBtn);
    }
    // id is the lookup that came back null, for example mine_switch_btn if only the switch is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
