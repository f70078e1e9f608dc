/*
 * Exposes the seven views of the edit_news_list_item layout as public final fields on one object.
 * Either inflate overload produces the root and passes it to bind, which looks each view up by ID
 * in field-name order. It stops at the first one that is absent and throws an exception naming it;
 * otherwise it builds the instance with the RelativeLayout root. Callers then read the fields
 * directly instead of searching the hierarchy again.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CircleImageView;

public final class EditNewsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Declared as the project's CircleImageView, so the view with ID health_avatar_iv must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView healthAvatarIv;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final ImageView imageTriangle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private EditNewsListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull CircleImageView healthAvatarIv, @NonNull ImageView icIcon,
      @NonNull ImageView imageTriangle, @NonNull TextView title, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.content = content;
    this.healthAvatarIv = healthAvatarIv;
    this.icIcon = icIcon;
    this.imageTriangle = imageTriangle;
    this.title = title;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that the returned view is the item root bind
    // expects; addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.edit_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNewsListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // Lookups stop at the first null: if both title and tv_edit are absent, only title is reported
    // because it is checked first.
    missingId: {
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      CircleImageView healthAvatarIv = ViewBindings.findChildViewById(rootView, R.id.health_avatar_iv);
      if (healthAvatarIv == null) {
        id = R.id.health_avatar_iv;
        break missingId;
      }

      ImageView icIcon = ViewBindings.findChildViewById(rootView, R.id.ic_icon);
      if (icIcon == null) {
        id = R.id.ic_icon;
        break missingId;
      }

      ImageView imageTriangle = ViewBindings.findChildViewById(rootView, R.id.image_triangle);
      if (imageTriangle == null) {
        id = R.id.image_triangle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        id = R.id.tv_delete;
        break missingId;
      }

      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        id = R.id.tv_edit;
        break missingId;
      }

      return new EditNewsListItemBinding((RelativeLayout) rootView, content, healthAvatarIv, icIcon,
          imageTriangle, title, tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
