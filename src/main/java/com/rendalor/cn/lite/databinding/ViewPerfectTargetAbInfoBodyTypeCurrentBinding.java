/*
 * Wraps one inflated layout and keeps typed references to the 13 child views it requires. Control
 * runs from either inflate overload to bind, which looks up each child by id under the root. Bind
 * passes the results to the constructor only once every lookup has succeeded. If any child is
 * missing, no binding is built and bind throws instead. All fields are final and are set once, so
 * a binding keeps the views it was given, and getRoot returns the top view for callers to attach
 * or display.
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

public final class ViewPerfectTargetAbInfoBodyTypeCurrentBinding implements ViewBinding {
  /**
   * The layout's top view, stored as the ConstraintLayout that bind cast it to; getRoot returns
   * this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.cl_fat; like every field here it is assigned only in the
   * constructor and never changes afterwards.
   */
  @NonNull
  public final AttributeConstraintLayout clFat;

  @NonNull
  public final AttributeConstraintLayout clNormal;

  @NonNull
  public final AttributeConstraintLayout clThin;

  @NonNull
  public final ImageView ivFat;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final ImageView ivThin;

  @NonNull
  public final LinearLayout llOptionContainer;

  /**
   * Declared as the project's Ob6ProgressBar, so bind's lookup of pb_ob6 gives callers that
   * subclass without a cast of their own.
   */
  @NonNull
  public final Ob6ProgressBar pbOb6;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvThin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them; they are known to be non-null because bind calls this
   * only after every lookup succeeded.
   */
  public ViewPerfectTargetAbInfoBodyTypeCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clFat, @NonNull AttributeConstraintLayout clNormal,
      @NonNull AttributeConstraintLayout clThin, @NonNull ImageView ivFat,
      @NonNull ImageView ivNormal, @NonNull ImageView ivPreStep, @NonNull ImageView ivThin,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull TextView tvFat, @NonNull TextView tvNormal, @NonNull TextView tvThin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFat = clFat;
    this.clNormal = clNormal;
    this.clThin = clThin;
    this.ivFat = ivFat;
    this.ivNormal = ivNormal;
    this.ivPreStep = ivPreStep;
    this.ivThin = ivThin;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvFat = tvFat;
    this.tvNormal = tvNormal;
    this.tvThin = tvThin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoBodyTypeCurrentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the view starts detached, and the root's layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoBodyTypeCurrentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it; attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_body_type_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path validates the children whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoBodyTypeCurrentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the id that failed.
    missingId: {
      id = R.id.cl_fat;
      AttributeConstraintLayout clFat = ViewBindings.findChildViewById(rootView, id);
      if (clFat == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      AttributeConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_thin;
      AttributeConstraintLayout clThin = ViewBindings.findChildViewById(rootView, id);
      if (clThin == null) {
        break missingId;
      }

      id = R.id.iv_fat;
      ImageView ivFat = ViewBindings.findChildViewById(rootView, id);
      if (ivFat == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView ivPreStep = ViewBindings.findChildViewById(rootView, id);
      if (ivPreStep == null) {
        break missingId;
      }

      id = R.id.iv_thin;
      ImageView ivThin = ViewBindings.findChildViewById(rootView, id);
      if (ivThin == null) {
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

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_thin;
      TextView tvThin = ViewBindings.findChildViewById(rootView, id);
      if (tvThin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even after all 13 children were found.
      return new ViewPerfectTargetAbInfoBodyTypeCurrentBinding((ConstraintLayout) rootView, clFat,
          clNormal, clThin, ivFat, ivNormal, ivPreStep, ivThin, llOptionContainer, pbOb6, tvFat,
          tvNormal, tvThin, tvTitle);
    }
    // If cl_fat and cl_normal are found but cl_thin is not, id is R.id.cl_thin and its full name,
    // in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
