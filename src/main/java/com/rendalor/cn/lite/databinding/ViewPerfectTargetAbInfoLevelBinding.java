/*
 * Gives typed, final references to the children of the view_perfect_target_ab_info_level layout:
 * four option rows sharing the prefixes early, high, middle and new, each an
 * AttributeConstraintLayout with its own image, title text and content text, plus a back image, an
 * option container, a progress bar and a title. Either inflate overload creates the view tree and
 * passes it to bind. bind looks each child up by id and hands all of them, with the root cast to
 * ConstraintLayout, to the constructor. The object keeps no state beyond these references, so it
 * stays tied to the one tree it was bound to.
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

/**
 * Every field is assigned once in the constructor, and none is null when built through bind,
 * because bind returns only after each lookup succeeds.
 */
public final class ViewPerfectTargetAbInfoLevelBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts the view it is given to this type, so a layout
   * whose root is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeConstraintLayout clEarly;

  @NonNull
  public final AttributeConstraintLayout clHigh;

  @NonNull
  public final AttributeConstraintLayout clMiddle;

  @NonNull
  public final AttributeConstraintLayout clNew;

  @NonNull
  public final ImageView ivEarly;

  @NonNull
  public final ImageView ivHigh;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final LinearLayout llOptionContainer;

  /**
   * The view under pb_ob6 in the layout must be an Ob6ProgressBar or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Ob6ProgressBar pbOb6;

  @NonNull
  public final TextView tvEarlyContent;

  @NonNull
  public final TextView tvEarlyTitle;

  @NonNull
  public final TextView tvHighContent;

  @NonNull
  public final TextView tvHighTitle;

  @NonNull
  public final TextView tvMiddleContent;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvNewContent;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twenty-one positional arguments, and many share a type (four AttributeConstraintLayouts,
   * five ImageViews, nine TextViews), so the argument order in bind must match this list exactly;
   * a swap still compiles but binds the wrong view to a field.
   */
  public ViewPerfectTargetAbInfoLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clEarly, @NonNull AttributeConstraintLayout clHigh,
      @NonNull AttributeConstraintLayout clMiddle, @NonNull AttributeConstraintLayout clNew,
      @NonNull ImageView ivEarly, @NonNull ImageView ivHigh, @NonNull ImageView ivMiddle,
      @NonNull ImageView ivNew, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull TextView tvEarlyContent, @NonNull TextView tvEarlyTitle,
      @NonNull TextView tvHighContent, @NonNull TextView tvHighTitle,
      @NonNull TextView tvMiddleContent, @NonNull TextView tvMiddleTitle,
      @NonNull TextView tvNewContent, @NonNull TextView tvNewTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEarly = clEarly;
    this.clHigh = clHigh;
    this.clMiddle = clMiddle;
    this.clNew = clNew;
    this.ivEarly = ivEarly;
    this.ivHigh = ivHigh;
    this.ivMiddle = ivMiddle;
    this.ivNew = ivNew;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvEarlyContent = tvEarlyContent;
    this.tvEarlyTitle = tvEarlyTitle;
    this.tvHighContent = tvHighContent;
    this.tvHighTitle = tvHighTitle;
    this.tvMiddleContent = tvMiddleContent;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvNewContent = tvNewContent;
    this.tvNewTitle = tvNewTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Meets ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container;
   * the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static ViewPerfectTargetAbInfoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // next step, so bind always receives the same root either way.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_level, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds all twenty ids, whether inflated here or elsewhere. Example:
   * if only tv_early_title is missing, the eleven lookups before it and tv_early_content succeed,
   * id is left at R.id.tv_early_title, and the exception names that resource.
   */
  @NonNull
  public static ViewPerfectTargetAbInfoLevelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_early;
      // findChildViewById is generic, so its result is cast at this assignment; a view with this
      // id but of another class throws ClassCastException instead of yielding null, and the same
      // holds for every lookup below.
      AttributeConstraintLayout clEarly = ViewBindings.findChildViewById(rootView, id);
      if (clEarly == null) {
        break missingId;
      }

      id = R.id.cl_high;
      AttributeConstraintLayout clHigh = ViewBindings.findChildViewById(rootView, id);
      if (clHigh == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      AttributeConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.cl_new;
      AttributeConstraintLayout clNew = ViewBindings.findChildViewById(rootView, id);
      if (clNew == null) {
        break missingId;
      }

      id = R.id.iv_early;
      ImageView ivEarly = ViewBindings.findChildViewById(rootView, id);
      if (ivEarly == null) {
        break missingId;
      }

      id = R.id.iv_high;
      ImageView ivHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivHigh == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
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

      id = R.id.tv_early_content;
      TextView tvEarlyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyContent == null) {
        break missingId;
      }

      id = R.id.tv_early_title;
      TextView tvEarlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_content;
      TextView tvHighContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHighContent == null) {
        break missingId;
      }

      id = R.id.tv_high_title;
      TextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_content;
      TextView tvMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleContent == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_content;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type is reported only after every child
      // id has resolved.
      return new ViewPerfectTargetAbInfoLevelBinding((ConstraintLayout) rootView, clEarly, clHigh,
          clMiddle, clNew, ivEarly, ivHigh, ivMiddle, ivNew, ivPreStep, llOptionContainer, pbOb6,
          tvEarlyContent, tvEarlyTitle, tvHighContent, tvHighTitle, tvMiddleContent, tvMiddleTitle,
          tvNewContent, tvNewTitle, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
