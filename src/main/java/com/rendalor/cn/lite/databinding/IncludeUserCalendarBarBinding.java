/*
 * Binds the calendar bar layout's children into typed final fields, with an
 * AttributeConstraintLayout root that is also exposed a second time as contentLayout. bind finds
 * ten child ids in a fixed order, casting the root to contentLayout after the first lookup, and
 * throws naming the first missing id. Because contentLayout is the root, getRoot() and
 * contentLayout return the same object, and a change made through one shows in the other.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class IncludeUserCalendarBarBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterContainer;

  /**
   * Not looked up by id. bind assigns the root view itself, so for bindings made by bind this
   * field is the same object as rootView.
   */
  @NonNull
  public final AttributeConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flBackToToday;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivIntelligence;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvIntelligenceProcess;

  @NonNull
  public final TextView tvPeriodProcess;

  @NonNull
  public final AttributeTextView tvStageName;

  /**
   * Takes contentLayout separately from rootView. Only bind makes them the same view, so a direct
   * caller passing different views gets two distinct fields.
   */
  public IncludeUserCalendarBarBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull ConstraintLayout clCenterContainer,
      @NonNull AttributeConstraintLayout contentLayout, @NonNull FrameLayout flBackToToday,
      @NonNull FrameLayout flSetting, @NonNull ImageView ivChange, @NonNull ImageView ivIntelligence,
      @NonNull ImageView ivRedPoint, @NonNull RecyclerView rvCalendar,
      @NonNull TextView tvIntelligenceProcess, @NonNull TextView tvPeriodProcess,
      @NonNull AttributeTextView tvStageName) {
    this.rootView = rootView;
    this.clCenterContainer = clCenterContainer;
    this.contentLayout = contentLayout;
    this.flBackToToday = flBackToToday;
    this.flSetting = flSetting;
    this.ivChange = ivChange;
    this.ivIntelligence = ivIntelligence;
    this.ivRedPoint = ivRedPoint;
    this.rvCalendar = rvCalendar;
    this.tvIntelligenceProcess = tvIntelligenceProcess;
    this.tvPeriodProcess = tvPeriodProcess;
    this.tvStageName = tvStageName;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_center_container;
      ConstraintLayout clCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCenterContainer == null) {
        break missingId;
      }

      // The root serves as contentLayout, so there is no lookup or null check for it. Because this
      // cast comes after cl_center_container, a root of the wrong type throws ClassCastException
      // here only if that first child was found, and before any later lookup runs.
      AttributeConstraintLayout contentLayout = (AttributeConstraintLayout) rootView;

      id = R.id.fl_back_to_today;
      FrameLayout flBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (flBackToToday == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_intelligence;
      ImageView ivIntelligence = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelligence == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      // rv_calendar is only checked for existence. No adapter or layout manager is set here.
      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_intelligence_process;
      TextView tvIntelligenceProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligenceProcess == null) {
        break missingId;
      }

      id = R.id.tv_period_process;
      TextView tvPeriodProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodProcess == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      AttributeTextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as contentLayout, which the earlier
      // cast already checked.
      return new IncludeUserCalendarBarBinding((AttributeConstraintLayout) rootView,
          clCenterContainer, contentLayout, flBackToToday, flSetting, ivChange, ivIntelligence,
          ivRedPoint, rvCalendar, tvIntelligenceProcess, tvPeriodProcess, tvStageName);
    }
    // Only breaks reach this point. id holds the last assigned id, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
