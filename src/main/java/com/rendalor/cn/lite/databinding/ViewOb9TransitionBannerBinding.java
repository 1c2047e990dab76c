/*
 * Inflates or wraps the transition banner layout and keeps typed references to its root, a
 * BannerView, the title view, the title bar, the next button and the container. Both inflate forms
 * funnel into bind, which resolves the five children in order. bind either constructs the binding
 * or throws for the first child that is missing.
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

import com.rendalor.cn.components.banner.BannerView;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

/**
 * Onboarding Transition Banner Layout
 */
public final class ViewOb9TransitionBannerBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  /**
   * BannerView
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * 标题样式 View
   */
  @NonNull
  public final Ob9TitleView ob9TitleView;

  /**
   * 标题栏
   */
  @NonNull
  public final Ob9TitleBar obTitleBar;

  /**
   * 进入下一页的按钮
   */
  @NonNull
  public final AttributeTextView tvTransitionBannerNext;

  /**
   * view_container
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9TransitionBannerBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull Ob9TitleView ob9TitleView,
      @NonNull Ob9TitleBar obTitleBar, @NonNull AttributeTextView tvTransitionBannerNext,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ob9TitleView = ob9TitleView;
    this.obTitleBar = obTitleBar;
    this.tvTransitionBannerNext = tvTransitionBannerNext;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TransitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and attaching happens separately below. A
    // true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.view_ob_9_transition_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9TransitionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9TransitionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of the block, the
    // exception below reports exactly that ID. Example: a layout lacking tv_transition_banner_next
    // passes the first three checks and throws on the fourth.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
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

      id = R.id.tv_transition_banner_next;
      AttributeTextView tvTransitionBannerNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionBannerNext == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all five children are non-null. The cast requires the root view itself
      // to be an AttributeConstraintLayout.
      return new ViewOb9TransitionBannerBinding((AttributeConstraintLayout) rootView, bannerView,
          ob9TitleView, obTitleBar, tvTransitionBannerNext, viewContainer);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
