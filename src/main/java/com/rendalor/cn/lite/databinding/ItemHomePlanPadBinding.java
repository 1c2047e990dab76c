/*
 * Holds typed references to one home plan item whose root is a ConstraintLayout: a cover image,
 * three tag images and three text views. bind finds each child by resource id in a fixed order and
 * builds the binding through the constructor only when all seven are present. getRoot returns the
 * root so an adapter or parent can attach it.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomePlanPadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewPlanTag;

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
   * Stores the views exactly as passed and checks nothing. bind is the path that ensures they all
   * come from the same inflated layout.
   */
  public ItemHomePlanPadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewPlanTag,
      @NonNull ImageView ivTag, @NonNull ImageView ivXmTag, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNewPlanTag = ivNewPlanTag;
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
  public static ItemHomePlanPadBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. After a break it therefore names the first view that
    // was not found, even if later views are also absent.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below.
    missingId: {
      id = R.id.iv_new_plan_tag;
      ImageView ivNewPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPlanTag == null) {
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

      // The root is cast only after all seven children are found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomePlanPadBinding((ConstraintLayout) rootView, ivNewPlanTag, ivTag, ivXmTag,
          sdvCover, tvContent, tvCount, tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry. For example, a missing tv_count
    // gives a message ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
