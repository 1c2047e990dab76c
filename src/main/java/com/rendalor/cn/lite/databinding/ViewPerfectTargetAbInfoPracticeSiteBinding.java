/*
 * Binds a layout with a ConstraintLayout root and eighteen child views. Besides navigation pieces
 * such as a back image, a progress bar, a next-step button and a title, these include four
 * labelled texts, each with a line view and a point view. Either inflate overload inflates the
 * layout and calls bind. bind resolves every child by ID in a fixed sequence and passes them all
 * to a constructor that only stores them. The first child that cannot be found makes bind throw a
 * NullPointerException naming its ID. As a result, a returned binding always has all nineteen
 * fields set, and none of them is null.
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

public final class ViewPerfectTargetAbInfoPracticeSiteBinding implements ViewBinding {
  /**
   * bind stores the given view here after casting it to ConstraintLayout, so a root of another
   * type makes binding fail with a ClassCastException.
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
  public final AttributeTextView tvLeg;

  @NonNull
  public final AttributeTextView tvLumbar;

  /**
   * Declared as Button, so the view found for tv_next_step is cast to Button where it is assigned.
   * A layout entry of another type throws ClassCastException before the null check.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AttributeTextView tvUpperLimb;

  /**
   * bind looks up all four line views before any of the four point views, so a layout missing one
   * of each reports the line view first.
   */
  @NonNull
  public final AttributeView viewLineBody;

  @NonNull
  public final AttributeView viewLineLeg;

  @NonNull
  public final AttributeView viewLineLumbar;

  @NonNull
  public final AttributeView viewLineUpperLimb;

  @NonNull
  public final AttributeView viewPointBody;

  @NonNull
  public final AttributeView viewPointLeg;

  @NonNull
  public final AttributeView viewPointLumbar;

  @NonNull
  public final AttributeView viewPointUpperLimb;

  /**
   * Copies nineteen references with no checks. Four AttributeTextView and eight AttributeView
   * parameters share types, so a misordered call compiles and quietly binds the wrong views.
   */
  public ViewPerfectTargetAbInfoPracticeSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBodyBg, @NonNull ImageView ivPreStep,
      @NonNull LinearLayout llOptionContainer, @NonNull Ob6ProgressBar pbOb6,
      @NonNull AttributeTextView tvBody, @NonNull AttributeTextView tvLeg,
      @NonNull AttributeTextView tvLumbar, @NonNull Button tvNextStep, @NonNull TextView tvTitle,
      @NonNull AttributeTextView tvUpperLimb, @NonNull AttributeView viewLineBody,
      @NonNull AttributeView viewLineLeg, @NonNull AttributeView viewLineLumbar,
      @NonNull AttributeView viewLineUpperLimb, @NonNull AttributeView viewPointBody,
      @NonNull AttributeView viewPointLeg, @NonNull AttributeView viewPointLumbar,
      @NonNull AttributeView viewPointUpperLimb) {
    this.rootView = rootView;
    this.ivBodyBg = ivBodyBg;
    this.ivPreStep = ivPreStep;
    this.llOptionContainer = llOptionContainer;
    this.pbOb6 = pbOb6;
    this.tvBody = tvBody;
    this.tvLeg = tvLeg;
    this.tvLumbar = tvLumbar;
    this.tvNextStep = tvNextStep;
    this.tvTitle = tvTitle;
    this.tvUpperLimb = tvUpperLimb;
    this.viewLineBody = viewLineBody;
    this.viewLineLeg = viewLineLeg;
    this.viewLineLumbar = viewLineLumbar;
    this.viewLineUpperLimb = viewLineUpperLimb;
    this.viewPointBody = viewPointBody;
    this.viewPointLeg = viewPointLeg;
    this.viewPointLumbar = viewPointLumbar;
    this.viewPointUpperLimb = viewPointUpperLimb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPracticeSiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPracticeSiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive the root's layout params, and
    // attaching is left to the branch below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_practice_site, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoPracticeSiteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the throw, and id keeps the ID that
    // failed. Example: if view_point_body is absent, the first fourteen lookups succeed and the
    // fifteenth fails. The error then names view_point_body, and the three remaining point views
    // are never searched.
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
      // The result is cast to AttributeTextView at assignment, like the three other text lookups,
      // so a differently typed entry fails here rather than at the null check.
      AttributeTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_leg;
      AttributeTextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tv_lumbar;
      AttributeTextView tvLumbar = ViewBindings.findChildViewById(rootView, id);
      if (tvLumbar == null) {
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

      id = R.id.tv_upper_limb;
      AttributeTextView tvUpperLimb = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperLimb == null) {
        break missingId;
      }

      id = R.id.view_line_body;
      // This and the next seven lookups are cast to AttributeView, so all eight line and point
      // entries in the layout must be that type or a subclass.
      AttributeView viewLineBody = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBody == null) {
        break missingId;
      }

      id = R.id.view_line_leg;
      AttributeView viewLineLeg = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeg == null) {
        break missingId;
      }

      id = R.id.view_line_lumbar;
      AttributeView viewLineLumbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLumbar == null) {
        break missingId;
      }

      id = R.id.view_line_upper_limb;
      AttributeView viewLineUpperLimb = ViewBindings.findChildViewById(rootView, id);
      if (viewLineUpperLimb == null) {
        break missingId;
      }

      id = R.id.view_point_body;
      AttributeView viewPointBody = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBody == null) {
        break missingId;
      }

      id = R.id.view_point_leg;
      AttributeView viewPointLeg = ViewBindings.findChildViewById(rootView, id);
      if (viewPointLeg == null) {
        break missingId;
      }

      id = R.id.view_point_lumbar;
      AttributeView viewPointLumbar = ViewBindings.findChildViewById(rootView, id);
      if (viewPointLumbar == null) {
        break missingId;
      }

      id = R.id.view_point_upper_limb;
      AttributeView viewPointUpperLimb = ViewBindings.findChildViewById(rootView, id);
      if (viewPointUpperLimb == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The argument order must follow the
      // constructor's parameters exactly, since many neighbouring arguments share a type.
      return new ViewPerfectTargetAbInfoPracticeSiteBinding((ConstraintLayout) rootView, ivBodyBg,
          ivPreStep, llOptionContainer, pbOb6, tvBody, tvLeg, tvLumbar, tvNextStep, tvTitle,
          tvUpperLimb, viewLineBody, viewLineLeg, viewLineLumbar, viewLineUpperLimb, viewPointBody,
          viewPointLeg, viewPointLumbar, viewPointUpperLimb);
    }
    // Maps the failing numeric ID back to its resource name for the message. Only the first
    // missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
