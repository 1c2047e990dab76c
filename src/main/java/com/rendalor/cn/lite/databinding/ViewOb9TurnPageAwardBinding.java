/*
 * Inflates or wraps the turn-page award layout, whose FrameLayout root holds a praise image, a top
 * image, an award title and a container. inflate creates the root and passes it to bind. bind
 * resolves the four children in order and either builds the binding or throws, naming the first
 * one missing.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9TurnPageAwardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * 点赞结果图
   */
  @NonNull
  public final SimpleDraweeView sdvPraise;

  /**
   * 顶部 top 图片
   */
  @NonNull
  public final SimpleDraweeView sdvTop;

  /**
   * 奖励标题
   */
  @NonNull
  public final TextView tvAwardTitle;

  /**
   * container view
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9TurnPageAwardBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvPraise, @NonNull SimpleDraweeView sdvTop,
      @NonNull TextView tvAwardTitle, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.sdvPraise = sdvPraise;
    this.sdvTop = sdvTop;
    this.tvAwardTitle = tvAwardTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TurnPageAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps root as the layout
    // root that bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ob9_turn_page_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9TurnPageAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9TurnPageAwardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the failing ID out of the block. Example:
    // with sdv_praise and sdv_top present but tv_award_title absent, id equals R.id.tv_award_title
    // when the exception is built.
    missingId: {
      id = R.id.sdv_praise;
      SimpleDraweeView sdvPraise = ViewBindings.findChildViewById(rootView, id);
      if (sdvPraise == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ViewOb9TurnPageAwardBinding((FrameLayout) rootView, sdvPraise, sdvTop,
          tvAwardTitle, viewContainer);
    }
    // getResourceName maps the ID back to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
