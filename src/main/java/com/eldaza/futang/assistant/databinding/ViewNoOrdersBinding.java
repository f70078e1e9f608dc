/*
 * Inflates the view_no_orders layout and keeps its root and two of its child views in typed final
 * fields, so callers use them without looking views up themselves. Both inflate overloads end in
 * bind. bind resolves every required child by id and builds the binding only when all are present.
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

public final class ViewNoOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageListNoData;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout llOrderListNone;

  @NonNull
  public final TextView tvOrderListNoTip;

  private ViewNoOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageListNoData, @NonNull LinearLayout llOrderListNone,
      @NonNull TextView tvOrderListNoTip) {
    this.rootView = rootView;
    this.imageListNoData = imageListNoData;
    this.llOrderListNone = llOrderListNone;
    this.tvOrderListNoTip = tvOrderListNoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the parent only supplies layout parameters; attaching during inflation
    // would return the parent rather than the layout root that bind needs. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_no_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_list_no_data;
      ImageView imageListNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageListNoData == null) {
        break missingId;
      }

      LinearLayout llOrderListNone = (LinearLayout) rootView;

      id = R.id.tv_order_list_no_tip;
      TextView tvOrderListNoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListNoTip == null) {
        break missingId;
      }

      return new ViewNoOrdersBinding((LinearLayout) rootView, imageListNoData, llOrderListNone,
          tvOrderListNoTip);
    }
    // Only a break reaches this line, so id still names the lookup that failed; with
    // tv_order_list_no_tip absent, the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
