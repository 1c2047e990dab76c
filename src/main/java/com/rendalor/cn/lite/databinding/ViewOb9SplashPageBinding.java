/*
 * Exposes the five children of one inflated layout as typed fields. Both inflate overloads end in
 * bind, which finds each child by id and throws with the resource name of the first one missing.
 * Otherwise bind builds the binding around the root cast to a plain ConstraintLayout.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9SplashPageBinding implements ViewBinding {
  /**
   * A plain ConstraintLayout, unlike the Attribute-typed roots of the other bindings here; the
   * cast in bind must match this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final SimpleDraweeView sdvWelcome;

  @NonNull
  public final TextView tvWelcomeSubtitle;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Assigns without checks; bind is what makes sure all five are present.
   */
  public ViewOb9SplashPageBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivWatermark,
                                  @NonNull SimpleDraweeView sdvWelcome,
                                  @NonNull TextView tvWelcomeSubtitle,
                                  @NonNull TextView tvWelcomeTitle,
                                  @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivWatermark = ivWatermark;
    this.sdvWelcome = sdvWelcome;
    this.tvWelcomeSubtitle = tvWelcomeSubtitle;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ViewOb9SplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9SplashPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_ob9_splash_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_watermark first and view_container last; the first null ends the search and becomes
   * the reported id.
   */
  @NonNull
  public static ViewOb9SplashPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.sdv_welcome;
      SimpleDraweeView sdvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (sdvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_subtitle;
      TextView tvWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed.
      return new ViewOb9SplashPageBinding((ConstraintLayout) rootView, ivWatermark, sdvWelcome,
          tvWelcomeSubtitle, tvWelcomeTitle, viewContainer);
    }
    // The message carries the full resource name, ending in view_container for example when that
    // child alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
