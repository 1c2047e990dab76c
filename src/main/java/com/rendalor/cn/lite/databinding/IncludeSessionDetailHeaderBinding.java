/*
 * Binds a header layout with a ConstraintLayout root, a SimpleDraweeView cover and an
 * AttributeTextView label into final fields. bind looks up sdv_course_cover and then
 * tv_practice_times, and throws naming the first one not found, so a layout missing both reports
 * sdv_course_cover.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 课程头部布局
 */
public final class IncludeSessionDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvCourseCover;

  @NonNull
  public final AttributeTextView tvPracticeTimes;

  /**
   * Stores the three views without lookups or checks. bind is the path that verifies they exist.
   */
  public IncludeSessionDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvCourseCover, @NonNull AttributeTextView tvPracticeTimes) {
    this.rootView = rootView;
    this.sdvCourseCover = sdvCourseCover;
    this.tvPracticeTimes = tvPracticeTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSessionDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sdv_course_cover;
      SimpleDraweeView sdvCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_practice_times;
      AttributeTextView tvPracticeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTimes == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed. A root of another type throws
      // ClassCastException.
      return new IncludeSessionDetailHeaderBinding((ConstraintLayout) rootView, sdvCourseCover,
          tvPracticeTimes);
    }
    // When only tv_practice_times is absent, id still holds it here, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
