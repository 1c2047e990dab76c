/*
 * Holds direct references to the views of a session control layout, so callers reach them without
 * repeated lookups. The static bind method searches the given root for twenty required children by
 * resource id, one after another. It returns a binding holding all of them, or throws on the first
 * one it cannot find. Every field is final and set once by the constructor, and getRoot hands back
 * the root passed to bind, unchanged.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.course.play.session.IntervalProgressBar;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ViewSessionControlBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a layout subclass, so bind never casts the root and accepts
   * whatever view it is given, as long as the children are found.
   */
  @NonNull
  public final View rootView;

  /**
   * Looked up by the id cl_act_info. Field names here drop the id prefixes, so match the layout by
   * id, not by field name.
   */
  @NonNull
  public final ConstraintLayout actInfo;

  @NonNull
  public final AttributeConstraintLayout center;

  @NonNull
  public final ConstraintLayout control;

  @NonNull
  public final ConstraintLayout play;

  @NonNull
  public final IntervalProgressBar intervalProgressBar;

  @NonNull
  public final ImageView actionNext;

  @NonNull
  public final ImageView actionPrevious;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView centerIndicator;

  /**
   * Bound from the id iv_play; the field name does not follow the id.
   */
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playMenu;

  @NonNull
  public final ImageView playMenuTips;

  @NonNull
  public final AttributeView playMenuTipsAnim;

  @NonNull
  public final ImageView playMusic;

  /**
   * Bound from the id pb_center.
   */
  @NonNull
  public final ProgressBar centerProgress;

  @NonNull
  public final TextView actName;

  @NonNull
  public final AttributeTextView actPosition;

  @NonNull
  public final TextView remainTime;

  /**
   * Bound from tv_test_download_progress; like every other field, bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final TextView testDownloadProgress;

  @NonNull
  public final TextView testPlayType;

  public ViewSessionControlBinding(@NonNull View rootView, @NonNull ConstraintLayout actInfo,
      @NonNull AttributeConstraintLayout center, @NonNull ConstraintLayout control,
      @NonNull ConstraintLayout play, @NonNull IntervalProgressBar intervalProgressBar,
      @NonNull ImageView actionNext, @NonNull ImageView actionPrevious, @NonNull ImageView back,
      @NonNull ImageView centerIndicator, @NonNull ImageView playButton,
      @NonNull ImageView playMenu, @NonNull ImageView playMenuTips,
      @NonNull AttributeView playMenuTipsAnim, @NonNull ImageView playMusic,
      @NonNull ProgressBar centerProgress, @NonNull TextView actName,
      @NonNull AttributeTextView actPosition, @NonNull TextView remainTime,
      @NonNull TextView testDownloadProgress, @NonNull TextView testPlayType) {
    this.rootView = rootView;
    this.actInfo = actInfo;
    this.center = center;
    this.control = control;
    this.play = play;
    this.intervalProgressBar = intervalProgressBar;
    this.actionNext = actionNext;
    this.actionPrevious = actionPrevious;
    this.back = back;
    this.centerIndicator = centerIndicator;
    this.playButton = playButton;
    this.playMenu = playMenu;
    this.playMenuTips = playMenuTips;
    this.playMenuTipsAnim = playMenuTipsAnim;
    this.playMusic = playMusic;
    this.centerProgress = centerProgress;
    this.actName = actName;
    this.actPosition = actPosition;
    this.remainTime = remainTime;
    this.testDownloadProgress = testDownloadProgress;
    this.testPlayType = testPlayType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionControlBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // Leaving this labeled block by break is the only route to the error below; the return at its
    // end is the only exit when all twenty views exist.
    missingId: {
      id = R.id.cl_act_info;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout actInfo = ViewBindings.findChildViewById(rootView, id);
      if (actInfo == null) {
        break missingId;
      }

      id = R.id.cl_center;
      AttributeConstraintLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.cl_control;
      ConstraintLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.cl_play;
      ConstraintLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.interval_progress_bar;
      IntervalProgressBar intervalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (intervalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_action_next;
      ImageView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.iv_action_previous;
      ImageView actionPrevious = ViewBindings.findChildViewById(rootView, id);
      if (actionPrevious == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_center_indicator;
      ImageView centerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (centerIndicator == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_play_menu;
      ImageView playMenu = ViewBindings.findChildViewById(rootView, id);
      if (playMenu == null) {
        break missingId;
      }

      id = R.id.iv_play_menu_tips;
      ImageView playMenuTips = ViewBindings.findChildViewById(rootView, id);
      if (playMenuTips == null) {
        break missingId;
      }

      id = R.id.iv_play_menu_tips_anim;
      AttributeView playMenuTipsAnim = ViewBindings.findChildViewById(rootView, id);
      if (playMenuTipsAnim == null) {
        break missingId;
      }

      id = R.id.iv_play_music;
      ImageView playMusic = ViewBindings.findChildViewById(rootView, id);
      if (playMusic == null) {
        break missingId;
      }

      id = R.id.pb_center;
      ProgressBar centerProgress = ViewBindings.findChildViewById(rootView, id);
      if (centerProgress == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView actName = ViewBindings.findChildViewById(rootView, id);
      if (actName == null) {
        break missingId;
      }

      id = R.id.tv_act_position;
      AttributeTextView actPosition = ViewBindings.findChildViewById(rootView, id);
      if (actPosition == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.tv_test_download_progress;
      TextView testDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (testDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_test_play_type;
      TextView testPlayType = ViewBindings.findChildViewById(rootView, id);
      if (testPlayType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. A swap between two ImageViews
      // or two TextViews compiles and silently binds the wrong view.
      return new ViewSessionControlBinding(rootView, actInfo, center, control, play,
          intervalProgressBar, actionNext, actionPrevious, back, centerIndicator, playButton,
          playMenu, playMenuTips, playMenuTipsAnim, playMusic, centerProgress, actName,
          actPosition, remainTime, testDownloadProgress, testPlayType);
    }
    // Example: if iv_back is absent, the first seven lookups succeed and id holds R.id.iv_back at
    // the break. getResourceName then yields a package:id/iv_back style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching some other exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
