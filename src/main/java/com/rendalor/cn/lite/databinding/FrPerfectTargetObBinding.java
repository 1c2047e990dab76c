/*
 * Binds the fr_perfect_target_ob layout, whose FrameLayout root holds one required
 * NoScrollViewPager. inflate creates the tree and passes it to bind. bind either returns the
 * binding or throws a NullPointerException naming view_pager when that view is absent.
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
import com.rendalor.cn.widget.NoScrollViewPager;

public final class FrPerfectTargetObBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  public FrPerfectTargetObBinding(@NonNull FrameLayout rootView,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPerfectTargetObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the new root. Attaching to parent, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_perfect_target_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPerfectTargetObBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root rather than looking it up; a root that is not a FrameLayout throws
      // ClassCastException.
      return new FrPerfectTargetObBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
