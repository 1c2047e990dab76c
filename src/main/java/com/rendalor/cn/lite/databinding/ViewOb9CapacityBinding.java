/*
 * Gives typed access to the views of one onboarding layout: a title view, a title bar, a subtitle,
 * a next text, a video view and a container, all under an AttributeConstraintLayout root. The
 * inflate overloads build the view tree and pass it to bind, and bind can also take a tree
 * inflated elsewhere. bind either finds every child or throws, so a returned binding never holds a
 * null view.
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
import com.rendalor.h2.widget.NoControllerVideoView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

/**
 * Fields are final and set once by the constructor, and each one points into the same tree as
 * rootView.
 */
public final class ViewOb9CapacityBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final Ob9TitleView obTitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final TextView tvCapacitySubtitle;

  @NonNull
  public final AttributeTextView tvTransitionAnimNext;

  @NonNull
  public final NoControllerVideoView videoView;

  @NonNull
  public final ConstraintLayout container;

  public ViewOb9CapacityBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull Ob9TitleView obTitleView, @NonNull Ob9TitleBar obTitleBar,
      @NonNull TextView tvCapacitySubtitle, @NonNull AttributeTextView tvTransitionAnimNext,
      @NonNull NoControllerVideoView videoView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.obTitleView = obTitleView;
    this.obTitleBar = obTitleBar;
    this.tvCapacitySubtitle = tvCapacitySubtitle;
    this.tvTransitionAnimNext = tvTransitionAnimNext;
    this.videoView = videoView;
    this.container = container;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9CapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets LayoutParams suited to it.
    // Attaching is done separately below, so both values of attachToParent share one path.
    View root = inflater.inflate(R.layout.view_ob_9_capacity, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9CapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9CapacityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checks follow id name order. If tv_capacity_subtitle and video_view are both absent, the
      // block exits on tv_capacity_subtitle and only that id is named.
      id = R.id.ob_9_title_view;
      Ob9TitleView obTitleView = ViewBindings.findChildViewById(rootView, id);
      if (obTitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_capacity_subtitle;
      TextView tvCapacitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacitySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_transition_anim_next;
      AttributeTextView tvTransitionAnimNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimNext == null) {
        break missingId;
      }

      id = R.id.video_view;
      NoControllerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewOb9CapacityBinding((AttributeConstraintLayout) rootView, obTitleView,
          obTitleBar, tvCapacitySubtitle, tvTransitionAnimNext, videoView, container);
    }
    // id still holds the id that failed, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
