/*
 * Binds the main layout, which holds a radio group with home and me radio buttons and a
 * NoSwipeViewPager, and also exposes the root a second time as container. bind resolves the four
 * children by ID in order and throws on the first missing one. Both inflate methods route through
 * bind.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.main.adapter.NoSwipeViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields it is filled without any lookup, so it can never cause the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton homeRadioButton;

  @NonNull
  public final RadioGroup mainRadioGroup;

  @NonNull
  public final NoSwipeViewPager mainViewPager;

  @NonNull
  public final RadioButton meRadioButton;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RadioButton homeRadioButton, @NonNull RadioGroup mainRadioGroup,
      @NonNull NoSwipeViewPager mainViewPager, @NonNull RadioButton meRadioButton) {
    this.rootView = rootView;
    this.container = container;
    this.homeRadioButton = homeRadioButton;
    this.mainRadioGroup = mainRadioGroup;
    this.mainViewPager = mainViewPager;
    this.meRadioButton = meRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root layout itself is the container view.
    LinearLayout container = (LinearLayout) rootView;

    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The cast above runs before this block, so a root that is not a LinearLayout fails with a
      // ClassCastException before any child is looked up.
      id = R.id.home_RadioButton;
      RadioButton homeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (homeRadioButton == null) {
        break missingId;
      }

      id = R.id.main_radioGroup;
      // Each lookup searches from the root, so finding the group does not depend on the buttons
      // having been found under it.
      RadioGroup mainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadioGroup == null) {
        break missingId;
      }

      id = R.id.main_ViewPager;
      // Any view under this ID that is not a NoSwipeViewPager throws a ClassCastException on
      // assignment instead of breaking out.
      NoSwipeViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.me_RadioButton;
      RadioButton meRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (meRadioButton == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed alongside container, so getRoot and
      // container return the same instance.
      return new ActivityMainBinding((LinearLayout) rootView, container, homeRadioButton,
          mainRadioGroup, mainViewPager, meRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
