/*
 * Holds typed references to twelve child views of the view_perfect_target_ab_info_improve_skill
 * layout: four AttributeConstraintLayout options, five ImageViews, one LinearLayout container, a
 * progress bar and a title. inflate creates the view tree and hands it to bind, which resolves
 * every child by ID and throws on the first absent one. Because the constructor runs only after
 * all lookups succeed, a constructed instance has no null fields.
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
import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class ViewPerfectTargetAbInfoImproveSkillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceForceImage;

  @NonNull
  public final ImageView complexSkillsImage;

  @NonNull
  public final ImageView flexibilityImage;

  @NonNull
  public final ImageView muscleEnduranceImage;

  @NonNull
  public final ImageView previousStepImage;

  @NonNull
  public final AttributeConstraintLayout balanceForceOption;

  @NonNull
  public final AttributeConstraintLayout complexSkillsOption;

  /**
   * Filled from the constructor parameter optionContainer; it is the only plain LinearLayout here,
   * while the four option fields are AttributeConstraintLayout.
   */
  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final AttributeConstraintLayout flexibilityOption;

  @NonNull
  public final AttributeConstraintLayout muscleEnduranceOption;

  @NonNull
  public final Ob6ProgressBar progressBarOb6;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the same order bind passes them; several share a type (five ImageView,
   * four AttributeConstraintLayout), so swapped arguments would still compile, and a direct caller
   * must keep the order right.
   */
  public ViewPerfectTargetAbInfoImproveSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceForceImage, @NonNull ImageView complexSkillsImage,
      @NonNull ImageView flexibilityImage, @NonNull ImageView muscleEnduranceImage,
      @NonNull ImageView previousStepImage, @NonNull AttributeConstraintLayout balanceForceOption,
      @NonNull AttributeConstraintLayout complexSkillsOption, @NonNull LinearLayout optionContainer,
      @NonNull AttributeConstraintLayout flexibilityOption,
      @NonNull AttributeConstraintLayout muscleEnduranceOption,
      @NonNull Ob6ProgressBar progressBarOb6, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.balanceForceImage = balanceForceImage;
    this.complexSkillsImage = complexSkillsImage;
    this.flexibilityImage = flexibilityImage;
    this.muscleEnduranceImage = muscleEnduranceImage;
    this.previousStepImage = previousStepImage;
    this.balanceForceOption = balanceForceOption;
    this.complexSkillsOption = complexSkillsOption;
    this.llOptionContainer = optionContainer;
    this.flexibilityOption = flexibilityOption;
    this.muscleEnduranceOption = muscleEnduranceOption;
    this.progressBarOb6 = progressBarOb6;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoImproveSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoImproveSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_improve_skill, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoImproveSkillBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block serving as the shared exit for any missing view; after a break, id still holds
    // the ID that was not found.
    missingId: {
      // Lookups run in alphabetical order of ID name, not field order, which is why
      // ll_option_container is checked between the complex-skills and flexibility options.
      id = R.id.iv_option_balance_force;
      ImageView balanceForceImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceForceImage == null) {
        break missingId;
      }

      id = R.id.iv_option_complex_skills;
      ImageView complexSkillsImage = ViewBindings.findChildViewById(rootView, id);
      if (complexSkillsImage == null) {
        break missingId;
      }

      id = R.id.iv_option_flexibility;
      ImageView flexibilityImage = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityImage == null) {
        break missingId;
      }

      id = R.id.iv_option_muscle_endurance;
      ImageView muscleEnduranceImage = ViewBindings.findChildViewById(rootView, id);
      if (muscleEnduranceImage == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView previousStepImage = ViewBindings.findChildViewById(rootView, id);
      if (previousStepImage == null) {
        break missingId;
      }

      id = R.id.ll_option_balance_force;
      // The four option layouts are found under ll_option_ IDs, while their ImageViews above use
      // iv_option_ IDs.
      AttributeConstraintLayout balanceForceOption = ViewBindings.findChildViewById(rootView, id);
      if (balanceForceOption == null) {
        break missingId;
      }

      id = R.id.ll_option_complex_skills;
      AttributeConstraintLayout complexSkillsOption = ViewBindings.findChildViewById(rootView, id);
      if (complexSkillsOption == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.ll_option_flexibility;
      AttributeConstraintLayout flexibilityOption = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityOption == null) {
        break missingId;
      }

      id = R.id.ll_option_muscle_endurance;
      AttributeConstraintLayout muscleEnduranceOption = ViewBindings.findChildViewById(rootView, id);
      if (muscleEnduranceOption == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar progressBarOb6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOb6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ViewPerfectTargetAbInfoImproveSkillBinding((ConstraintLayout) rootView,
          balanceForceImage, complexSkillsImage, flexibilityImage, muscleEnduranceImage,
          previousStepImage, balanceForceOption, complexSkillsOption, optionContainer,
          flexibilityOption, muscleEnduranceOption, progressBarOb6, titleText);
    }
    // id names the first absent view in lookup order; for example, if iv_pre_step is missing, the
    // message names it even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so no partly bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
