/*
 * Gives typed references to the children of the activity_qrcode layout under a LinearLayout root:
 * two LinearLayouts, an ImageView, a CircleImageView, a ScrollView and two TextViews. Both inflate
 * overloads inflate R.layout.activity_qrcode and pass the result to bind. bind resolves seven ids
 * in order and, only if all are found, builds the object through the private constructor.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.eldaza.futang.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.CircleImageView;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout; bind looks it up under R.id.card_view and does not check its class
   * beyond that typed assignment.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout linDownloadImage;

  @NonNull
  public final CircleImageView mineAvatarIv;

  /**
   * Looked up under R.id.scrollView like any other child, so it is a descendant of the root and
   * not the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout linDownloadImage,
      @NonNull CircleImageView mineAvatarIv, @NonNull ScrollView scrollView,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivQrCode = ivQrCode;
    this.linDownloadImage = linDownloadImage;
    this.mineAvatarIv = mineAvatarIv;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the view is built without parent layout
    // params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order card_view, iv_qr_code, lin_download_image, mine_avatar_iv, scrollView, tv_name,
    // tv_phone decides which id is reported. With only tv_name and tv_phone missing, the message
    // names tv_name.
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lin_download_image;
      LinearLayout linDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadImage == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      CircleImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A root of another type throws ClassCastException
      // even after every child was found.
      return new ActivityQrcodeBinding((LinearLayout) rootView, cardView, ivQrCode, linDownloadImage,
          mineAvatarIv, scrollView, tvName, tvPhone);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
