/*
 * Holds typed references to a ConstraintLayout-rooted item with two matching sets of views, one
 * with top and one with bottom in their ids. Each set has a container, a title frame, two tag
 * images, a cover image and three text views. The static bind looks up all sixteen children by id
 * in a fixed order and hands them to the constructor, which only stores them. The first missing id
 * aborts the lookups with a NullPointerException naming that resource, so a binding is either
 * complete or not created.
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

public final class ItemHomeContainerSessionHorInnerBinding implements ViewBinding {
  /**
   * Outermost view of the item. bind fills it by casting the same view it searched, so it is an
   * ancestor of every other field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clBottom and clTop are containers that bind finds among the root's children; they are distinct
   * objects from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flSessionBottomTitle;

  @NonNull
  public final FrameLayout flSessionTopTitle;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivBottomXmTag;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final ImageView ivTopXmTag;

  @NonNull
  public final SimpleDraweeView sdvBottom;

  @NonNull
  public final SimpleDraweeView sdvTop;

  @NonNull
  public final TextView tvSessionBottomContent;

  @NonNull
  public final TextView tvSessionBottomCount;

  @NonNull
  public final TextView tvSessionBottomTitle;

  @NonNull
  public final TextView tvSessionTopContent;

  @NonNull
  public final TextView tvSessionTopCount;

  @NonNull
  public final TextView tvSessionTopTitle;

  /**
   * Stores each argument as given. Only bind checks for missing views, so a direct caller must
   * pass non-null views in exactly this order, where many neighbouring parameters share a type and
   * would still compile if swapped.
   */
  public ItemHomeContainerSessionHorInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flSessionBottomTitle, @NonNull FrameLayout flSessionTopTitle,
      @NonNull ImageView ivBottomTag, @NonNull ImageView ivBottomXmTag, @NonNull ImageView ivTopTag,
      @NonNull ImageView ivTopXmTag, @NonNull SimpleDraweeView sdvBottom,
      @NonNull SimpleDraweeView sdvTop, @NonNull TextView tvSessionBottomContent,
      @NonNull TextView tvSessionBottomCount, @NonNull TextView tvSessionBottomTitle,
      @NonNull TextView tvSessionTopContent, @NonNull TextView tvSessionTopCount,
      @NonNull TextView tvSessionTopTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.flSessionBottomTitle = flSessionBottomTitle;
    this.flSessionTopTitle = flSessionTopTitle;
    this.ivBottomTag = ivBottomTag;
    this.ivBottomXmTag = ivBottomXmTag;
    this.ivTopTag = ivTopTag;
    this.ivTopXmTag = ivTopXmTag;
    this.sdvBottom = sdvBottom;
    this.sdvTop = sdvTop;
    this.tvSessionBottomContent = tvSessionBottomContent;
    this.tvSessionBottomCount = tvSessionBottomCount;
    this.tvSessionBottomTitle = tvSessionBottomTitle;
    this.tvSessionTopContent = tvSessionTopContent;
    this.tvSessionTopCount = tvSessionTopCount;
    this.tvSessionTopTitle = tvSessionTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContainerSessionHorInnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if cl_bottom and cl_top
      // exist but fl_session_bottom_title does not, id is left as R.id.fl_session_bottom_title and
      // nothing after it is tried.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_session_bottom_title;
      FrameLayout flSessionBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (flSessionBottomTitle == null) {
        break missingId;
      }

      id = R.id.fl_session_top_title;
      FrameLayout flSessionTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (flSessionTopTitle == null) {
        break missingId;
      }

      // Each tag image on each side has its own id, so a layout that lacks any one of the four
      // makes the whole bind fail.
      id = R.id.iv_bottom_tag;
      ImageView ivBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTag == null) {
        break missingId;
      }

      id = R.id.iv_bottom_xm_tag;
      ImageView ivBottomXmTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomXmTag == null) {
        break missingId;
      }

      id = R.id.iv_top_tag;
      ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.iv_top_xm_tag;
      ImageView ivTopXmTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopXmTag == null) {
        break missingId;
      }

      id = R.id.sdv_bottom;
      SimpleDraweeView sdvBottom = ViewBindings.findChildViewById(rootView, id);
      if (sdvBottom == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_session_bottom_content;
      TextView tvSessionBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_session_bottom_count;
      TextView tvSessionBottomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionBottomCount == null) {
        break missingId;
      }

      id = R.id.tv_session_bottom_title;
      TextView tvSessionBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_session_top_content;
      TextView tvSessionTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTopContent == null) {
        break missingId;
      }

      id = R.id.tv_session_top_count;
      TextView tvSessionTopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTopCount == null) {
        break missingId;
      }

      id = R.id.tv_session_top_title;
      TextView tvSessionTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTopTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast is the last step that can fail, and
      // the argument order mirrors the constructor's parameter list.
      return new ItemHomeContainerSessionHorInnerBinding((ConstraintLayout) rootView, clBottom,
          clTop, flSessionBottomTitle, flSessionTopTitle, ivBottomTag, ivBottomXmTag, ivTopTag,
          ivTopXmTag, sdvBottom, sdvTop, tvSessionBottomContent, tvSessionBottomCount,
          tvSessionBottomTitle, tvSessionTopContent, tvSessionTopCount, tvSessionTopTitle);
    }
    // Only reached through a break, so id names the failed lookup. getResourceName gives the
    // package:type/name string for the message and throws its own exception if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
