/*
 * Builds a typed view holder for a layout with 7 required children. The inflate overloads create
 * the view and hand it to bind, which looks up each child by id in a fixed order. Bind calls the
 * constructor once every child is found, and throws otherwise. Fields are final and public, and
 * getRoot returns the stored root for display.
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

public final class ViewPerfectTargetAbInfoHealthyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the root, this ConstraintLayout is a child and is found under R.id.cl_option_container.
   */
  @NonNull
  public final ConstraintLayout clOptionContainer;

  @NonNull
  public final ImageView ivPerfectBody;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final Ob6ProgressBar pbOb6;

  /**
   * tvOptionNo and tvOptionYes are separate AttributeTextView lookups, and bind requires both ids
   * to be present in the layout.
   */
  @NonNull
  public final AttributeTextView tvOptionNo;

  @NonNull
  public final AttributeTextView tvOptionYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; the non-null guarantee comes from bind, which calls this after all 7
   * lookups succeed.
   */
  public ViewPerfectTargetAbInfoHealthyBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewPerfectTargetAbInfoHealthyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is unattached and its root layout_
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only shapes the layout params, and attaching is a
    // separate addView call made only on request.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_healthy, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHealthyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Each lookup that returns null leaves the labeled block early, so the return is skipped and
    // the throw below reports the current id.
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

      // The root must be a ConstraintLayout for this cast to succeed, regardless of whether all
      // children were found.
      return new ViewPerfectTargetAbInfoHealthyBinding((ConstraintLayout) rootView, clOptionContainer,
          ivPerfectBody, ivPreStep, pbOb6, tvOptionNo, tvOptionYes, tvTitle);
    }
    // For example, if only tv_option_yes is absent, the first five lookups succeed, id is left at
    // R.id.tv_option_yes, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
