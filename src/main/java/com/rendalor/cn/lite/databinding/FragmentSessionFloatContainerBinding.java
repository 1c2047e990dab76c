/*
 * Binds fragment_session_float_container, a RadiusCardView root holding a bottom view, a frame
 * container and a background view. bind looks up those three children by id and reuses the root as
 * cardView. A missing child ends binding with a NullPointerException naming its id.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.cardView.RadiusCardView;
import com.rendalor.h2.ui.course.session.SessionDetailBottomView;
import com.rendalor.ui.widget.AttributeView;

public final class FragmentSessionFloatContainerBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView rootView;

  @NonNull
  public final SessionDetailBottomView bottomView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final RadiusCardView cardView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AttributeView viewBackground;

  public FragmentSessionFloatContainerBinding(@NonNull RadiusCardView rootView,
      @NonNull SessionDetailBottomView bottomView, @NonNull RadiusCardView cardView,
      @NonNull FrameLayout flContainer, @NonNull AttributeView viewBackground) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.flContainer = flContainer;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionFloatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionFloatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching is done below so that bind always receives the
    // inflated card root.
    View root = inflater.inflate(R.layout.fragment_session_float_container, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionFloatContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      SessionDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast runs after the bottom_view lookup. If bottom_view is missing, the
      // NullPointerException is thrown even when the root has the wrong type. Otherwise a root
      // that is not a RadiusCardView throws ClassCastException here.
      RadiusCardView cardView = (RadiusCardView) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.view_background;
      AttributeView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new FragmentSessionFloatContainerBinding((RadiusCardView) rootView, bottomView,
          cardView, flContainer, viewBackground);
    }
    // id is the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
