/*
 * Wraps an inflated view tree with a ConstraintLayout root and exposes six required child views as
 * final fields. The static bind method looks up each child by resource id in a fixed order. It
 * throws at the first child that is absent, and casts the root and calls the constructor only once
 * all six are found. getRoot returns the root that bind was given.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewPersonVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeConstraintLayout clPersonVipOld;

  @NonNull
  public final ImageView ivVipOld;

  @NonNull
  public final ImageView ivVipOldStreamer;

  @NonNull
  public final SimpleDraweeView sdvVipOldGif;

  @NonNull
  public final AttributeTextView tvVipOldGuide;

  @NonNull
  public final AttributeTextView tvVipOldRightBtn;

  /**
   * Stores the given views without checking them. bind passes only views it has found under the
   * root, so any other caller has to keep the same guarantee itself.
   */
  public ViewPersonVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clPersonVipOld, @NonNull ImageView ivVipOld,
      @NonNull ImageView ivVipOldStreamer, @NonNull SimpleDraweeView sdvVipOldGif,
      @NonNull AttributeTextView tvVipOldGuide, @NonNull AttributeTextView tvVipOldRightBtn) {
    this.rootView = rootView;
    this.clPersonVipOld = clPersonVipOld;
    this.ivVipOld = ivVipOld;
    this.ivVipOldStreamer = ivVipOldStreamer;
    this.sdvVipOldGif = sdvVipOldGif;
    this.tvVipOldGuide = tvVipOldGuide;
    this.tvVipOldRightBtn = tvVipOldRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // id is set before each lookup, so at any break it holds the id that was not found. For
    // example, if cl_person_vip_old is found but iv_vip_old is not, the block ends with id equal
    // to R.id.iv_vip_old and the four later lookups never run.
    missingId: {
      id = R.id.cl_person_vip_old;
      AttributeConstraintLayout clPersonVipOld = ViewBindings.findChildViewById(rootView, id);
      if (clPersonVipOld == null) {
        break missingId;
      }

      id = R.id.iv_vip_old;
      ImageView ivVipOld = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOld == null) {
        break missingId;
      }

      id = R.id.iv_vip_old_streamer;
      ImageView ivVipOldStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOldStreamer == null) {
        break missingId;
      }

      id = R.id.sdv_vip_old_gif;
      SimpleDraweeView sdvVipOldGif = ViewBindings.findChildViewById(rootView, id);
      if (sdvVipOldGif == null) {
        break missingId;
      }

      id = R.id.tv_vip_old_guide;
      AttributeTextView tvVipOldGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOldGuide == null) {
        break missingId;
      }

      id = R.id.tv_vip_old_right_btn;
      AttributeTextView tvVipOldRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOldRightBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. With any other root type this
      // line throws ClassCastException even though every child was found.
      return new ViewPersonVipBinding((ConstraintLayout) rootView, clPersonVipOld, ivVipOld,
          ivVipOldStreamer, sdvVipOldGif, tvVipOldGuide, tvVipOldRightBtn);
    }
    // getResourceName turns the int id into its readable package:type/name form, so the exception
    // names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
