/*
 * Wraps the view tree of layout view_ob9_body_target_new and keeps typed references to fourteen
 * required children plus the root. Both inflate overloads delegate to bind, which can also bind a
 * view already inflated from that layout. bind looks each child up by ID in a fixed order and
 * passes them all to the constructor in one call. The first ID not found ends binding with a
 * NullPointerException carrying that ID's resource name. No nested binding is built here, so every
 * field is a direct view reference into the root's tree.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9SelectBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9BodyTargetNewBinding implements ViewBinding {

  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemind;

  /**
   * This has the same class as the root, so the type alone does not tell them apart; it is found
   * by the ID ll_remind below the root.
   */
  @NonNull
  public final AttributeConstraintLayout llRemind;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final SimpleDraweeView sdvCurrent;

  @NonNull
  public final SimpleDraweeView sdvTarget;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvBodyFatRateNum;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindHint;

  @NonNull
  public final AttributeTextView tvSelectorNext;

  /**
   * viewContainer and viewContainer2 share a class, so only their IDs, view_container and
   * view_container2, tell bind which is which.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final ConstraintLayout viewContainer2;

  @NonNull
  public final Ob9SelectBar viewProgress;

  public ViewOb9BodyTargetNewBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull ImageView ivRemind, @NonNull AttributeConstraintLayout llRemind,
      @NonNull Ob9TitleView ob9TitleView, @NonNull Ob9TitleBar obTitleBar,
      @NonNull SimpleDraweeView sdvCurrent, @NonNull SimpleDraweeView sdvTarget,
      @NonNull TextView tvBodyFatRate, @NonNull TextView tvBodyFatRateNum,
      @NonNull TextView tvRemind, @NonNull TextView tvRemindHint,
      @NonNull AttributeTextView tvSelectorNext, @NonNull ConstraintLayout viewContainer,
      @NonNull ConstraintLayout viewContainer2, @NonNull Ob9SelectBar viewProgress) {
    this.rootView = rootView;
    this.ivRemind = ivRemind;
    this.llRemind = llRemind;
    this.ob9TitleView = ob9TitleView;
    this.obTitleBar = obTitleBar;
    this.sdvCurrent = sdvCurrent;
    this.sdvTarget = sdvTarget;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvBodyFatRateNum = tvBodyFatRateNum;
    this.tvRemind = tvRemind;
    this.tvRemindHint = tvRemindHint;
    this.tvSelectorNext = tvSelectorNext;
    this.viewContainer = viewContainer;
    this.viewContainer2 = viewContainer2;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9BodyTargetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, so the caller sets layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9BodyTargetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ob9_body_target_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9BodyTargetNewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the fourteen searches, so the break that leaves this block
    // keeps the failing ID. For example, if view_container2 is absent, twelve lookups pass, the
    // thirteenth breaks, and the message ends in id/view_container2. Views found before that are
    // dropped.
    missingId: {
      id = R.id.iv_remind;
      // findChildViewById searches under the root's children, not the root itself. If two
      // descendants share an ID, the one under the earlier child wins.
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      AttributeConstraintLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ob_9_title_view;
      Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.sdv_current;
      SimpleDraweeView sdvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (sdvCurrent == null) {
        break missingId;
      }

      id = R.id.sdv_target;
      SimpleDraweeView sdvTarget = ViewBindings.findChildViewById(rootView, id);
      if (sdvTarget == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate;
      // A view found by ID but of another class throws ClassCastException here instead of reaching
      // the missing-ID path.
      TextView tvBodyFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate_num;
      TextView tvBodyFatRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatRateNum == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_hint;
      TextView tvRemindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindHint == null) {
        break missingId;
      }

      id = R.id.tv_selector_next;
      AttributeTextView tvSelectorNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorNext == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_container2;
      ConstraintLayout viewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer2 == null) {
        break missingId;
      }

      id = R.id.view_progress;
      Ob9SelectBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root must be an AttributeConstraintLayout or this cast throws ClassCastException; it
      // is cast only after all fourteen children are found.
      return new ViewOb9BodyTargetNewBinding((AttributeConstraintLayout) rootView, ivRemind, llRemind,
          ob9TitleView, obTitleBar, sdvCurrent, sdvTarget, tvBodyFatRate, tvBodyFatRateNum, tvRemind,
          tvRemindHint, tvSelectorNext, viewContainer, viewContainer2, viewProgress);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
