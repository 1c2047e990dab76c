/*
 * Holds typed references to the views of the fragment_my_practice layout. inflate builds the
 * layout without attaching it, adds it to the parent only when asked, then hands it to bind. bind
 * looks up each required child by ID and either returns a binding or throws, naming the first ID
 * not found. The root is cast to ConstraintLayout, so a layout with another root type fails with
 * ClassCastException.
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
import com.rendalor.cn.widget.PagerSlidingTabStrip;
import com.rendalor.cn.widget.ViewPager.SafetyViewPager;

/**
 * Binding for the collect tabs page; clMain is the root itself.
 */
public final class FragmentMyPracticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final SafetyViewPager viewPager;

  public FragmentMyPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull SafetyViewPager viewPager) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPracticeBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.tab_strip;
      PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SafetyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMyPracticeBinding((ConstraintLayout) rootView, clMain, tabStrip,
          viewPager);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
