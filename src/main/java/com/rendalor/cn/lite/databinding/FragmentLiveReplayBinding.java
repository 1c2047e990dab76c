/*
 * Binds a ConstraintLayout-rooted layout that combines a TencentPlayerView, a VideoControllerView,
 * loading and network-error cover frames with a progress bar, retry text and a back icon, a close
 * icon and a title text. Callers either inflate the layout through inflate, which then calls bind,
 * or call bind on a view they already hold. Both paths end in the same ordered id lookup, which
 * yields a full binding or throws.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.course.play.widget.VideoControllerView;
import com.rendalor.cn.player.tencent.TencentPlayerView;
import com.rendalor.ui.widget.AttributeTextView;

public final class FragmentLiveReplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoControllerView controllerView;

  @NonNull
  public final FrameLayout flCoverLoading;

  @NonNull
  public final FrameLayout flCoverNetError;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNetErrorBack;

  @NonNull
  public final ProgressBar pbBigCoverLoading;

  @NonNull
  public final TencentPlayerView tcPlayer;

  @NonNull
  public final AttributeTextView tvCoverNetErrorRetry;

  @NonNull
  public final TextView tvSessionTitle;

  /**
   * Only assigns the ten fields; the views are found and checked in bind.
   */
  public FragmentLiveReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoControllerView controllerView, @NonNull FrameLayout flCoverLoading,
      @NonNull FrameLayout flCoverNetError, @NonNull ImageView ivClose,
      @NonNull ImageView ivNetErrorBack, @NonNull ProgressBar pbBigCoverLoading,
      @NonNull TencentPlayerView tcPlayer, @NonNull AttributeTextView tvCoverNetErrorRetry,
      @NonNull TextView tvSessionTitle) {
    this.rootView = rootView;
    this.controllerView = controllerView;
    this.flCoverLoading = flCoverLoading;
    this.flCoverNetError = flCoverNetError;
    this.ivClose = ivClose;
    this.ivNetErrorBack = ivNetErrorBack;
    this.pbBigCoverLoading = pbBigCoverLoading;
    this.tcPlayer = tcPlayer;
    this.tvCoverNetErrorRetry = tvCoverNetErrorRetry;
    this.tvSessionTitle = tvSessionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because parent.addView is then called
   * on it; with a null parent and false it returns the unattached root.
   */
  @NonNull
  public static FragmentLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from the
    // parent without adding the view, and keeps the returned view as the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_live_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any other view passed to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveReplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Nine lookups run in declared order. For example, a missing tc_player means controller_view
    // through pb_big_cover_loading were found, id equals R.id.tc_player, and the two text views
    // after it are never searched.
    missingId: {
      id = R.id.controller_view;
      VideoControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.fl_cover_loading;
      FrameLayout flCoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (flCoverLoading == null) {
        break missingId;
      }

      id = R.id.fl_cover_net_error;
      FrameLayout flCoverNetError = ViewBindings.findChildViewById(rootView, id);
      if (flCoverNetError == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_net_error_back;
      ImageView ivNetErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNetErrorBack == null) {
        break missingId;
      }

      id = R.id.pb_big_cover_loading;
      ProgressBar pbBigCoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbBigCoverLoading == null) {
        break missingId;
      }

      id = R.id.tc_player;
      TencentPlayerView tcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tcPlayer == null) {
        break missingId;
      }

      id = R.id.tv_cover_net_error_retry;
      AttributeTextView tvCoverNetErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNetErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      // The root is cast, so bind must receive the ConstraintLayout itself; any other type throws
      // ClassCastException here.
      return new FragmentLiveReplayBinding((ConstraintLayout) rootView, controllerView,
          flCoverLoading, flCoverNetError, ivClose, ivNetErrorBack, pbBigCoverLoading, tcPlayer,
          tvCoverNetErrorRetry, tvSessionTitle);
    }
    // Turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
