/*
 * Binds the guidance layout so callers reach its banner and enter text view through typed final
 * fields. Both inflate methods end in bind, which can also be given a view inflated elsewhere.
 * bind looks up the children by ID in a fixed order and throws when one is absent, so a binding
 * exists only once every field is filled.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.eldaza.futang.assistant.R;

public final class ActivityGuidanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bannerGuideForeground;

  @NonNull
  public final TextView btnGuideEnter;

  private ActivityGuidanceBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerGuideForeground, @NonNull TextView btnGuideEnter) {
    this.rootView = rootView;
    this.bannerGuideForeground = bannerGuideForeground;
    this.btnGuideEnter = btnGuideEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters,
    // and attaching is left to the addView call below. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_guide_foreground;
      BGABanner bannerGuideForeground = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideForeground == null) {
        break missingId;
      }

      id = R.id.btn_guide_enter;
      TextView btnGuideEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with a
      // ClassCastException after both lookups have passed.
      return new ActivityGuidanceBinding((RelativeLayout) rootView, bannerGuideForeground,
          btnGuideEnter);
    }
    // Reached only through a break, so id holds the first failed lookup. With both children absent
    // it names the banner, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
