/*
 * Binds the standing-habits layout, keeping the root ConstraintLayout and seven child views as
 * final fields. inflate produces the view tree and hands it to bind; bind checks each child id
 * under the root in declaration order and either constructs the binding or throws a
 * NullPointerException with the resource name of the first id not found. The same entry point
 * serves trees inflated by other code.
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
import com.rendalor.ui.widget.AttributeLinearLayout;

/**
 * Fields are public and final, read directly by callers and set once by the constructor.
 */
public final class ViewPerfectTargetAbInfoStandingHabitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPracticeTime;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final AttributeLinearLayout llOptionHave;

  @NonNull
  public final AttributeLinearLayout llOptionHaveNot;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  @NonNull
  public final TextView tvTitle;

  public ViewPerfectTargetAbInfoStandingHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPracticeTime, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull AttributeLinearLayout llOptionHave,
      @NonNull AttributeLinearLayout llOptionHaveNot, @NonNull Ob6ProgressBar pbOb6,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPracticeTime = ivPracticeTime;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.llOptionHave = llOptionHave;
    this.llOptionHaveNot = llOptionHaveNot;
    this.pbOb6 = pbOb6;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoStandingHabitsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoStandingHabitsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns this layout's root rather than parent, so
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_standing_habits, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoStandingHabitsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the failed view; a
    // missing tv_title, checked last, is reported only after all six earlier views were found.
    missingId: {
      id = R.id.iv_practice_time;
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

      id = R.id.ll_option_have;
      AttributeLinearLayout llOptionHave = ViewBindings.findChildViewById(rootView, id);
      if (llOptionHave == null) {
        break missingId;
      }

      id = R.id.ll_option_have_not;
      AttributeLinearLayout llOptionHaveNot = ViewBindings.findChildViewById(rootView, id);
      if (llOptionHaveNot == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
      if (pbOb6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type.
      return new ViewPerfectTargetAbInfoStandingHabitsBinding((ConstraintLayout) rootView,
          ivPracticeTime, ivPreStep, llOptionContainer, llOptionHave, llOptionHaveNot, pbOb6,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
