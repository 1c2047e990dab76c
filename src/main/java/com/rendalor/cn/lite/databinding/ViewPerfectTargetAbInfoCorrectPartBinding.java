/*
 * Binds one layout that has 18 required children and exposes each child as a typed final field.
 * The static inflate methods create the view, and bind searches beneath the root for each id in a
 * fixed order. Only a complete set of children reaches the constructor, and the first id not found
 * stops the process with an exception. The fields fall into groups that share the suffixes body,
 * legs, pelvis and shoulder: a text view, a line view and a point view for each. The constructor
 * stores references and performs no checks, so callers using it directly must supply real views.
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

public final class ViewPerfectTargetAbInfoCorrectPartBinding implements ViewBinding {
  /**
   * The inflated top view, already cast to ConstraintLayout by bind and returned unchanged by
   * getRoot.
   */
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
  public final AttributeTextView tvLegs;

  /**
   * Typed as Button because the lookup of R.id.tv_next_step returns that type, so callers get the
   * Button API directly on this field.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final AttributeTextView tvPelvis;

  @NonNull
  public final AttributeTextView tvShoulder;

  @NonNull
  public final TextView tvTitle;

  /**
   * One of four AttributeView fields named viewLine…; each is looked up by its own id, and a
   * missing one stops bind even though the others may be present.
   */
  @NonNull
  public final AttributeView viewLineBody;

  @NonNull
  public final AttributeView viewLineLegs;

  @NonNull
  public final AttributeView viewLinePelvis;

  @NonNull
  public final AttributeView viewLineShoulder;

  /**
   * One of four AttributeView fields named viewPoint…, checked last in bind, so these are reported
   * only when every earlier id was found.
   */
  @NonNull
  public final AttributeView viewPointBody;

  @NonNull
  public final AttributeView viewPointLegs;

  @NonNull
  public final AttributeView viewPointPelvis;

  @NonNull
  public final AttributeView viewPointShoulder;

  /**
   * Takes each of the 18 children in the same order bind passes them; swapping two arguments of
   * the same type would compile and silently bind the wrong view.
   */
  public ViewPerfectTargetAbInfoCorrectPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBodyBg, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull AttributeTextView tvBody, @NonNull AttributeTextView tvLegs,
      @NonNull Button tvNextStep, @NonNull AttributeTextView tvPelvis,
      @NonNull AttributeTextView tvShoulder, @NonNull TextView tvTitle,
      @NonNull AttributeView viewLineBody, @NonNull AttributeView viewLineLegs,
      @NonNull AttributeView viewLinePelvis, @NonNull AttributeView viewLineShoulder,
      @NonNull AttributeView viewPointBody, @NonNull AttributeView viewPointLegs,
      @NonNull AttributeView viewPointPelvis, @NonNull AttributeView viewPointShoulder) {
    this.rootView = rootView;
    this.ivBodyBg = ivBodyBg;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvBody = tvBody;
    this.tvLegs = tvLegs;
    this.tvNextStep = tvNextStep;
    this.tvPelvis = tvPelvis;
    this.tvShoulder = tvShoulder;
    this.tvTitle = tvTitle;
    this.viewLineBody = viewLineBody;
    this.viewLineLegs = viewLineLegs;
    this.viewLinePelvis = viewLinePelvis;
    this.viewLineShoulder = viewLineShoulder;
    this.viewPointBody = viewPointBody;
    this.viewPointLegs = viewPointLegs;
    this.viewPointPelvis = viewPointPelvis;
    this.viewPointShoulder = viewPointShoulder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoCorrectPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoCorrectPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as letting the
    // inflater attach, while keeping a single code path that hands the root to bind.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_correct_part, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true ends in a NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoCorrectPartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // The labeled block lets every failed lookup share one exit, the error path after the block,
    // instead of repeating the throw for each view.
    missingId: {
      // The lookups run in a fixed order, so when several ids are absent, the one checked earliest
      // is the one reported; for example, missing both tv_legs and view_point_body reports
      // tv_legs.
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

      id = R.id.tv_legs;
      AttributeTextView tvLegs = ViewBindings.findChildViewById(rootView, id);
      if (tvLegs == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      Button tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_pelvis;
      AttributeTextView tvPelvis = ViewBindings.findChildViewById(rootView, id);
      if (tvPelvis == null) {
        break missingId;
      }

      id = R.id.tv_shoulder;
      AttributeTextView tvShoulder = ViewBindings.findChildViewById(rootView, id);
      if (tvShoulder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_body;
      AttributeView viewLineBody = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBody == null) {
        break missingId;
      }

      id = R.id.view_line_legs;
      AttributeView viewLineLegs = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLegs == null) {
        break missingId;
      }

      id = R.id.view_line_pelvis;
      AttributeView viewLinePelvis = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePelvis == null) {
        break missingId;
      }

      id = R.id.view_line_shoulder;
      AttributeView viewLineShoulder = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShoulder == null) {
        break missingId;
      }

      id = R.id.view_point_body;
      AttributeView viewPointBody = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBody == null) {
        break missingId;
      }

      id = R.id.view_point_legs;
      AttributeView viewPointLegs = ViewBindings.findChildViewById(rootView, id);
      if (viewPointLegs == null) {
        break missingId;
      }

      id = R.id.view_point_pelvis;
      AttributeView viewPointPelvis = ViewBindings.findChildViewById(rootView, id);
      if (viewPointPelvis == null) {
        break missingId;
      }

      id = R.id.view_point_shoulder;
      AttributeView viewPointShoulder = ViewBindings.findChildViewById(rootView, id);
      if (viewPointShoulder == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned non-null, which is what makes the non-null
      // field annotations hold for views obtained through bind.
      return new ViewPerfectTargetAbInfoCorrectPartBinding((ConstraintLayout) rootView, ivBodyBg,
          ivPreStep, llOptionContainer, pbOb6, tvBody, tvLegs, tvNextStep, tvPelvis, tvShoulder,
          tvTitle, viewLineBody, viewLineLegs, viewLinePelvis, viewLineShoulder, viewPointBody,
          viewPointLegs, viewPointPelvis, viewPointShoulder);
    }
    // The id still holds the last id attempted, which is exactly the missing one, so the message
    // names the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
