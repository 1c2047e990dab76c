/*
 * Holds typed references to the views of one inflated layout, including a nested binding for an
 * included row. The inflate overloads build the tree and pass its root to bind, which looks up
 * each required child by id, binds the included row from the view it finds, and only then builds
 * the binding; a missing id ends with a NullPointerException naming it.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.ui.widget.AttributeTextView;

public final class ActivityPeriodCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendarContainer;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final ImageView ivPageNext;

  @NonNull
  public final ImageView ivPagePre;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Holds a binding built from the included view rather than the view itself.
   */
  @NonNull
  public final IncludeWeekRowBinding llWeekRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AttributeTextView tvBackToToday;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ViewPager2 vpCalendar;

  public ActivityPeriodCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarContainer, @NonNull ConstraintLayout clSwitch,
      @NonNull ImageView ivPageNext, @NonNull ImageView ivPagePre, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitch, @NonNull IncludeWeekRowBinding llWeekRow,
      @NonNull Toolbar toolbar, @NonNull AttributeTextView tvBackToToday, @NonNull TextView tvMonth,
      @NonNull TextView tvSwitch, @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.clCalendarContainer = clCalendarContainer;
    this.clSwitch = clSwitch;
    this.ivPageNext = ivPageNext;
    this.ivPagePre = ivPagePre;
    this.ivSetting = ivSetting;
    this.ivSwitch = ivSwitch;
    this.llWeekRow = llWeekRow;
    this.toolbar = toolbar;
    this.tvBackToToday = tvBackToToday;
    this.tvMonth = tvMonth;
    this.tvSwitch = tvSwitch;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the returned view is the layout root, which is what
    // bind expects; attaching, if asked, follows as a separate addView, and with attachToParent
    // true a null parent fails there.
    View root = inflater.inflate(R.layout.activity_period_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that finds nothing breaks out with id still set to that lookup,
    // skipping the return; lookups run in field order, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.cl_calendar_container;
      ConstraintLayout clCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarContainer == null) {
        break missingId;
      }

      id = R.id.cl_switch;
      ConstraintLayout clSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clSwitch == null) {
        break missingId;
      }

      id = R.id.iv_page_next;
      ImageView ivPageNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPageNext == null) {
        break missingId;
      }

      id = R.id.iv_page_pre;
      ImageView ivPagePre = ViewBindings.findChildViewById(rootView, id);
      if (ivPagePre == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_week_row;
      // Found as a plain View because the included layout is bound by its own binding class, not
      // by this one.
      View llWeekRow = ViewBindings.findChildViewById(rootView, id);
      if (llWeekRow == null) {
        break missingId;
      }
      // Binds the included layout from the found view; this happens before the remaining lookups,
      // so that work is done even if a later id turns out to be missing.
      IncludeWeekRowBinding binding_llWeekRow = IncludeWeekRowBinding.bind(llWeekRow);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_to_today;
      AttributeTextView tvBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToToday == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes only after every lookup succeeded, so a
      // root of another type throws ClassCastException here, not the missing-id error.
      return new ActivityPeriodCalendarBinding((ConstraintLayout) rootView, clCalendarContainer,
          clSwitch, ivPageNext, ivPagePre, ivSetting, ivSwitch, binding_llWeekRow, toolbar,
          tvBackToToday, tvMonth, tvSwitch, vpCalendar);
    }
    // Only reached through a break; the resource name makes the message show which id was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
