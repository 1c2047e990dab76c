/*
 * Binds the fragment_session_float layout, whose root is a RadiusCardView, to typed fields for a
 * toolbar, a list, a video container and several layout groups. inflate creates the tree and bind
 * looks up each child by id. bind throws a NullPointerException naming the first child it cannot
 * find. cardView is not looked up: bind takes it from the root, so rootView and cardView refer to
 * the same object.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.cardView.RadiusCardView;
import com.rendalor.h2.widget.Toolbar;

public final class FragmentSessionFloatBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView rootView;

  /**
   * Holds the same RadiusCardView as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final RadiusCardView cardView;

  @NonNull
  public final ConstraintLayout clMatch;

  @NonNull
  public final ImageView ivStripe;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout videoContainer;

  public FragmentSessionFloatBinding(@NonNull RadiusCardView rootView,
      @NonNull RadiusCardView cardView, @NonNull ConstraintLayout clMatch,
      @NonNull ImageView ivStripe, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clMatch = clMatch;
    this.ivStripe = ivStripe;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Keeping attachToRoot false makes inflate return the card
    // root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_session_float, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here rather than searched for. A root of another type throws
      // ClassCastException at this point, before any child lookup runs.
      RadiusCardView cardView = (RadiusCardView) rootView;

      id = R.id.cl_match;
      ConstraintLayout clMatch = ViewBindings.findChildViewById(rootView, id);
      if (clMatch == null) {
        break missingId;
      }

      id = R.id.iv_stripe;
      ImageView ivStripe = ViewBindings.findChildViewById(rootView, id);
      if (ivStripe == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This layout's list uses the id recycler_view, while the float action layout uses
      // recyclerView; the field is named recyclerView in both bindings.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new FragmentSessionFloatBinding((RadiusCardView) rootView, cardView, clMatch, ivStripe,
          linearLayout, recyclerView, toolbar, videoContainer);
    }
    // Reached only via a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
