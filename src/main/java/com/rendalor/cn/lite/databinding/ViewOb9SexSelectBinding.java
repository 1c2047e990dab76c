/*
 * Ties the eight children of one inflated layout to typed fields, so callers use them directly.
 * Inflation goes through bind, which searches for each child by id in a fixed order and throws
 * naming the first id it cannot find. Otherwise it casts the root to AttributeConstraintLayout and
 * passes every view to the constructor. Nothing is held besides these final view references.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9SexSelectBinding implements ViewBinding {
  /**
   * The root as cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  @NonNull
  public final Ob9TitleBar ob9TitleBar;

  @NonNull
  public final SimpleDraweeView sdvMan;

  @NonNull
  public final SimpleDraweeView sdvWoman;

  @NonNull
  public final AttributeTextView tvMan;

  @NonNull
  public final AttributeTextView tvNext;

  @NonNull
  public final AttributeTextView tvWoman;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * No checks are made here; only bind ensures that none of these views is null.
   */
  public ViewOb9SexSelectBinding(@NonNull AttributeConstraintLayout rootView,
                                 @NonNull Ob9TitleView ob9TitleView,
                                 @NonNull Ob9TitleBar ob9TitleBar,
                                 @NonNull SimpleDraweeView sdvMan,
                                 @NonNull SimpleDraweeView sdvWoman,
                                 @NonNull AttributeTextView tvMan,
                                 @NonNull AttributeTextView tvNext,
                                 @NonNull AttributeTextView tvWoman,
                                 @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ob9TitleView = ob9TitleView;
    this.ob9TitleBar = ob9TitleBar;
    this.sdvMan = sdvMan;
    this.sdvWoman = sdvWoman;
    this.tvMan = tvMan;
    this.tvNext = tvNext;
    this.tvWoman = tvWoman;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ViewOb9SexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9SexSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root that bind needs; addView then
    // attaches by hand, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_ob9_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9SexSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are gone only the first, starting from
      // ob_9_title_view, is named in the exception.
      id = R.id.ob_9_title_view;
      Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleView == null) {
        break missingId;
      }

      // The ob9TitleBar field is filled from the id ob_title_bar, whose name differs from the
      // field's.
      id = R.id.ob_title_bar;
      Ob9TitleBar ob9TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleBar == null) {
        break missingId;
      }

      // Both image children are looked up as SimpleDraweeView, so a view of another class under
      // sdv_man or sdv_woman would fail the typed assignment with ClassCastException.
      id = R.id.sdv_man;
      SimpleDraweeView sdvMan = ViewBindings.findChildViewById(rootView, id);
      if (sdvMan == null) {
        break missingId;
      }

      id = R.id.sdv_woman;
      SimpleDraweeView sdvWoman = ViewBindings.findChildViewById(rootView, id);
      if (sdvWoman == null) {
        break missingId;
      }

      id = R.id.tv_man;
      AttributeTextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AttributeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      AttributeTextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all eight searches succeed; the cast throws ClassCastException if the
      // root is not an AttributeConstraintLayout.
      return new ViewOb9SexSelectBinding((AttributeConstraintLayout) rootView, ob9TitleView,
          ob9TitleBar, sdvMan, sdvWoman, tvMan, tvNext, tvWoman, viewContainer);
    }
    // The numeric id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
