/*
 * Holds typed references to the 11 children of one layout. These include two AttributeLinearLayout
 * options, a tips block and an image view from Fresco. Inflate creates the view hierarchy and
 * passes its root to bind. Bind looks up each child by id beneath that root and constructs the
 * binding only when all of them exist. The error message names the first missing id, and since
 * each field is final and set once, the binding reflects the view tree as it was at bind time.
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
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewPerfectTargetAbInfoGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view found under R.id.cl_tips; tvTips is a separate field, located by its own lookup
   * rather than through this container.
   */
  @NonNull
  public final AttributeConstraintLayout clTips;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llOptionContainer;

  /**
   * llOptionMen and llOptionWomen are distinct lookups, so the layout must define both ids even if
   * only one option is shown.
   */
  @NonNull
  public final AttributeLinearLayout llOptionMen;

  @NonNull
  public final AttributeLinearLayout llOptionWomen;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  /**
   * Fresco's SimpleDraweeView, found under R.id.sdv_anim; it is looked up like any other child.
   */
  @NonNull
  public final SimpleDraweeView sdvAnim;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final AttributeTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assumes the arguments are non-null and correctly typed; bind meets both conditions by checking
   * each one before the call.
   */
  public ViewPerfectTargetAbInfoGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clTips, @NonNull ImageView ivBack,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout llOptionContainer,
      @NonNull AttributeLinearLayout llOptionMen, @NonNull AttributeLinearLayout llOptionWomen,
      @NonNull Ob6ProgressBar pbOb6, @NonNull SimpleDraweeView sdvAnim,
      @NonNull TextView tvGenderTitle, @NonNull AttributeTextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.ivBack = ivBack;
    this.ivTriangle = ivTriangle;
    this.llOptionContainer = llOptionContainer;
    this.llOptionMen = llOptionMen;
    this.llOptionWomen = llOptionWomen;
    this.pbOb6 = pbOb6;
    this.sdvAnim = sdvAnim;
    this.tvGenderTitle = tvGenderTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached, so the root's layout_ attributes are not resolved against a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching happens through addView
    // below, after inflation has finished.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, the same bind path validates its children.
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoGenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Any null lookup jumps past the return to the throw below, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.cl_tips;
      AttributeConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayout llOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_option_men;
      AttributeLinearLayout llOptionMen = ViewBindings.findChildViewById(rootView, id);
      if (llOptionMen == null) {
        break missingId;
      }

      id = R.id.ll_option_women;
      AttributeLinearLayout llOptionWomen = ViewBindings.findChildViewById(rootView, id);
      if (llOptionWomen == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
      if (pbOb6 == null) {
        break missingId;
      }

      // Checked after pb_ob6, so a layout missing both sdv_anim and pb_ob6 reports pb_ob6.
      id = R.id.sdv_anim;
      SimpleDraweeView sdvAnim = ViewBindings.findChildViewById(rootView, id);
      if (sdvAnim == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AttributeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means this binding only accepts layouts whose top
      // view is that class.
      return new ViewPerfectTargetAbInfoGenderBinding((ConstraintLayout) rootView, clTips, ivBack,
          ivTriangle, llOptionContainer, llOptionMen, llOptionWomen, pbOb6, sdvAnim, tvGenderTitle,
          tvTips, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows which
    // entry in the layout is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
