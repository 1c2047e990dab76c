/*
 * Binds a ConstraintLayout-rooted layout containing a MeditationControlView and a
 * TencentAudioView. The one-argument inflate delegates to the three-argument form with no parent,
 * which inflates, optionally attaches and passes the root to bind. bind then finds both children
 * by id, or throws naming the first absent one.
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

import com.rendalor.cn.lite.R;
import com.rendalor.cn.player.tencent.TencentAudioView;
import com.rendalor.h2.ui.course.play.widget.MeditationControlView;

public final class FragmentMeditationSessionPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MeditationControlView msvControl;

  @NonNull
  public final TencentAudioView playerView;

  public FragmentMeditationSessionPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeditationControlView msvControl, @NonNull TencentAudioView playerView) {
    this.rootView = rootView;
    this.msvControl = msvControl;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationSessionPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationSessionPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward keeps root as the layout's own top view;
    // attachToParent true with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_meditation_session_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationSessionPlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // msv_control is checked first, so if both views are absent the message names msv_control.
    missingId: {
      id = R.id.msv_control;
      MeditationControlView msvControl = ViewBindings.findChildViewById(rootView, id);
      if (msvControl == null) {
        break missingId;
      }

      id = R.id.player_view;
      TencentAudioView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be the layout's ConstraintLayout, or
      // ClassCastException is thrown.
      return new FragmentMeditationSessionPlayBinding((ConstraintLayout) rootView, msvControl,
          playerView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
