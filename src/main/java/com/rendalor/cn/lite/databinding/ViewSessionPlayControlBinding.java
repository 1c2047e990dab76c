/*
 * Binds a play-control layout whose root is a ConstraintLayout. bind looks up seventeen required
 * children by id, takes the root itself as the content view, and either returns a binding holding
 * all of them or throws on the first missing one. The root is stored twice, as rootView and as
 * content, so both fields refer to the same object that getRoot returns.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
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

public final class ViewSessionPlayControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from cb_play as a CheckBox, so callers get the compound-button API such as isChecked and
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final ConstraintLayout clActInfo;

  @NonNull
  public final AttributeConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clControl;

  /**
   * Never looked up by id: bind sets it to the root itself, so it is the same object as rootView
   * and getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final IntervalProgressBar intervalProgressBar;

  @NonNull
  public final ImageView ivActionNext;

  @NonNull
  public final ImageView ivActionPrevious;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterIndicator;

  @NonNull
  public final ImageView ivPlayMenu;

  @NonNull
  public final ImageView ivPlayMenuTips;

  @NonNull
  public final AttributeView ivPlayMenuTipsAnim;

  @NonNull
  public final ImageView ivPlayMusic;

  @NonNull
  public final ProgressBar pbCenter;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final AttributeTextView tvActPosition;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Stores every argument without checks. rootView, clActInfo, clControl and content are all
   * ConstraintLayout, and seven parameters are ImageView, so arguments in the wrong order compile
   * silently. bind passes the same root for rootView and content.
   */
  public ViewSessionPlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPlay, @NonNull ConstraintLayout clActInfo,
      @NonNull AttributeConstraintLayout clCenter, @NonNull ConstraintLayout clControl,
      @NonNull ConstraintLayout content, @NonNull IntervalProgressBar intervalProgressBar,
      @NonNull ImageView ivActionNext, @NonNull ImageView ivActionPrevious,
      @NonNull ImageView ivBack, @NonNull ImageView ivCenterIndicator,
      @NonNull ImageView ivPlayMenu, @NonNull ImageView ivPlayMenuTips,
      @NonNull AttributeView ivPlayMenuTipsAnim, @NonNull ImageView ivPlayMusic,
      @NonNull ProgressBar pbCenter, @NonNull TextView tvActName,
      @NonNull AttributeTextView tvActPosition, @NonNull TextView tvRemainTime) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.clActInfo = clActInfo;
    this.clCenter = clCenter;
    this.clControl = clControl;
    this.content = content;
    this.intervalProgressBar = intervalProgressBar;
    this.ivActionNext = ivActionNext;
    this.ivActionPrevious = ivActionPrevious;
    this.ivBack = ivBack;
    this.ivCenterIndicator = ivCenterIndicator;
    this.ivPlayMenu = ivPlayMenu;
    this.ivPlayMenuTips = ivPlayMenuTips;
    this.ivPlayMenuTipsAnim = ivPlayMenuTipsAnim;
    this.ivPlayMusic = ivPlayMusic;
    this.pbCenter = pbCenter;
    this.tvActName = tvActName;
    this.tvActPosition = tvActPosition;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionPlayControlBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // break leaves this block only for a missing child; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.cl_act_info;
      ConstraintLayout clActInfo = ViewBindings.findChildViewById(rootView, id);
      if (clActInfo == null) {
        break missingId;
      }

      id = R.id.cl_center;
      AttributeConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.cl_control;
      ConstraintLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      // This cast runs only after cb_play and the three layout lookups succeed. If one of those is
      // missing, the missing-view error wins; otherwise a root that is not a ConstraintLayout
      // throws ClassCastException here. content is the root itself, so it can never be missing and
      // needs no null check.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.interval_progress_bar;
      IntervalProgressBar intervalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (intervalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_action_next;
      ImageView ivActionNext = ViewBindings.findChildViewById(rootView, id);
      if (ivActionNext == null) {
        break missingId;
      }

      id = R.id.iv_action_previous;
      ImageView ivActionPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPrevious == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_indicator;
      ImageView ivCenterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIndicator == null) {
        break missingId;
      }

      id = R.id.iv_play_menu;
      ImageView ivPlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMenu == null) {
        break missingId;
      }

      id = R.id.iv_play_menu_tips;
      ImageView ivPlayMenuTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMenuTips == null) {
        break missingId;
      }

      id = R.id.iv_play_menu_tips_anim;
      AttributeView ivPlayMenuTipsAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMenuTipsAnim == null) {
        break missingId;
      }

      id = R.id.iv_play_music;
      ImageView ivPlayMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMusic == null) {
        break missingId;
      }

      id = R.id.pb_center;
      ProgressBar pbCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbCenter == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_position;
      AttributeTextView tvActPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvActPosition == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // (ConstraintLayout) rootView repeats the cast already done for content, so the first and
      // sixth arguments are the same object.
      return new ViewSessionPlayControlBinding((ConstraintLayout) rootView, cbPlay, clActInfo,
          clCenter, clControl, content, intervalProgressBar, ivActionNext, ivActionPrevious, ivBack,
          ivCenterIndicator, ivPlayMenu, ivPlayMenuTips, ivPlayMenuTipsAnim, ivPlayMusic, pbCenter,
          tvActName, tvActPosition, tvRemainTime);
    }
    // Example: if tv_act_name is missing, the fourteen lookups before it succeed (content is not a
    // lookup) and id holds R.id.tv_act_name at the break. The message then carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a checked exception, so it
    // propagates unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
