/*
 * Binds a layout with a ConstraintLayout root holding a frame container, a HomeBottomView, a
 * YogaRecyclerView, a SmartRefreshLayout and a YogaStateView. bind finds each by id in declared
 * order, then builds the instance through the constructor. If any view is absent it throws instead
 * of returning a partial binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.loading.YogaStateView;
import com.rendalor.h2.widget.HomeBottomView;
import com.rendalor.h2.widget.YogaRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final HomeBottomView hbv;

  @NonNull
  public final YogaRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final YogaStateView yogaStateView;

  /**
   * Only assigns the fields; nothing here checks the views, so an instance built directly skips
   * the lookup that bind performs.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMain,
      @NonNull HomeBottomView hbv, @NonNull YogaRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull YogaStateView yogaStateView) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.hbv = hbv;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.yogaStateView = yogaStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, which lets the code after the block report the right
    // view.
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.hbv;
      HomeBottomView hbv = ViewBindings.findChildViewById(rootView, id);
      if (hbv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      YogaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.yoga_state_view;
      YogaStateView yogaStateView = ViewBindings.findChildViewById(rootView, id);
      if (yogaStateView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so bind must receive the ConstraintLayout
      // at the top of the layout, not one of its children.
      return new FragmentHomeBinding((ConstraintLayout) rootView, flMain, hbv, recyclerView,
          smartRefreshLayout, yogaStateView);
    }
    // For example, if fl_main is found but hbv is not, the break leaves id equal to R.id.hbv and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
