/*
 * Binds the view_perfect_target_ab_info_hit_gound_when_standing layout to eight typed child views
 * plus its ConstraintLayout root. inflate creates the view tree and delegates to bind, which
 * resolves the children in order and builds the object only if none is missing, so every field is
 * non-null on any instance.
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

public final class ViewPerfectTargetAbInfoHitGoundWhenStandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView practiceTimeImage;

  @NonNull
  public final ImageView previousStepImage;

  /**
   * Filled from the constructor parameter optionContainer; both refer to the view with ID
   * ll_option_container.
   */
  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final Ob6ProgressBar progressBarOb6;

  /**
   * The three AttributeTextView options are looked up one after another in bind, under
   * tv_option_finger, tv_option_fingertip and tv_option_palm.
   */
  @NonNull
  public final AttributeTextView fingerOptionText;

  @NonNull
  public final AttributeTextView fingertipOptionText;

  @NonNull
  public final AttributeTextView palmOptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Plain assignment with no checks; all eight child views must already be non-null, which bind
   * ensures.
   */
  public ViewPerfectTargetAbInfoHitGoundWhenStandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView practiceTimeImage, @NonNull ImageView previousStepImage,
      @NonNull LinearLayout optionContainer, @NonNull Ob6ProgressBar progressBarOb6,
      @NonNull AttributeTextView fingerOptionText, @NonNull AttributeTextView fingertipOptionText,
      @NonNull AttributeTextView palmOptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.practiceTimeImage = practiceTimeImage;
    this.previousStepImage = previousStepImage;
    this.llOptionContainer = optionContainer;
    this.progressBarOb6 = progressBarOb6;
    this.fingerOptionText = fingerOptionText;
    this.fingertipOptionText = fingertipOptionText;
    this.palmOptionText = palmOptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHitGoundWhenStandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the resulting root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHitGoundWhenStandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind needs; attaching to the parent
    // happens separately below.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_hit_gound_when_standing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHitGoundWhenStandingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the ID that failed so the
    // code after it can name it.
    missingId: {
      id = R.id.iv_practice_time;
      // A null result means the view is absent under the root and stops binding at this step.
      ImageView practiceTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (practiceTimeImage == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView previousStepImage = ViewBindings.findChildViewById(rootView, id);
      if (previousStepImage == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar progressBarOb6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOb6 == null) {
        break missingId;
      }

      id = R.id.tv_option_finger;
      AttributeTextView fingerOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fingerOptionText == null) {
        break missingId;
      }

      id = R.id.tv_option_fingertip;
      AttributeTextView fingertipOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fingertipOptionText == null) {
        break missingId;
      }

      id = R.id.tv_option_palm;
      AttributeTextView palmOptionText = ViewBindings.findChildViewById(rootView, id);
      if (palmOptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ViewPerfectTargetAbInfoHitGoundWhenStandingBinding((ConstraintLayout) rootView,
          practiceTimeImage, previousStepImage, optionContainer, progressBarOb6, fingerOptionText,
          fingertipOptionText, palmOptionText, titleText);
    }
    // id is the first absent ID in lookup order; for example tv_option_palm if the finger and
    // fingertip options were found but palm was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException instead of returning an object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
