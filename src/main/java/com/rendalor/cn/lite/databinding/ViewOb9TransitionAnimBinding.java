/*
 * Inflates or wraps the transition animation layout and holds typed references to its root and ten
 * child views. These include three face images, a change image, the title view, the title bar, a
 * subtitle, a next button and the container. The three-argument inflate creates the root,
 * optionally attaches it, then hands it to bind; the one-argument form inflates it detached. bind
 * checks each child in a fixed order and either builds the binding or throws, naming the first
 * child it cannot find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Onboarding
 * Transition Layout
 */
public final class ViewOb9TransitionAnimBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFace;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final SimpleDraweeView sdvChange;

  @NonNull
  public final SimpleDraweeView sdvFace1;

  @NonNull
  public final SimpleDraweeView sdvFace2;

  @NonNull
  public final SimpleDraweeView sdvFace3;

  @NonNull
  public final AttributeTextView tvTransitionAnimNext;

  @NonNull
  public final TextView tvTransitionAnimSubtitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9TransitionAnimBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull ConstraintLayout clFace, @NonNull Ob9TitleView ob9TitleView,
      @NonNull Ob9TitleBar obTitleBar, @NonNull SimpleDraweeView sdvChange,
      @NonNull SimpleDraweeView sdvFace1, @NonNull SimpleDraweeView sdvFace2,
      @NonNull SimpleDraweeView sdvFace3, @NonNull AttributeTextView tvTransitionAnimNext,
      @NonNull TextView tvTransitionAnimSubtitle, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.clFace = clFace;
    this.ob9TitleView = ob9TitleView;
    this.obTitleBar = obTitleBar;
    this.sdvChange = sdvChange;
    this.sdvFace1 = sdvFace1;
    this.sdvFace2 = sdvFace2;
    this.sdvFace3 = sdvFace3;
    this.tvTransitionAnimNext = tvTransitionAnimNext;
    this.tvTransitionAnimSubtitle = tvTransitionAnimSubtitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TransitionAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent's type without attaching. Attaching afterwards with addView keeps bind working on the
    // layout root rather than on the parent. If attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.view_ob_9_transition_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9TransitionAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9TransitionAnimBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break leaves id at
    // the failing ID. Example: if cl_face and ob_9_title_view resolve but ob_title_bar does not,
    // the message names ob_title_bar and no later IDs are tried.
    missingId: {
      id = R.id.cl_face;
      ConstraintLayout clFace = ViewBindings.findChildViewById(rootView, id);
      if (clFace == null) {
        break missingId;
      }

      id = R.id.ob_9_title_view;
      Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.sdv_change;
      SimpleDraweeView sdvChange = ViewBindings.findChildViewById(rootView, id);
      if (sdvChange == null) {
        break missingId;
      }

      id = R.id.sdv_face1;
      SimpleDraweeView sdvFace1 = ViewBindings.findChildViewById(rootView, id);
      if (sdvFace1 == null) {
        break missingId;
      }

      id = R.id.sdv_face2;
      SimpleDraweeView sdvFace2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvFace2 == null) {
        break missingId;
      }

      id = R.id.sdv_face3;
      SimpleDraweeView sdvFace3 = ViewBindings.findChildViewById(rootView, id);
      if (sdvFace3 == null) {
        break missingId;
      }

      id = R.id.tv_transition_anim_next;
      AttributeTextView tvTransitionAnimNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimNext == null) {
        break missingId;
      }

      id = R.id.tv_transition_anim_subtitle;
      TextView tvTransitionAnimSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimSubtitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast requires the root itself to be an AttributeConstraintLayout. Any other root type
      // makes this throw ClassCastException after all ten lookups succeed.
      return new ViewOb9TransitionAnimBinding((AttributeConstraintLayout) rootView, clFace,
          ob9TitleView, obTitleBar, sdvChange, sdvFace1, sdvFace2, sdvFace3,
          tvTransitionAnimNext, tvTransitionAnimSubtitle, viewContainer);
    }
    // getResourceName turns the integer ID back into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
