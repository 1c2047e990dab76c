/*
 * Turns the activity_yoga_plan layout, whose root must be a CoordinatorLayout, into typed view
 * references. Both inflate overloads build the view tree and call bind, which looks up each
 * required child by ID in a fixed order and passes the views to the constructor, which stores them
 * in final fields. The first ID not found stops bind with a NullPointerException naming that ID,
 * so a layout edit that drops or renames a view fails at bind time rather than later.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.PagerSlidingTabStrip;
import com.rendalor.h2.ui.course.plan.CollectToastView;
import com.rendalor.h2.ui.course.plan.YogaPlanBottomView;
import com.rendalor.h2.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityYogaPlanBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; bind casts the root it was given to CoordinatorLayout and
   * passes it for both fields.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CollectToastView collectToastView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A binding for the header view rather than a plain view reference, built from the view with ID
   * header.
   */
  @NonNull
  public final IncludeYogaPlanHeaderBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final YogaPlanBottomView planBottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.tv_title, so the field name differs from the ID name; search by the ID, not
   * the field name.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Only assigns the given views; bind is the path that checks each one exists before calling
   * this.
   */
  public ActivityYogaPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clVideoContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CollectToastView collectToastView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IncludeYogaPlanHeaderBinding header, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoBack, @NonNull LinearLayout llTab,
      @NonNull YogaPlanBottomView planBottomView, @NonNull RecyclerView recyclerView,
      @NonNull PagerSlidingTabStrip tabStrip, @NonNull Toolbar toolbar,
      @NonNull TextView titleView, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clVideoContainer = clVideoContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collectToastView = collectToastView;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.ivBack = ivBack;
    this.ivVideoBack = ivVideoBack;
    this.llTab = llTab;
    this.planBottomView = planBottomView;
    this.recyclerView = recyclerView;
    this.tabStrip = tabStrip;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYogaPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYogaPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root itself is returned; a given parent only supplies layout params.
    // Attaching happens below, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yoga_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYogaPlanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of missingId it names exactly
    // the view that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, so only a complete
    // set of views reaches the return. For example, if appBarLayout is found but
    // cl_video_container is not, id is R.id.cl_video_container when the block is left, and no
    // later lookups run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.collect_toast_view;
      CollectToastView collectToastView = ViewBindings.findChildViewById(rootView, id);
      if (collectToastView == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup; a root of another type fails here with
      // ClassCastException, not with the missing-ID error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      // Fetched as a plain View and then handed to IncludeYogaPlanHeaderBinding.bind, which
      // produces the value for the header field.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeYogaPlanHeaderBinding headerBinding = IncludeYogaPlanHeaderBinding.bind(header);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.planBottomView;
      YogaPlanBottomView planBottomView = ViewBindings.findChildViewById(rootView, id);
      if (planBottomView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter order.
      return new ActivityYogaPlanBinding((CoordinatorLayout) rootView, appBarLayout,
          clVideoContainer, collapsingToolbarLayout, collectToastView, coordinatorLayout, headerBinding,
          ivBack, ivVideoBack, llTab, planBottomView, recyclerView, tabStrip, toolbar, titleView,
          videoContainer);
    }
    // getResourceName gives the full resource name of the last ID tried, in package:type/entry
    // form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
