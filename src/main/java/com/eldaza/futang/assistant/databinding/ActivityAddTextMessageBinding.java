/*
 * Connects the views of the activity_add_text_message layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind finds the title view, the message input and the count
 * text by id, then passes them to the private constructor. A binding is created only when all
 * three views are found, so every public field is non-null afterwards.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CommonTitleView;

public final class ActivityAddTextMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the top element of
   * the layout must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText etAddMessage;

  @NonNull
  public final TextView tvNums;

  private ActivityAddTextMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull EditText etAddMessage,
      @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.etAddMessage = etAddMessage;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params. The view is
    // added to the parent once, below, and only when attachToParent is true. In that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_add_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recent id looked up, so a break leaves it naming the first view
    // that was not found. For example, if et_add_message is absent, the title view is found, id
    // becomes R.id.et_add_message, and the exception names that resource.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.et_add_message;
      EditText etAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (etAddMessage == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      return new ActivityAddTextMessageBinding((LinearLayout) rootView, commonTitleView,
          etAddMessage, tvNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
