/*
 * Inflates or wraps the turn-page people layout, keeping its FrameLayout root, four TextViews, a
 * NoControllerVideoView at videoTop and a container. The three-argument inflate creates the root,
 * attaches it if asked, and passes it to bind; the one-argument form leaves it detached. bind
 * checks the six children in order and either builds the binding or throws, naming the first one
 * missing.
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
import com.rendalor.h2.widget.NoControllerVideoView;

public final class ViewOb9TurnPagePeopleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * 6000万
   */
  @NonNull
  public final TextView tv60Million;

  /**
   * 底部内容
   */
  @NonNull
  public final TextView tvPeopleBottomContent;

  /**
   * 底部标题
   */
  @NonNull
  public final TextView tvPeopleBottomTitle;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvPeopleTitle;

  /**
   * 上半部分的视频
   */
  @NonNull
  public final NoControllerVideoView videoTop;

  /**
   * container view
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9TurnPagePeopleBinding(@NonNull FrameLayout rootView, @NonNull TextView tv60Million,
      @NonNull TextView tvPeopleBottomContent, @NonNull TextView tvPeopleBottomTitle,
      @NonNull TextView tvPeopleTitle, @NonNull NoControllerVideoView videoTop,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.tv60Million = tv60Million;
    this.tvPeopleBottomContent = tvPeopleBottomContent;
    this.tvPeopleBottomTitle = tvPeopleBottomTitle;
    this.tvPeopleTitle = tvPeopleTitle;
    this.videoTop = videoTop;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TurnPagePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so root here is always the
    // layout root that bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ob9_turn_page_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9TurnPagePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9TurnPagePeopleBinding bind(@NonNull View rootView) {
    int id;
    // A null child breaks out of this block with id holding that child's ID. Example: if
    // tv_people_title is missing, the three earlier text lookups succeed, and video_top and
    // view_container are not tried.
    missingId: {
      id = R.id.tv_60_million;
      TextView tv60Million = ViewBindings.findChildViewById(rootView, id);
      if (tv60Million == null) {
        break missingId;
      }

      id = R.id.tv_people_bottom_content;
      TextView tvPeopleBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_people_bottom_title;
      TextView tvPeopleBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_title;
      TextView tvPeopleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleTitle == null) {
        break missingId;
      }

      id = R.id.video_top;
      NoControllerVideoView videoTop = ViewBindings.findChildViewById(rootView, id);
      if (videoTop == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new ViewOb9TurnPagePeopleBinding((FrameLayout) rootView, tv60Million,
          tvPeopleBottomContent, tvPeopleBottomTitle, tvPeopleTitle, videoTop, viewContainer);
    }
    // getResourceName gives the readable resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
