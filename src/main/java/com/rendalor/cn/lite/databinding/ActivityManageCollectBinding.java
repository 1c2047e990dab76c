/*
 * Binds the manage-collect layout to typed views: a tab strip, a view pager, select-all controls,
 * an un-collect button and two plain View elements. inflate builds
 * R.layout.activity_manage_collect and passes the root to bind. bind looks up nine child views in
 * field order and throws on the first absent one. clParent is not looked up; it is the root view
 * cast to ConstraintLayout, so clParent and rootView are the same object.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.PagerSlidingTabStrip;
import com.rendalor.cn.widget.ViewPager.SafetyViewPager;

public final class ActivityManageCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnCollect;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final PagerSlidingTabStrip pstsTab;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final SafetyViewPager viewPager;

  @NonNull
  public final View viewSelectAll;

  public ActivityManageCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUnCollect, @NonNull ConstraintLayout clParent, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectAll, @NonNull PagerSlidingTabStrip pstsTab,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle, @NonNull View viewBackground,
      @NonNull SafetyViewPager viewPager, @NonNull View viewSelectAll) {
    this.rootView = rootView;
    this.btnUnCollect = btnUnCollect;
    this.clParent = clParent;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.pstsTab = pstsTab;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
    this.viewSelectAll = viewSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; a given parent only provides layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_manage_collect, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCollectBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // Looked up before the root cast below, so a missing btn_un_collect is reported even when
      // the root is not a ConstraintLayout.
      id = R.id.btn_un_collect;
      Button btnUnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnUnCollect == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.psts_tab;
      PagerSlidingTabStrip pstsTab = ViewBindings.findChildViewById(rootView, id);
      if (pstsTab == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Found by ID and assigned to SafetyViewPager without an explicit cast, so a view of another
      // type under this ID fails with ClassCastException rather than the missing-view exception.
      id = R.id.view_pager;
      SafetyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_select_all;
      View viewSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAll == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView and clParent are passed as the
      // same object.
      return new ActivityManageCollectBinding((ConstraintLayout) rootView, btnUnCollect, clParent,
          ivBack, ivSelectAll, pstsTab, tvSelectAll, tvTitle, viewBackground, viewPager,
          viewSelectAll);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
