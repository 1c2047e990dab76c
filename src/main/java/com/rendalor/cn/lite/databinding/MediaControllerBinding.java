/*
 * Binds a FrameLayout-rooted layout holding a CheckBox, two ConstraintLayout bars, a constraint
 * Group, an ImageView, a TimeSeekBar, a TextView and an AttributeView. bind resolves the eight IDs
 * in a fixed order and throws a NullPointerException naming the first absent one. Only when all
 * are found does it cast the root and call the constructor, which stores each reference unchanged.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.TimeSeekBar;
import com.rendalor.ui.widget.AttributeView;

public final class MediaControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final ConstraintLayout clBottomBar;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility and elevation changes to
   * the views it references, so one change to this field affects several views.
   */
  @NonNull
  public final Group clBottomGroup;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TimeSeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final AttributeView viewBottom;

  public MediaControllerBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull ConstraintLayout clBottomBar, @NonNull Group clBottomGroup,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack,
      @NonNull TimeSeekBar sbProgress, @NonNull TextView tvCurrentName,
      @NonNull AttributeView viewBottom) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.clBottomBar = clBottomBar;
    this.clBottomGroup = clBottomGroup;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.sbProgress = sbProgress;
    this.tvCurrentName = tvCurrentName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_bottom_group;
      // Group is a View subclass, so it is found by ID like the others. A missing cl_bottom_group
      // stops binding just as a missing widget would.
      Group clBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (clBottomGroup == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      // The result is cast to TimeSeekBar, so this ID must belong to that class or the assignment
      // throws ClassCastException.
      TimeSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      AttributeView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root class fails the cast here, after all eight
      // child lookups have already passed.
      return new MediaControllerBinding((FrameLayout) rootView, cbPlay, clBottomBar, clBottomGroup,
          clTopBar, ivBack, sbProgress, tvCurrentName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
