/*
 * Binds the view_perfect_target_ab_info_plank_support layout to final fields: four
 * AttributeTextView choices (within 30, 30 to 60, more than 60, almost impossible), an image, a
 * back image, a LinearLayout option container, a progress bar and a title. Each inflate overload
 * creates the tree and hands it to bind. bind finds the nine children by id in declaration order
 * and builds the object, throwing a NullPointerException with the resource name of the first id it
 * misses.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Ob6ProgressBar;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewPerfectTargetAbInfoPlankSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPracticeTime;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  /**
   * The id is tv_option_30_60 while the field spells out 30To60; each id is paired with its field
   * only by the assignments in bind.
   */
  @NonNull
  public final AttributeTextView tvOption30To60;

  @NonNull
  public final AttributeTextView tvOptionAlmostImpossible;

  @NonNull
  public final AttributeTextView tvOptionMoreThan60;

  @NonNull
  public final AttributeTextView tvOptionWithin30;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four choices share a type and arrive as consecutive parameters (30 to 60, almost
   * impossible, more than 60, within 30), so bind must pass them in this order; a swap compiles
   * and binds the wrong choice.
   */
  public ViewPerfectTargetAbInfoPlankSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPracticeTime, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull AttributeTextView tvOption30To60, @NonNull AttributeTextView tvOptionAlmostImpossible,
      @NonNull AttributeTextView tvOptionMoreThan60, @NonNull AttributeTextView tvOptionWithin30,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPracticeTime = ivPracticeTime;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvOption30To60 = tvOption30To60;
    this.tvOptionAlmostImpossible = tvOptionAlmostImpossible;
    this.tvOptionMoreThan60 = tvOptionMoreThan60;
    this.tvOptionWithin30 = tvOptionWithin30;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPlankSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPlankSupportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_plank_support, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree without tv_option_more_than_60 gets through six lookups, stops with id holding
   * that resource, and reports it; tv_option_within_30 and tv_title are not checked.
   */
  @NonNull
  public static ViewPerfectTargetAbInfoPlankSupportBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_practice_time;
      // The generic lookup casts at this assignment, so a view with this id but another class
      // throws ClassCastException rather than counting as missing.
      ImageView ivPracticeTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeTime == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView ivPreStep = ViewBindings.findChildViewById(rootView, id);
      if (ivPreStep == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayout llOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionContainer == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
      if (pbOb6 == null) {
        break missingId;
      }

      id = R.id.tv_option_30_60;
      AttributeTextView tvOption30To60 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption30To60 == null) {
        break missingId;
      }

      id = R.id.tv_option_almost_impossible;
      AttributeTextView tvOptionAlmostImpossible = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAlmostImpossible == null) {
        break missingId;
      }

      id = R.id.tv_option_more_than_60;
      AttributeTextView tvOptionMoreThan60 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMoreThan60 == null) {
        break missingId;
      }

      id = R.id.tv_option_within_30;
      AttributeTextView tvOptionWithin30 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionWithin30 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine children resolve, so a root of the wrong type fails
      // here last.
      return new ViewPerfectTargetAbInfoPlankSupportBinding((ConstraintLayout) rootView,
          ivPracticeTime, ivPreStep, llOptionContainer, pbOb6, tvOption30To60,
          tvOptionAlmostImpossible, tvOptionMoreThan60, tvOptionWithin30, tvTitle);
    }
    // Turns the remaining id into its package:type/entry name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
