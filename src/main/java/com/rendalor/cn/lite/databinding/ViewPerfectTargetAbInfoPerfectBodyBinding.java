/*
 * Binds the view_perfect_target_ab_info_perfect_body layout to final, typed fields: a
 * ConstraintLayout option container, yes and no AttributeTextView choices, an image, a back image,
 * a progress bar and a title. Either inflate overload creates the tree and passes it to bind. bind
 * fetches the seven children by id in declaration order and builds the object, or throws a
 * NullPointerException naming the first id it could not find.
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
import com.rendalor.h2.widget.Ob6ProgressBar;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewPerfectTargetAbInfoPerfectBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The container is a plain ConstraintLayout while the choices are AttributeTextView; the layout
   * must use matching classes for each id, because the typed assignments in bind cast without
   * checking first.
   */
  @NonNull
  public final ConstraintLayout clOptionContainer;

  @NonNull
  public final ImageView ivPerfectBody;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  @NonNull
  public final AttributeTextView tvOptionNo;

  @NonNull
  public final AttributeTextView tvOptionYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional in the order bind passes them; tvOptionNo and tvOptionYes share a
   * type, so swapping them compiles and silently exchanges the two choices.
   */
  public ViewPerfectTargetAbInfoPerfectBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionContainer, @NonNull ImageView ivPerfectBody,
      @NonNull ImageView ivPreStep, @NonNull Ob6ProgressBar pbOb6,
      @NonNull AttributeTextView tvOptionNo, @NonNull AttributeTextView tvOptionYes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOptionContainer = clOptionContainer;
    this.ivPerfectBody = ivPerfectBody;
    this.ivPreStep = ivPreStep;
    this.pbOb6 = pbOb6;
    this.tvOptionNo = tvOptionNo;
    this.tvOptionYes = tvOptionYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPerfectBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there is no attach and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPerfectBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_perfect_body, parent, false);
    // Passing true with a null parent fails at addView, after the layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree containing the seven ids can be bound. Example: a tree lacking only tv_option_yes
   * passes the first five lookups, then throws naming tv_option_yes, and tv_title is never
   * checked.
   */
  @NonNull
  public static ViewPerfectTargetAbInfoPerfectBodyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_option_container;
      // The generic lookup casts at this assignment, so a view with the right id but the wrong
      // class throws ClassCastException here rather than breaking out.
      ConstraintLayout clOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOptionContainer == null) {
        break missingId;
      }

      id = R.id.iv_perfect_body;
      ImageView ivPerfectBody = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfectBody == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView ivPreStep = ViewBindings.findChildViewById(rootView, id);
      if (ivPreStep == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
      if (pbOb6 == null) {
        break missingId;
      }

      id = R.id.tv_option_no;
      AttributeTextView tvOptionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNo == null) {
        break missingId;
      }

      id = R.id.tv_option_yes;
      AttributeTextView tvOptionYes = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all the lookups, so a root that is not a ConstraintLayout fails
      // only once every child is found.
      return new ViewPerfectTargetAbInfoPerfectBodyBinding((ConstraintLayout) rootView,
          clOptionContainer, ivPerfectBody, ivPreStep, pbOb6, tvOptionNo, tvOptionYes, tvTitle);
    }
    // The id left by the last failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
