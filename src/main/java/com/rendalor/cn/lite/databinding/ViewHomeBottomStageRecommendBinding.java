/*
 * Binds three children of a ConstraintLayout root to final fields: a CountDownView, an
 * AttributeImageView and a Fresco SimpleDraweeView. bind searches the supplied root for cdv,
 * iv_close and sdv_bg in that order and builds the binding only when all three are present.
 * getRoot returns that root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.CountDownView;
import com.rendalor.ui.widget.AttributeImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewHomeBottomStageRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountDownView cdv;

  @NonNull
  public final AttributeImageView ivClose;

  @NonNull
  public final SimpleDraweeView sdvBg;

  public ViewHomeBottomStageRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView cdv, @NonNull AttributeImageView ivClose,
      @NonNull SimpleDraweeView sdvBg) {
    this.rootView = rootView;
    this.cdv = cdv;
    this.ivClose = ivClose;
    this.sdvBg = sdvBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent id, for example iv_close when cdv exists
   * but iv_close does not, even if sdv_bg is also absent.
   */
  @NonNull
  public static ViewHomeBottomStageRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cdv;
      CountDownView cdv = ViewBindings.findChildViewById(rootView, id);
      if (cdv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AttributeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
      SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another type fails here with
      // ClassCastException.
      return new ViewHomeBottomStageRecommendBinding((ConstraintLayout) rootView, cdv, ivClose,
          sdvBg);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
