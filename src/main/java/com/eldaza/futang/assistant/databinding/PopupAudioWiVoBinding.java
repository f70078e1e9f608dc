/*
 * Gives typed access to the three views of the popup_audio_wi_vo layout, whose root must be a
 * FrameLayout. Both inflate paths end in bind, which finds the image view and the two text views
 * beneath the root in a fixed order. It builds the binding only when all three are present.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;

/**
 * @noinspection ALL
 */
public final class PopupAudioWiVoBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout, unlike the LinearLayout roots of the other bindings here,
   * and bind's cast enforces it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcAudioStateImage;

  @NonNull
  public final TextView rcAudioStateText;

  @NonNull
  public final TextView rcAudioTimer;

  private PopupAudioWiVoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rcAudioStateImage, @NonNull TextView rcAudioStateText,
      @NonNull TextView rcAudioTimer) {
    this.rootView = rootView;
    this.rcAudioStateImage = rcAudioStateImage;
    this.rcAudioStateText = rcAudioStateText;
    this.rcAudioTimer = rcAudioTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAudioWiVoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout params and the caller
    // attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAudioWiVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_audio_wi_vo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAudioWiVoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both rc_audio_state_image and rc_audio_timer were
      // missing, only rc_audio_state_image would be reported.
      ImageView rcAudioStateImage = ViewBindings.findChildViewById(rootView, R.id.rc_audio_state_image);
      if (rcAudioStateImage == null) {
        id = R.id.rc_audio_state_image;
        break missingId;
      }
      TextView rcAudioStateText = ViewBindings.findChildViewById(rootView, R.id.rc_audio_state_text);
      if (rcAudioStateText == null) {
        id = R.id.rc_audio_state_text;
        break missingId;
      }
      TextView rcAudioTimer = ViewBindings.findChildViewById(rootView, R.id.rc_audio_timer);
      if (rcAudioTimer == null) {
        id = R.id.rc_audio_timer;
        break missingId;
      }
      return new PopupAudioWiVoBinding((FrameLayout) rootView, rcAudioStateImage,
          rcAudioStateText, rcAudioTimer);
    }
    // getResourceName turns the int ID into a readable name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
