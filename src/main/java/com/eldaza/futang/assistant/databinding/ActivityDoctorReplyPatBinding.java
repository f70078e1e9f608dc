/*
 * Binds the activity_doctor_reply_pat layout to thirteen typed fields: three ImageViews, a
 * ProgressBar, the title view, an EditText, four LinearLayouts and three TextViews. inflate builds
 * the tree, and bind resolves each view by id in declaration order, stopping at the first that is
 * not found. The private constructor runs only when all thirteen lookups succeed, so each public
 * field is non-null. Callers then use the fields directly.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityDoctorReplyPatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must use one at its
   * top level.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Listed first because bind looks it up first. If it is missing, no other view is checked and
   * the message names audio_image_delete.
   */
  @NonNull
  public final ImageView audioImageDelete;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageView audioRefresh;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText editDoctorReplyContent;

  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final LinearLayout linHaveAudio;

  @NonNull
  public final LinearLayout linHoldToDoctorReply;

  @NonNull
  public final LinearLayout linStartAudioPlay;

  @NonNull
  public final LinearLayout linUploadError;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvDoctorReplyContentLength;

  @NonNull
  public final TextView tvDoctorReplySend;

  /**
   * The argument order in bind's return must match this parameter list. Several neighbours share a
   * type, such as the three ImageViews, the four LinearLayouts and the three TextViews. A swap
   * would compile but wire the wrong views.
   */
  private ActivityDoctorReplyPatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioImageDelete, @NonNull ProgressBar audioProgressBar,
      @NonNull ImageView audioRefresh, @NonNull CommonTitleView commonTitleView,
      @NonNull EditText editDoctorReplyContent, @NonNull ImageView imagePlaying,
      @NonNull LinearLayout linHaveAudio, @NonNull LinearLayout linHoldToDoctorReply,
      @NonNull LinearLayout linStartAudioPlay, @NonNull LinearLayout linUploadError,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvDoctorReplyContentLength,
      @NonNull TextView tvDoctorReplySend) {
    this.rootView = rootView;
    this.audioImageDelete = audioImageDelete;
    this.audioProgressBar = audioProgressBar;
    this.audioRefresh = audioRefresh;
    this.commonTitleView = commonTitleView;
    this.editDoctorReplyContent = editDoctorReplyContent;
    this.imagePlaying = imagePlaying;
    this.linHaveAudio = linHaveAudio;
    this.linHoldToDoctorReply = linHoldToDoctorReply;
    this.linStartAudioPlay = linStartAudioPlay;
    this.linUploadError = linUploadError;
    this.tvAudioDuration = tvAudioDuration;
    this.tvDoctorReplyContentLength = tvDoctorReplyContentLength;
    this.tvDoctorReplySend = tvDoctorReplySend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorReplyPatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorReplyPatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so the parent only supplies layout params. The view is added to
    // the parent once, below, when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_reply_pat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorReplyPatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. A break therefore leaves id pointing at the view
    // that was not found, and the exception uses it.
    missingId: {
      id = R.id.audio_image_delete;
      ImageView audioImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioImageDelete == null) {
        break missingId;
      }

      // The R constant keeps the mixed case of the layout id audio_ProgressBar. The field name
      // becomes audioProgressBar.
      id = R.id.audio_ProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_refresh;
      ImageView audioRefresh = ViewBindings.findChildViewById(rootView, id);
      if (audioRefresh == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.edit_doctor_reply_content;
      EditText editDoctorReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (editDoctorReplyContent == null) {
        break missingId;
      }

      // The id is image_Playing, with a capitalised part. Renaming it in the layout changes the R
      // constant used here.
      id = R.id.image_Playing;
      ImageView imagePlaying = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaying == null) {
        break missingId;
      }

      id = R.id.lin_have_audio;
      LinearLayout linHaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (linHaveAudio == null) {
        break missingId;
      }

      id = R.id.lin_hold_to_doctor_reply;
      LinearLayout linHoldToDoctorReply = ViewBindings.findChildViewById(rootView, id);
      if (linHoldToDoctorReply == null) {
        break missingId;
      }

      id = R.id.lin_start_audio_play;
      LinearLayout linStartAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (linStartAudioPlay == null) {
        break missingId;
      }

      id = R.id.lin_upload_error;
      LinearLayout linUploadError = ViewBindings.findChildViewById(rootView, id);
      if (linUploadError == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_doctor_reply_content_length;
      TextView tvDoctorReplyContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorReplyContentLength == null) {
        break missingId;
      }

      // This is the final lookup. If only this view is missing, the other twelve were found but no
      // binding is returned.
      id = R.id.tv_doctor_reply_send;
      TextView tvDoctorReplySend = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorReplySend == null) {
        break missingId;
      }

      // The cast runs only after every child lookup passes. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view NullPointerException.
      return new ActivityDoctorReplyPatBinding((LinearLayout) rootView, audioImageDelete,
          audioProgressBar, audioRefresh, commonTitleView, editDoctorReplyContent, imagePlaying,
          linHaveAudio, linHoldToDoctorReply, linStartAudioPlay, linUploadError, tvAudioDuration,
          tvDoctorReplyContentLength, tvDoctorReplySend);
    }
    // getResourceName turns the failing id into its package:id/name form. If the id has no
    // resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
