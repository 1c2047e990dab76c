/*
 * Inflates or wraps the turn-page fireworks layout, holding its FrameLayout root, a praise image,
 * a top image, a title, a subtitle and a container. It looks up the sdv_praise, sdv_top and
 * view_container IDs that the award binding also uses, but it inflates a different layout
 * resource. bind resolves the five children in order and returns the binding or throws for the
 * first missing one.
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

public final class ViewOb9TurnPageFireworksBinding implements ViewBinding {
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
   * 副标题
   */
  @NonNull
  public final TextView tvFireworksSubtitle;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvFireworksTitle;

  /**
   * container view
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9TurnPageFireworksBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvPraise, @NonNull SimpleDraweeView sdvTop,
      @NonNull TextView tvFireworksSubtitle, @NonNull TextView tvFireworksTitle,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.sdvPraise = sdvPraise;
    this.sdvTop = sdvTop;
    this.tvFireworksSubtitle = tvFireworksSubtitle;
    this.tvFireworksTitle = tvFireworksTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TurnPageFireworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params, and then added.
    // This keeps bind working on the inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ob9_turn_page_fireworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9TurnPageFireworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9TurnPageFireworksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is updated before each, so a break exits with the failing
    // ID. Example: if only tv_fireworks_title is missing, the first three lookups succeed, id
    // becomes R.id.tv_fireworks_title, and view_container is never checked.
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

      id = R.id.tv_fireworks_subtitle;
      TextView tvFireworksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFireworksSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fireworks_title;
      TextView tvFireworksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFireworksTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast requires a FrameLayout root.
      return new ViewOb9TurnPageFireworksBinding((FrameLayout) rootView, sdvPraise, sdvTop,
          tvFireworksSubtitle, tvFireworksTitle, viewContainer);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
