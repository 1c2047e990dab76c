/*
 * Binds fragment_session_play, a ConstraintLayout root holding a player view, a seek preview view
 * and an actions view. inflate creates the tree and bind resolves the three children by id in that
 * order. bind then hands them to the constructor, or throws a NullPointerException naming the
 * first missing id.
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
import com.rendalor.h2.ui.course.play.widget.ExoPlayerView;
import com.rendalor.cn.module.course.play.session.PreviewSeekToView;
import com.rendalor.h2.ui.course.play.widget.SessionActionsView;

public final class FragmentSessionPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final PreviewSeekToView seekToView;

  @NonNull
  public final SessionActionsView sessionActionsView;

  public FragmentSessionPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExoPlayerView playerView, @NonNull PreviewSeekToView seekToView,
      @NonNull SessionActionsView sessionActionsView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.seekToView = seekToView;
    this.sessionActionsView = sessionActionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToRoot false, inflate returns the player
    // layout's root, which bind needs instead of the parent.
    View root = inflater.inflate(R.layout.fragment_session_play, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, so if several views are missing the first one checked is
    // reported; player_view is checked before seek_to_view.
    missingId: {
      id = R.id.player_view;
      ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seek_to_view;
      PreviewSeekToView seekToView = ViewBindings.findChildViewById(rootView, id);
      if (seekToView == null) {
        break missingId;
      }

      id = R.id.session_actions_view;
      SessionActionsView sessionActionsView = ViewBindings.findChildViewById(rootView, id);
      if (sessionActionsView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs only after all
      // three lookups succeed.
      return new FragmentSessionPlayBinding((ConstraintLayout) rootView, playerView, seekToView,
          sessionActionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
