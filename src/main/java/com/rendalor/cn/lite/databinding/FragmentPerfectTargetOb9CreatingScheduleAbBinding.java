/*
 * Holds typed references to the fragment_perfect_target_ob9_creating_schedule_ab layout, whose
 * FrameLayout root contains a ProgressBar, a TextView and a NoControllerVideoView. The no-parent
 * inflate delegates to the full one, which inflates the layout detached, adds it to parent on
 * request, and calls bind. bind looks up progress_bar, progress_text and video_view in turn and
 * throws NullPointerException naming the first one absent.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.NoControllerVideoView;

/**
 * The layout's root must be a FrameLayout, because bind casts it once the three lookups succeed.
 */
public final class FragmentPerfectTargetOb9CreatingScheduleAbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final NoControllerVideoView videoView;

  public FragmentPerfectTargetOb9CreatingScheduleAbBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull NoControllerVideoView videoView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfectTargetOb9CreatingScheduleAbBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The form for callers with no parent: nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfectTargetOb9CreatingScheduleAbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_perfect_target_ob9_creating_schedule_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfectTargetOb9CreatingScheduleAbBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break leaves it on the missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.video_view;
      NoControllerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentPerfectTargetOb9CreatingScheduleAbBinding((FrameLayout) rootView,
          progressBar, progressText, videoView);
    }
    // Converts id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
