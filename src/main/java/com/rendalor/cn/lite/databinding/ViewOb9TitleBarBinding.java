/*
 * Binds four children of an already inflated view to typed fields. bind is the only way in, so the
 * caller supplies the root, which is kept as a plain View without a cast. bind searches for each
 * child by id and throws naming the first one missing. Otherwise it hands all four to the
 * constructor.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewOb9TitleBarBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns the passed root exactly as given.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clProgressContainer;

  @NonNull
  public final ImageView ivPreStep;

  @NonNull
  public final AttributeTextView tvSkip;

  @NonNull
  public final TextView tvTitleBarTitle;

  public ViewOb9TitleBarBinding(@NonNull View rootView,
                                @NonNull ConstraintLayout clProgressContainer,
                                @NonNull ImageView ivPreStep, @NonNull AttributeTextView tvSkip,
                                @NonNull TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.clProgressContainer = clProgressContainer;
    this.ivPreStep = ivPreStep;
    this.tvSkip = tvSkip;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, rootView can be any View, since nothing casts it; a root with
   * no children fails on the first lookup.
   */
  @NonNull
  public static ViewOb9TitleBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search order starts here, so if several children are gone only cl_progress_container,
      // or the first missing one after it, is reported.
      id = R.id.cl_progress_container;
      ConstraintLayout clProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView ivPreStep = ViewBindings.findChildViewById(rootView, id);
      if (ivPreStep == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AttributeTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      return new ViewOb9TitleBarBinding(rootView, clProgressContainer, ivPreStep, tvSkip,
          tvTitleBarTitle);
    }
    // The message uses the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
