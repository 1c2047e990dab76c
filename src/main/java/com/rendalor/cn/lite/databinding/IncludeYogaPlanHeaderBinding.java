/*
 * Binds a yoga plan header whose root is a ConstraintLayout, collecting its coach video view,
 * preview play icon, cover image, video container and attribute view into final fields. The static
 * bind method is the only way the shown code builds an instance. It finds each child by resource
 * ID, then either passes all five to the constructor or throws naming the first one it could not
 * find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.CoachVideoView;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class IncludeYogaPlanHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoachVideoView coachVideoView;

  /**
   * Found under the resource ID iv_course_preview_play.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * 课程封面
   */
  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * 视频容器
   */
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Found under the generic resource ID view.
   */
  @NonNull
  public final AttributeView attributeView;

  public IncludeYogaPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoachVideoView coachVideoView, @NonNull ImageView playIcon,
      @NonNull SimpleDraweeView coverImage, @NonNull FrameLayout videoContainer,
      @NonNull AttributeView attributeView) {
    this.rootView = rootView;
    this.coachVideoView = coachVideoView;
    this.playIcon = playIcon;
    this.coverImage = coverImage;
    this.videoContainer = videoContainer;
    this.attributeView = attributeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up children in a fixed order: coachVideoView, iv_course_preview_play, sdv_course_cover,
   * video_container_header, view. Each lookup first writes its ID into id, so when a child is
   * missing the break leaves id holding that ID and the message names it. For example, if only
   * sdv_course_cover is absent, the first two lookups succeed and the exception carries the
   * resource name of sdv_course_cover.
   */
  @NonNull
  public static IncludeYogaPlanHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coachVideoView;
      CoachVideoView coachVideoView = ViewBindings.findChildViewById(rootView, id);
      if (coachVideoView == null) {
        break missingId;
      }

      id = R.id.iv_course_preview_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.sdv_course_cover;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.video_container_header;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view;
      AttributeView attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException even after every child was found.
      return new IncludeYogaPlanHeaderBinding((ConstraintLayout) rootView, coachVideoView,
          playIcon, coverImage, videoContainer, attributeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
