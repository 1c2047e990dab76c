/*
 * Binds the sedentary layout with eight typed references, including the two AttributeLinearLayout
 * option rows llOptionHave and llOptionHaveNot. Inflation flows through inflate into bind, which
 * resolves the seven children in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id. The field set matches the
 * standing-habits binding, but the layout resource differs.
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
 * All references are final and non-null, fixed at construction; a binding cannot be repointed to
 * another tree.
 */
public final class ViewPerfectTargetAbInfoSedentaryBinding implements ViewBinding {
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

  /**
   * No null checks happen here; callers that bypass bind must supply every view themselves.
   */
  public ViewPerfectTargetAbInfoSedentaryBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoSedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoSedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, which
    // bind casts; when attaching is requested it is done by addView below.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_sedentary, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass a parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoSedentaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing: with both ll_option_have
    // and pb_ob6 absent, the break after ll_option_have leaves id equal to R.id.ll_option_have.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewPerfectTargetAbInfoSedentaryBinding((ConstraintLayout) rootView,
          ivPracticeTime, ivPreStep, llOptionContainer, llOptionHave, llOptionHaveNot, pbOb6,
          tvTitle);
    }
    // Only reached through a break, so id is always one of the seven child ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
