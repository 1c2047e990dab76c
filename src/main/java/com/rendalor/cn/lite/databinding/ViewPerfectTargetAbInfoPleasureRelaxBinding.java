/*
 * Holds one inflated layout's root and seven child views as final fields, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the result
 * to bind. bind looks up each child by ID in a fixed order and then hands them all to the
 * constructor, which only stores the references. If a child is absent, binding stops with a
 * NullPointerException that names its ID, so a binding that is returned has every field non-null.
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

public final class ViewPerfectTargetAbInfoPleasureRelaxBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a layout whose
   * root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
   * Stores the views exactly as passed, with no lookup and no null check, so callers that skip
   * bind must supply matching views themselves.
   */
  public ViewPerfectTargetAbInfoPleasureRelaxBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewPerfectTargetAbInfoPleasureRelaxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPleasureRelaxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent but leaves the adding to the branch below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_pleasure_relax, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPleasureRelaxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw, leaving id set to
    // the first ID that was not found. For example, if cl_option_container exists but
    // iv_perfect_body does not, only two lookups run and the message names iv_perfect_body.
    missingId: {
      id = R.id.cl_option_container;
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

      return new ViewPerfectTargetAbInfoPleasureRelaxBinding((ConstraintLayout) rootView,
          clOptionContainer, ivPerfectBody, ivPreStep, pbOb6, tvOptionNo, tvOptionYes, tvTitle);
    }
    // Converts the numeric ID to its resource name, so the message points at the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
