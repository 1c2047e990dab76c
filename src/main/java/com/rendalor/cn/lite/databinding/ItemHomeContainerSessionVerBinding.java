/*
 * Holds typed references to a ConstraintLayout-rooted item with one title frame, two tag images, a
 * cover image and three text views. The static bind looks up the seven children by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. Otherwise it
 * casts the root and passes everything to the constructor, which only stores the views.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeContainerSessionVerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivXmTag;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given; bind is the only path here that checks they exist.
   */
  public ItemHomeContainerSessionVerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivTag, @NonNull ImageView ivXmTag,
      @NonNull SimpleDraweeView sdvCover, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivTag = ivTag;
    this.ivXmTag = ivXmTag;
    this.sdvCover = sdvCover;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContainerSessionVerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // For example, with fl_title and iv_tag present but iv_xm_tag missing, id stays
      // R.id.iv_xm_tag, the four later ids are skipped, and the message names that resource.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_xm_tag;
      ImageView ivXmTag = ViewBindings.findChildViewById(rootView, id);
      if (ivXmTag == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeContainerSessionVerBinding((ConstraintLayout) rootView, flTitle, ivTag,
          ivXmTag, sdvCover, tvContent, tvCount, tvTitle);
    }
    // Only reached by a break, so id is the failing lookup, formatted by getResourceName as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
