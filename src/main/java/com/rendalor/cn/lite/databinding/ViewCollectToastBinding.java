/*
 * Binds a layout rooted at an AttributeConstraintLayout with two ImageViews and three TextViews.
 * bind looks each child up by ID in field order and, if one is missing, throws a
 * NullPointerException carrying its resource name. Otherwise it returns a binding built by the
 * constructor.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class ViewCollectToastBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final ImageView ivCollectSuccess;

  /**
   * Although named with an iv prefix, this field is a TextView, and bind casts the iv_go_to_look
   * lookup to TextView to match.
   */
  @NonNull
  public final TextView ivGoToLook;

  @NonNull
  public final TextView tvCollectSuccess;

  @NonNull
  public final TextView tvContent;

  public ViewCollectToastBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull ImageView ivArrows,
      @NonNull ImageView ivCollectSuccess, @NonNull TextView ivGoToLook,
      @NonNull TextView tvCollectSuccess, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivArrows = ivArrows;
    this.ivCollectSuccess = ivCollectSuccess;
    this.ivGoToLook = ivGoToLook;
    this.tvCollectSuccess = tvCollectSuccess;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectToastBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id unchanged since its last assignment, which is
    // how the error path knows which view was missing.
    missingId: {
      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
        break missingId;
      }

      id = R.id.iv_collect_success;
      ImageView ivCollectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSuccess == null) {
        break missingId;
      }

      id = R.id.iv_go_to_look;
      // An ImageView under iv_go_to_look would fail here with ClassCastException, because the
      // target variable is a TextView.
      TextView ivGoToLook = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToLook == null) {
        break missingId;
      }

      id = R.id.tv_collect_success;
      TextView tvCollectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSuccess == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewCollectToastBinding((AttributeConstraintLayout) rootView, ivArrows,
          ivCollectSuccess, ivGoToLook, tvCollectSuccess, tvContent);
    }
    // Example: if iv_arrows is present and iv_collect_success is absent, the second lookup breaks
    // out and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
