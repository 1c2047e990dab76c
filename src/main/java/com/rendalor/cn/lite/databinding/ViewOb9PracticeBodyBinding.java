/*
 * Binds one inflated layout to typed fields so that callers reach its fifteen child views without
 * doing their own lookups. Both inflate overloads funnel into bind. bind finds each child by id
 * among the root's descendants and stops at the first one missing, throwing with that id's
 * resource name. Otherwise it casts the root and hands every view to the constructor. The binding
 * holds only final references into the inflated tree and keeps no other state.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewOb9PracticeBodyBinding implements ViewBinding {
  /**
   * Typed as AttributeConstraintLayout because bind casts the root to that class; getRoot hands
   * back this same reference.
   */
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivBreast;

  @NonNull
  public final ImageView ivHumanBody;

  @NonNull
  public final ImageView ivLeg;

  @NonNull
  public final ImageView ivUpperLimb;

  @NonNull
  public final ImageView ivWaist;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  @NonNull
  public final Ob9TitleBar ob9TitleBar;

  @NonNull
  public final AttributeTextView tvBody;

  @NonNull
  public final AttributeTextView tvBreast;

  @NonNull
  public final AttributeTextView tvLeg;

  @NonNull
  public final AttributeTextView tvNext;

  @NonNull
  public final AttributeTextView tvUpperLimb;

  @NonNull
  public final AttributeTextView tvWaist;

  @NonNull
  public final ConstraintLayout viewContainer2;

  /**
   * Stores the views exactly as given and checks nothing; only bind guarantees that each is
   * non-null, so a direct caller takes on that duty.
   */
  public ViewOb9PracticeBodyBinding(@NonNull AttributeConstraintLayout rootView,
                                    @NonNull ImageView ivBody, @NonNull ImageView ivBreast,
                                    @NonNull ImageView ivHumanBody, @NonNull ImageView ivLeg,
                                    @NonNull ImageView ivUpperLimb, @NonNull ImageView ivWaist,
                                    @NonNull Ob9TitleView ob9TitleView,
                                    @NonNull Ob9TitleBar ob9TitleBar,
                                    @NonNull AttributeTextView tvBody,
                                    @NonNull AttributeTextView tvBreast,
                                    @NonNull AttributeTextView tvLeg,
                                    @NonNull AttributeTextView tvNext,
                                    @NonNull AttributeTextView tvUpperLimb,
                                    @NonNull AttributeTextView tvWaist,
                                    @NonNull ConstraintLayout viewContainer2) {
    this.rootView = rootView;
    this.ivBody = ivBody;
    this.ivBreast = ivBreast;
    this.ivHumanBody = ivHumanBody;
    this.ivLeg = ivLeg;
    this.ivUpperLimb = ivUpperLimb;
    this.ivWaist = ivWaist;
    this.ob9TitleView = ob9TitleView;
    this.ob9TitleBar = ob9TitleBar;
    this.tvBody = tvBody;
    this.tvBreast = tvBreast;
    this.tvLeg = tvLeg;
    this.tvNext = tvNext;
    this.tvUpperLimb = tvUpperLimb;
    this.tvWaist = tvWaist;
    this.viewContainer2 = viewContainer2;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is built without a parent's layout params and
   * is left for the caller to add somewhere.
   */
  @NonNull
  public static ViewOb9PracticeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced in addView
   * below.
   */
  @NonNull
  public static ViewOb9PracticeBodyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and done by hand afterwards, because the inflater would
    // otherwise return the parent instead of the new root, and bind needs the root; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_ob9_practice_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is assigned to a typed local, so a child whose id exists but whose class
   * differs fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewOb9PracticeBodyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search so that, when a search comes back null, the break leaves it
      // holding the id of the view that was not found.
      id = R.id.iv_body;
      ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      // For example, if iv_body is found but iv_breast is not, id is still R.id.iv_breast at the
      // break, the message names iv_breast and no later lookup runs.
      id = R.id.iv_breast;
      ImageView ivBreast = ViewBindings.findChildViewById(rootView, id);
      if (ivBreast == null) {
        break missingId;
      }

      id = R.id.iv_human_body;
      ImageView ivHumanBody = ViewBindings.findChildViewById(rootView, id);
      if (ivHumanBody == null) {
        break missingId;
      }

      id = R.id.iv_leg;
      ImageView ivLeg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeg == null) {
        break missingId;
      }

      id = R.id.iv_upper_limb;
      ImageView ivUpperLimb = ViewBindings.findChildViewById(rootView, id);
      if (ivUpperLimb == null) {
        break missingId;
      }

      id = R.id.iv_waist;
      ImageView ivWaist = ViewBindings.findChildViewById(rootView, id);
      if (ivWaist == null) {
        break missingId;
      }

      id = R.id.ob_9_title_view;
      Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleView == null) {
        break missingId;
      }

      // The id searched is ob_title_bar, which does not match the ob9TitleBar field name, so the
      // field cannot be traced to its id by name alone.
      id = R.id.ob_title_bar;
      Ob9TitleBar ob9TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleBar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      AttributeTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_breast;
      AttributeTextView tvBreast = ViewBindings.findChildViewById(rootView, id);
      if (tvBreast == null) {
        break missingId;
      }

      id = R.id.tv_leg;
      AttributeTextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AttributeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_upper_limb;
      AttributeTextView tvUpperLimb = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperLimb == null) {
        break missingId;
      }

      id = R.id.tv_waist;
      AttributeTextView tvWaist = ViewBindings.findChildViewById(rootView, id);
      if (tvWaist == null) {
        break missingId;
      }

      id = R.id.view_container2;
      ConstraintLayout viewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer2 == null) {
        break missingId;
      }

      // The cast runs only once all fifteen children are found; a root of another class throws
      // ClassCastException here instead.
      return new ViewOb9PracticeBodyBinding((AttributeConstraintLayout) rootView, ivBody, ivBreast,
          ivHumanBody, ivLeg, ivUpperLimb, ivWaist, ob9TitleView, ob9TitleBar, tvBody, tvBreast,
          tvLeg, tvNext, tvUpperLimb, tvWaist, viewContainer2);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
