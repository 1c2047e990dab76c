/*
 * Binds the treat-part layout, holding the root ConstraintLayout plus twenty-one child views as
 * final fields. Beside the header views and the Button tvNextStep, it carries five groups suffixed
 * Body, Joint, LowBack, ShoulderNeck and Spine, each with an AttributeTextView, a line
 * AttributeView and a point AttributeView. inflate creates the tree and passes it to bind, which
 * checks all twenty-one ids in order and builds the binding only if every one is found, otherwise
 * throwing a NullPointerException that names the first missing id.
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
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

/**
 * A binding is fixed to one view tree; every field is final, assigned once in the constructor, and
 * public so callers read it directly.
 */
public final class ViewPerfectTargetAbInfoTreatPartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBodyBg;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  @NonNull
  public final AttributeTextView tvBody;

  @NonNull
  public final AttributeTextView tvJoint;

  @NonNull
  public final AttributeTextView tvLowBack;

  /**
   * Typed as Button, unlike the other tv_ fields, so bind looks it up as a Button.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final AttributeTextView tvShoulderNeck;

  @NonNull
  public final AttributeTextView tvSpine;

  @NonNull
  public final TextView tvTitle;

  /**
   * The line views share the body-area suffixes of the text fields above and the point fields
   * below; they are paired by name only, and nothing here links them.
   */
  @NonNull
  public final AttributeView viewLineBody;

  @NonNull
  public final AttributeView viewLineJoint;

  @NonNull
  public final AttributeView viewLineLowBack;

  @NonNull
  public final AttributeView viewLineShoulderNeck;

  @NonNull
  public final AttributeView viewLineSpine;

  @NonNull
  public final AttributeView viewPointBody;

  @NonNull
  public final AttributeView viewPointJoint;

  @NonNull
  public final AttributeView viewPointLowBack;

  @NonNull
  public final AttributeView viewPointShoulderNeck;

  @NonNull
  public final AttributeView viewPointSpine;

  /**
   * Takes all twenty-two views positionally; many share the type AttributeView or
   * AttributeTextView, so swapped arguments still compile, and bind is the path that supplies them
   * in the right order.
   */
  public ViewPerfectTargetAbInfoTreatPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBodyBg, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull AttributeTextView tvBody, @NonNull AttributeTextView tvJoint,
      @NonNull AttributeTextView tvLowBack, @NonNull Button tvNextStep,
      @NonNull AttributeTextView tvShoulderNeck, @NonNull AttributeTextView tvSpine,
      @NonNull TextView tvTitle, @NonNull AttributeView viewLineBody,
      @NonNull AttributeView viewLineJoint, @NonNull AttributeView viewLineLowBack,
      @NonNull AttributeView viewLineShoulderNeck, @NonNull AttributeView viewLineSpine,
      @NonNull AttributeView viewPointBody, @NonNull AttributeView viewPointJoint,
      @NonNull AttributeView viewPointLowBack, @NonNull AttributeView viewPointShoulderNeck,
      @NonNull AttributeView viewPointSpine) {
    this.rootView = rootView;
    this.ivBodyBg = ivBodyBg;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvBody = tvBody;
    this.tvJoint = tvJoint;
    this.tvLowBack = tvLowBack;
    this.tvNextStep = tvNextStep;
    this.tvShoulderNeck = tvShoulderNeck;
    this.tvSpine = tvSpine;
    this.tvTitle = tvTitle;
    this.viewLineBody = viewLineBody;
    this.viewLineJoint = viewLineJoint;
    this.viewLineLowBack = viewLineLowBack;
    this.viewLineShoulderNeck = viewLineShoulderNeck;
    this.viewLineSpine = viewLineSpine;
    this.viewPointBody = viewPointBody;
    this.viewPointJoint = viewPointJoint;
    this.viewPointLowBack = viewPointLowBack;
    this.viewPointShoulderNeck = viewPointShoulderNeck;
    this.viewPointSpine = viewPointSpine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root as given to bind.
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoTreatPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoTreatPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_treat_part, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each variable's declared type drives an implicit cast of the generic lookup result, so a view
   * with the right id but a different class fails with ClassCastException rather than a null
   * break.
   */
  @NonNull
  public static ViewPerfectTargetAbInfoTreatPartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block keeps all twenty-one lookups in one linear sequence with a single failure
    // exit; on a tree where only view_point_spine is missing, twenty lookups succeed and the final
    // break leaves id as R.id.view_point_spine.
    missingId: {
      id = R.id.iv_body_bg;
      ImageView ivBodyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyBg == null) {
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

      id = R.id.tv_body;
      AttributeTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_joint;
      AttributeTextView tvJoint = ViewBindings.findChildViewById(rootView, id);
      if (tvJoint == null) {
        break missingId;
      }

      id = R.id.tv_low_back;
      AttributeTextView tvLowBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBack == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      Button tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_shoulder_neck;
      AttributeTextView tvShoulderNeck = ViewBindings.findChildViewById(rootView, id);
      if (tvShoulderNeck == null) {
        break missingId;
      }

      id = R.id.tv_spine;
      AttributeTextView tvSpine = ViewBindings.findChildViewById(rootView, id);
      if (tvSpine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five line views are checked before the five point views, so when a line view and a
      // point view are both missing, the line id is the one reported.
      id = R.id.view_line_body;
      AttributeView viewLineBody = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBody == null) {
        break missingId;
      }

      id = R.id.view_line_joint;
      AttributeView viewLineJoint = ViewBindings.findChildViewById(rootView, id);
      if (viewLineJoint == null) {
        break missingId;
      }

      id = R.id.view_line_low_back;
      AttributeView viewLineLowBack = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLowBack == null) {
        break missingId;
      }

      id = R.id.view_line_shoulder_neck;
      AttributeView viewLineShoulderNeck = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShoulderNeck == null) {
        break missingId;
      }

      id = R.id.view_line_spine;
      AttributeView viewLineSpine = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSpine == null) {
        break missingId;
      }

      id = R.id.view_point_body;
      AttributeView viewPointBody = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBody == null) {
        break missingId;
      }

      id = R.id.view_point_joint;
      AttributeView viewPointJoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPointJoint == null) {
        break missingId;
      }

      id = R.id.view_point_low_back;
      AttributeView viewPointLowBack = ViewBindings.findChildViewById(rootView, id);
      if (viewPointLowBack == null) {
        break missingId;
      }

      id = R.id.view_point_shoulder_neck;
      AttributeView viewPointShoulderNeck = ViewBindings.findChildViewById(rootView, id);
      if (viewPointShoulderNeck == null) {
        break missingId;
      }

      id = R.id.view_point_spine;
      AttributeView viewPointSpine = ViewBindings.findChildViewById(rootView, id);
      if (viewPointSpine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout;
      // the arguments follow the constructor's parameter order exactly.
      return new ViewPerfectTargetAbInfoTreatPartBinding((ConstraintLayout) rootView, ivBodyBg,
          ivPreStep, llOptionContainer, pbOb6, tvBody, tvJoint, tvLowBack, tvNextStep,
          tvShoulderNeck, tvSpine, tvTitle, viewLineBody, viewLineJoint, viewLineLowBack,
          viewLineShoulderNeck, viewLineSpine, viewPointBody, viewPointJoint, viewPointLowBack,
          viewPointShoulderNeck, viewPointSpine);
    }
    // id here is always one of the twenty-one child ids, since only a break reaches this line;
    // getResourceName renders it as a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
