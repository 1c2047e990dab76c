/*
 * Binds the view_perfect_target_ab_info_physical_problem layout. It has four options named for low
 * back pain, physical fatigue, scoliosis and shoulder-neck discomfort, each an
 * AttributeConstraintLayout row plus an ImageView. It also has a LinearLayout option container, a
 * back image, a progress bar, a Button held in tvNextStep, and a title. Both inflate overloads end
 * in bind, which finds the thirteen children by id in a fixed order and passes them to the
 * constructor. The first missing id stops the lookups and is reported by name in a
 * NullPointerException. No state is kept beyond these final references.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class ViewPerfectTargetAbInfoPhysicalProblemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOptionLowBackPain;

  @NonNull
  public final ImageView ivOptionPhysicalFatigue;

  @NonNull
  public final ImageView ivOptionScoliosis;

  @NonNull
  public final ImageView ivOptionShoulderNeckDiscomfort;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final LinearLayout llOptionContainer;

  /**
   * These four option rows are typed AttributeConstraintLayout, so the views under the ll_option_*
   * ids must be that class for the typed assignments in bind to succeed.
   */
  @NonNull
  public final AttributeConstraintLayout llOptionLowBackPain;

  @NonNull
  public final AttributeConstraintLayout llOptionPhysicalFatigue;

  @NonNull
  public final AttributeConstraintLayout llOptionScoliosis;

  @NonNull
  public final AttributeConstraintLayout llOptionShoulderNeckDiscomfort;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  /**
   * Typed Button; because Button extends TextView, text calls still work, but the view under
   * tv_next_step must be a Button or bind throws ClassCastException.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nine child parameters come in same-typed runs, five ImageViews and then four
   * AttributeConstraintLayouts, so bind must pass the arguments in exactly this order; a
   * reordering compiles and attaches an option's image or row to the wrong field.
   */
  public ViewPerfectTargetAbInfoPhysicalProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOptionLowBackPain, @NonNull ImageView ivOptionPhysicalFatigue,
      @NonNull ImageView ivOptionScoliosis, @NonNull ImageView ivOptionShoulderNeckDiscomfort,
      @NonNull ImageView ivPreStep, @NonNull LinearLayout llOptionContainer,
      @NonNull AttributeConstraintLayout llOptionLowBackPain,
      @NonNull AttributeConstraintLayout llOptionPhysicalFatigue,
      @NonNull AttributeConstraintLayout llOptionScoliosis,
      @NonNull AttributeConstraintLayout llOptionShoulderNeckDiscomfort,
      @NonNull Ob6ProgressBar pbOb6, @NonNull Button tvNextStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOptionLowBackPain = ivOptionLowBackPain;
    this.ivOptionPhysicalFatigue = ivOptionPhysicalFatigue;
    this.ivOptionScoliosis = ivOptionScoliosis;
    this.ivOptionShoulderNeckDiscomfort = ivOptionShoulderNeckDiscomfort;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.llOptionLowBackPain = llOptionLowBackPain;
    this.llOptionPhysicalFatigue = llOptionPhysicalFatigue;
    this.llOptionScoliosis = llOptionScoliosis;
    this.llOptionShoulderNeckDiscomfort = llOptionShoulderNeckDiscomfort;
    this.pbOb6 = pbOb6;
    this.tvNextStep = tvNextStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPhysicalProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPhysicalProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens on the next lines so that
    // bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_physical_problem, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree missing ll_option_scoliosis passes the first eight lookups and stops on that
   * id, which the message then names; the progress bar, button and title are never looked up.
   */
  @NonNull
  public static ViewPerfectTargetAbInfoPhysicalProblemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_option_low_back_pain;
      // Each generic lookup casts at its assignment, so a wrong view class throws
      // ClassCastException here instead of reaching the missing-id report.
      ImageView ivOptionLowBackPain = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionLowBackPain == null) {
        break missingId;
      }

      id = R.id.iv_option_physical_fatigue;
      ImageView ivOptionPhysicalFatigue = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPhysicalFatigue == null) {
        break missingId;
      }

      id = R.id.iv_option_scoliosis;
      ImageView ivOptionScoliosis = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionScoliosis == null) {
        break missingId;
      }

      id = R.id.iv_option_shoulder_neck_discomfort;
      ImageView ivOptionShoulderNeckDiscomfort = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionShoulderNeckDiscomfort == null) {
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

      id = R.id.ll_option_low_back_pain;
      AttributeConstraintLayout llOptionLowBackPain = ViewBindings.findChildViewById(rootView, id);
      if (llOptionLowBackPain == null) {
        break missingId;
      }

      id = R.id.ll_option_physical_fatigue;
      AttributeConstraintLayout llOptionPhysicalFatigue = ViewBindings.findChildViewById(rootView, id);
      if (llOptionPhysicalFatigue == null) {
        break missingId;
      }

      id = R.id.ll_option_scoliosis;
      AttributeConstraintLayout llOptionScoliosis = ViewBindings.findChildViewById(rootView, id);
      if (llOptionScoliosis == null) {
        break missingId;
      }

      id = R.id.ll_option_shoulder_neck_discomfort;
      AttributeConstraintLayout llOptionShoulderNeckDiscomfort = ViewBindings.findChildViewById(rootView, id);
      if (llOptionShoulderNeckDiscomfort == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
      if (pbOb6 == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      Button tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout is reported only after all
      // thirteen children have been found.
      return new ViewPerfectTargetAbInfoPhysicalProblemBinding((ConstraintLayout) rootView,
          ivOptionLowBackPain, ivOptionPhysicalFatigue, ivOptionScoliosis,
          ivOptionShoulderNeckDiscomfort, ivPreStep, llOptionContainer, llOptionLowBackPain,
          llOptionPhysicalFatigue, llOptionScoliosis, llOptionShoulderNeckDiscomfort, pbOb6,
          tvNextStep, tvTitle);
    }
    // Converts the id of the first failed lookup into its resource name so the error identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
