/*
 * Gives typed access to the sixteen children of one inflated layout. The inflate overloads hand
 * the new root to bind, which looks up each child by id among the root's descendants. bind stops
 * at the first missing child and throws with its resource name. Otherwise it casts the root to
 * AttributeConstraintLayout and passes all views to the constructor. The binding keeps only final
 * references into the view tree and does nothing beyond those lookups.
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
import com.rendalor.cn.widget.ScaleView.HorizontalScaleScrollView;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ViewOb9TargetWeightBinding implements ViewBinding {
  /**
   * Holds the root as cast in bind; getRoot returns this reference.
   */
  @NonNull
  public final AttributeConstraintLayout rootView;

  /**
   * Shares its class with the root but is a separate descendant, since bind's lookups search below
   * the root and never match the root itself.
   */
  @NonNull
  public final AttributeConstraintLayout clTarget;

  @NonNull
  public final HorizontalScaleScrollView horRuler;

  @NonNull
  public final ImageView ivGoodTag;

  @NonNull
  public final ImageView ivTargetTag;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  /**
   * Filled from the id ob_title_bar, not one named after this field.
   */
  @NonNull
  public final Ob9TitleBar ob9TitleBar;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvCurrentWeightNum;

  @NonNull
  public final AttributeTextView tvSelectorNext;

  @NonNull
  public final TextView tvTargetDes;

  @NonNull
  public final TextView tvTargetEncourage;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final ConstraintLayout viewContainer2;

  @NonNull
  public final AttributeView viewFg1;

  @NonNull
  public final AttributeView viewFg2;

  /**
   * Assigns each view unchecked; only bind guarantees none is null, so a caller using this
   * directly must ensure that itself.
   */
  public ViewOb9TargetWeightBinding(@NonNull AttributeConstraintLayout rootView,
                                    @NonNull AttributeConstraintLayout clTarget,
                                    @NonNull HorizontalScaleScrollView horRuler,
                                    @NonNull ImageView ivGoodTag, @NonNull ImageView ivTargetTag,
                                    @NonNull Ob9TitleView ob9TitleView,
                                    @NonNull Ob9TitleBar ob9TitleBar,
                                    @NonNull TextView tvCurrentWeight,
                                    @NonNull TextView tvCurrentWeightNum,
                                    @NonNull AttributeTextView tvSelectorNext,
                                    @NonNull TextView tvTargetDes,
                                    @NonNull TextView tvTargetEncourage,
                                    @NonNull TextView tvTargetTitle, @NonNull TextView tvWeightUnit,
                                    @NonNull ConstraintLayout viewContainer2,
                                    @NonNull AttributeView viewFg1, @NonNull AttributeView viewFg2) {
    this.rootView = rootView;
    this.clTarget = clTarget;
    this.horRuler = horRuler;
    this.ivGoodTag = ivGoodTag;
    this.ivTargetTag = ivTargetTag;
    this.ob9TitleView = ob9TitleView;
    this.ob9TitleBar = ob9TitleBar;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvCurrentWeightNum = tvCurrentWeightNum;
    this.tvSelectorNext = tvSelectorNext;
    this.tvTargetDes = tvTargetDes;
    this.tvTargetEncourage = tvTargetEncourage;
    this.tvTargetTitle = tvTargetTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.viewContainer2 = viewContainer2;
    this.viewFg1 = viewFg1;
    this.viewFg2 = viewFg2;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is left detached.
   */
  @NonNull
  public static ViewOb9TargetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView, so a parent is required in
   * that case.
   */
  @NonNull
  public static ViewOb9TargetWeightBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; with attach true it
    // would return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.view_ob9_target_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result is assigned to a typed local, so an id that exists but names a view of another
   * class fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public static ViewOb9TargetWeightBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id changes before every search, so whatever it holds at a break is the view that came back
      // null.
      id = R.id.cl_target;
      AttributeConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      // For example, if cl_target is present but hor_ruler is not, the break leaves id as
      // R.id.hor_ruler, the exception names hor_ruler and the fourteen later lookups are skipped.
      id = R.id.hor_ruler;
      HorizontalScaleScrollView horRuler = ViewBindings.findChildViewById(rootView, id);
      if (horRuler == null) {
        break missingId;
      }

      id = R.id.iv_good_tag;
      ImageView ivGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodTag == null) {
        break missingId;
      }

      id = R.id.iv_target_tag;
      ImageView ivTargetTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetTag == null) {
        break missingId;
      }

      id = R.id.ob_9_title_view;
      Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar ob9TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_weight;
      TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeight == null) {
        break missingId;
      }

      id = R.id.tv_current_weight_num;
      TextView tvCurrentWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeightNum == null) {
        break missingId;
      }

      // tv_selector_next is the only text child looked up as AttributeTextView; the other text
      // children are plain TextView.
      id = R.id.tv_selector_next;
      AttributeTextView tvSelectorNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorNext == null) {
        break missingId;
      }

      id = R.id.tv_target_des;
      TextView tvTargetDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDes == null) {
        break missingId;
      }

      id = R.id.tv_target_encourage;
      TextView tvTargetEncourage = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetEncourage == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.view_container2;
      ConstraintLayout viewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer2 == null) {
        break missingId;
      }

      // The last two lookups expect AttributeView, so those ids must be on views of that class.
      id = R.id.view_fg1;
      AttributeView viewFg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFg1 == null) {
        break missingId;
      }

      id = R.id.view_fg2;
      AttributeView viewFg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFg2 == null) {
        break missingId;
      }

      // Runs only when all sixteen children were found; the root cast can still throw
      // ClassCastException if its class differs.
      return new ViewOb9TargetWeightBinding((AttributeConstraintLayout) rootView, clTarget,
          horRuler, ivGoodTag, ivTargetTag, ob9TitleView, ob9TitleBar, tvCurrentWeight,
          tvCurrentWeightNum, tvSelectorNext, tvTargetDes, tvTargetEncourage, tvTargetTitle,
          tvWeightUnit, viewContainer2, viewFg1, viewFg2);
    }
    // getResourceName converts the leftover numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
