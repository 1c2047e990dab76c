/*
 * Binds one layout whose root is a ConstraintLayout and exposes thirteen child views: four option
 * images, four option rows with their container, a progress bar, a back image, a next-step button
 * and a title. Control runs from either inflate overload into bind. bind resolves every child by
 * ID in a fixed order, then passes them to the constructor, which just stores them. A missing
 * child aborts binding with a NullPointerException naming that ID. The returned object therefore
 * never carries a null field, and callers can use any field right after inflate or bind.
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

public final class ViewPerfectTargetAbInfoPostureProblemBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout before storing it here, so a layout with a
   * different root type fails with a ClassCastException rather than producing a binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOptionLegShapeCorrection;

  @NonNull
  public final ImageView ivOptionPelvicTilt;

  @NonNull
  public final ImageView ivOptionRoundShoulders;

  @NonNull
  public final ImageView ivOptionTemperamentBoost;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final AttributeConstraintLayout llOptionLegShapeCorrection;

  @NonNull
  public final AttributeConstraintLayout llOptionPelvicTilt;

  @NonNull
  public final AttributeConstraintLayout llOptionRoundShoulders;

  @NonNull
  public final AttributeConstraintLayout llOptionTemperamentBoost;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  /**
   * Declared as Button, so the lookup for tv_next_step is cast to Button where it is assigned. The
   * layout entry must be a Button or a subclass, or bind fails with a ClassCastException before
   * its null check runs.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field with no validation. Because several parameters share a
   * type, arguments passed in the wrong order still compile and silently bind the wrong views.
   */
  public ViewPerfectTargetAbInfoPostureProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOptionLegShapeCorrection, @NonNull ImageView ivOptionPelvicTilt,
      @NonNull ImageView ivOptionRoundShoulders, @NonNull ImageView ivOptionTemperamentBoost,
      @NonNull ImageView ivPreStep, @NonNull LinearLayout llOptionContainer,
      @NonNull AttributeConstraintLayout llOptionLegShapeCorrection,
      @NonNull AttributeConstraintLayout llOptionPelvicTilt,
      @NonNull AttributeConstraintLayout llOptionRoundShoulders,
      @NonNull AttributeConstraintLayout llOptionTemperamentBoost,
      @NonNull Ob6ProgressBar pbOb6, @NonNull Button tvNextStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOptionLegShapeCorrection = ivOptionLegShapeCorrection;
    this.ivOptionPelvicTilt = ivOptionPelvicTilt;
    this.ivOptionRoundShoulders = ivOptionRoundShoulders;
    this.ivOptionTemperamentBoost = ivOptionTemperamentBoost;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.llOptionLegShapeCorrection = llOptionLegShapeCorrection;
    this.llOptionPelvicTilt = llOptionPelvicTilt;
    this.llOptionRoundShoulders = llOptionRoundShoulders;
    this.llOptionTemperamentBoost = llOptionTemperamentBoost;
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
  public static ViewPerfectTargetAbInfoPostureProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPostureProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent, while the
    // decision to attach stays with the branch below. With attachToParent true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_posture_problem, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPostureProblemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the throw, and id then holds the ID that failed.
    // Example: if pb_ob6 is absent, the first ten lookups succeed and the eleventh fails. id stays
    // R.id.pb_ob6, and the two later IDs are never searched.
    missingId: {
      id = R.id.iv_option_leg_shape_correction;
      ImageView ivOptionLegShapeCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionLegShapeCorrection == null) {
        break missingId;
      }

      id = R.id.iv_option_pelvic_tilt;
      ImageView ivOptionPelvicTilt = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPelvicTilt == null) {
        break missingId;
      }

      id = R.id.iv_option_round_shoulders;
      ImageView ivOptionRoundShoulders = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionRoundShoulders == null) {
        break missingId;
      }

      id = R.id.iv_option_temperament_boost;
      ImageView ivOptionTemperamentBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionTemperamentBoost == null) {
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

      id = R.id.ll_option_leg_shape_correction;
      // The result is cast to AttributeConstraintLayout at this assignment, so a layout entry of
      // another view type raises a ClassCastException instead of reaching the null check below.
      AttributeConstraintLayout llOptionLegShapeCorrection = ViewBindings.findChildViewById(rootView, id);
      if (llOptionLegShapeCorrection == null) {
        break missingId;
      }

      id = R.id.ll_option_pelvic_tilt;
      AttributeConstraintLayout llOptionPelvicTilt = ViewBindings.findChildViewById(rootView, id);
      if (llOptionPelvicTilt == null) {
        break missingId;
      }

      id = R.id.ll_option_round_shoulders;
      AttributeConstraintLayout llOptionRoundShoulders = ViewBindings.findChildViewById(rootView, id);
      if (llOptionRoundShoulders == null) {
        break missingId;
      }

      id = R.id.ll_option_temperament_boost;
      AttributeConstraintLayout llOptionTemperamentBoost = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTemperamentBoost == null) {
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

      // Reached only when all thirteen lookups returned non-null. The argument order must match
      // the constructor's parameters, since the four ImageViews and the four
      // AttributeConstraintLayouts could be swapped without a compile error.
      return new ViewPerfectTargetAbInfoPostureProblemBinding((ConstraintLayout) rootView,
          ivOptionLegShapeCorrection, ivOptionPelvicTilt, ivOptionRoundShoulders,
          ivOptionTemperamentBoost, ivPreStep, llOptionContainer, llOptionLegShapeCorrection,
          llOptionPelvicTilt, llOptionRoundShoulders, llOptionTemperamentBoost, pbOb6, tvNextStep,
          tvTitle);
    }
    // Resolves the last attempted ID to its resource name for the error text. The message reports
    // only the first missing view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
