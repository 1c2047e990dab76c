/*
 * Holds typed references to the eight views of the practice-time layout. Both inflate overloads
 * end in bind, which looks up each required child by id under the root and throws a
 * NullPointerException naming the first missing id before any binding is built. bind also works on
 * a view tree inflated elsewhere, as long as its root is a ConstraintLayout.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ViewPerfectTargetAbInfoPracticeTimeBinding implements ViewBinding {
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

  @NonNull
  public final AttributeTextView tvOption020;

  @NonNull
  public final AttributeTextView tvOptionMoreThan20;

  @NonNull
  public final TextView tvTitle;

  public ViewPerfectTargetAbInfoPracticeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPracticeTime, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull AttributeTextView tvOption020, @NonNull AttributeTextView tvOptionMoreThan20,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPracticeTime = ivPracticeTime;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvOption020 = tvOption020;
    this.tvOptionMoreThan20 = tvOptionMoreThan20;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPracticeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPracticeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own root for bind; attaching, when asked for, happens
    // separately below.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_practice_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPracticeTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is declared outside the block, it still holds the last id tried after a break; if
    // iv_practice_time is found but iv_pre_step is not, the message names iv_pre_step and the
    // later lookups are skipped.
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

      id = R.id.pb_ob6;
      Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
      if (pbOb6 == null) {
        break missingId;
      }

      id = R.id.tv_option_0_20;
      AttributeTextView tvOption020 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption020 == null) {
        break missingId;
      }

      id = R.id.tv_option_more_than_20;
      AttributeTextView tvOptionMoreThan20 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMoreThan20 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ViewPerfectTargetAbInfoPracticeTimeBinding((ConstraintLayout) rootView,
          ivPracticeTime, ivPreStep, llOptionContainer, pbOb6, tvOption020, tvOptionMoreThan20,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Java keeps labels and variables in separate namespaces, so the local above may reuse the
    // label's name; the message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
