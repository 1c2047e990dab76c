/*
 * Wraps the views of a practice session row rooted at an AttributeLinearLayout. The row has a
 * cover, three badge images, a level group with its text, a content area, a spacer, a download
 * text, and completed-count, description and duration texts. bind searches twelve children by id
 * in a set order and hands them to the constructor only if none is missing. The root cast comes
 * last, and getRoot returns that root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyPracticeSessionBinding implements ViewBinding {
  @NonNull
  public final AttributeLinearLayout rootView;

  @NonNull
  public final ImageView ivSessionTag;

  @NonNull
  public final ImageView ivSessionVip;

  @NonNull
  public final ImageView ivSessionXm;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final SimpleDraweeView sdvSessionCover;

  /**
   * Looked up with the camelCase id R.id.smContentView, so the layout id must be spelled exactly
   * that way.
   */
  @NonNull
  public final ConstraintLayout smContentView;

  /**
   * Declared as a plain View, so whatever widget carries the spaceView id is accepted.
   */
  @NonNull
  public final View spaceView;

  /**
   * Bound as AttributeTextView together with tvSessionCompletedCount, so both layout entries must
   * use that class or the assignment fails at runtime.
   */
  @NonNull
  public final AttributeTextView tvDownload;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final AttributeTextView tvSessionCompletedCount;

  @NonNull
  public final TextView tvSessionDesc;

  @NonNull
  public final TextView tvSessionDuration;

  /**
   * Assigns all thirteen references as given, with no null or type checks. bind is what guarantees
   * that they come from one layout.
   */
  public ItemMyPracticeSessionBinding(@NonNull AttributeLinearLayout rootView,
      @NonNull ImageView ivSessionTag, @NonNull ImageView ivSessionVip,
      @NonNull ImageView ivSessionXm, @NonNull LinearLayout llLevel,
      @NonNull SimpleDraweeView sdvSessionCover, @NonNull ConstraintLayout smContentView,
      @NonNull View spaceView, @NonNull AttributeTextView tvDownload, @NonNull TextView tvLevel,
      @NonNull AttributeTextView tvSessionCompletedCount, @NonNull TextView tvSessionDesc,
      @NonNull TextView tvSessionDuration) {
    this.rootView = rootView;
    this.ivSessionTag = ivSessionTag;
    this.ivSessionVip = ivSessionVip;
    this.ivSessionXm = ivSessionXm;
    this.llLevel = llLevel;
    this.sdvSessionCover = sdvSessionCover;
    this.smContentView = smContentView;
    this.spaceView = spaceView;
    this.tvDownload = tvDownload;
    this.tvLevel = tvLevel;
    this.tvSessionCompletedCount = tvSessionCompletedCount;
    this.tvSessionDesc = tvSessionDesc;
    this.tvSessionDuration = tvSessionDuration;
  }

  @Override
  @NonNull
  public AttributeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPracticeSessionBinding bind(@NonNull View rootView) {
    // Reassigned before each search, so after an early exit it holds the id whose lookup returned
    // null.
    int id;
    // A break from any failed check skips the return and falls through to the throw after this
    // block.
    missingId: {
      // The search order matches the constructor parameters. If iv_session_tag is missing, it is
      // reported even when other views are also missing.
      id = R.id.iv_session_tag;
      ImageView ivSessionTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionTag == null) {
        break missingId;
      }

      id = R.id.iv_session_vip;
      ImageView ivSessionVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionVip == null) {
        break missingId;
      }

      id = R.id.iv_session_xm;
      ImageView ivSessionXm = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionXm == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.sdv_session_cover;
      SimpleDraweeView sdvSessionCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvSessionCover == null) {
        break missingId;
      }

      // smContentView and spaceView use camelCase ids, unlike their snake_case neighbours. The R
      // fields must match the layout exactly.
      id = R.id.smContentView;
      ConstraintLayout smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AttributeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // A view with this id that is a plain TextView rather than an AttributeTextView fails on
      // assignment with ClassCastException, not through the null check.
      id = R.id.tv_session_completed_count;
      AttributeTextView tvSessionCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCompletedCount == null) {
        break missingId;
      }

      id = R.id.tv_session_desc;
      TextView tvSessionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDesc == null) {
        break missingId;
      }

      id = R.id.tv_session_duration;
      TextView tvSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDuration == null) {
        break missingId;
      }

      // The AttributeLinearLayout cast runs only after all twelve lookups succeed, so a wrong root
      // type throws ClassCastException here.
      return new ItemMyPracticeSessionBinding((AttributeLinearLayout) rootView, ivSessionTag,
          ivSessionVip, ivSessionXm, llLevel, sdvSessionCover, smContentView, spaceView,
          tvDownload, tvLevel, tvSessionCompletedCount, tvSessionDesc, tvSessionDuration);
    }
    // Converts the failed id into its package:id/entry form. For example, a missing
    // tv_session_duration produces a message ending in id/tv_session_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
