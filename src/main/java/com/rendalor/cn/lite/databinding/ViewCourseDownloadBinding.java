/*
 * Keeps final references to a DownloadProgressView and two text views inside a ConstraintLayout
 * root. bind looks up progress_view, tv_message and tv_size in that order and throws for the first
 * one absent. Otherwise it constructs the binding with the cast root, which getRoot returns.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.DownloadProgressView;

/**
 * 课程下载 view.
 */
public final class ViewCourseDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgressView progressView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSize;

  /**
   * Performs no validation; bind is the path that guarantees all three references are non-null.
   */
  public ViewCourseDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressView progressView, @NonNull TextView tvMessage,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvMessage = tvMessage;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_view;
      DownloadProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      // id is reassigned before each lookup so that, on a break, it holds the id that failed; with
      // only tv_size absent, the message names tv_size.
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewCourseDownloadBinding((ConstraintLayout) rootView, progressView, tvMessage,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
