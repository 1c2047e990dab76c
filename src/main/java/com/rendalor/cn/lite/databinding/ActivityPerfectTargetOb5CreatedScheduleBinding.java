/*
 * Holds typed references to the views of the activity_perfect_target_ob5_created_schedule layout,
 * so callers read fields instead of looking views up by ID. Either inflate overload builds the
 * layout and hands its root to bind, which looks up the fourteen child views in a fixed order and
 * passes them to the constructor. bind can also be called on a view inflated elsewhere. Binding
 * either fails with a NullPointerException naming the first ID not found, or returns with every
 * field set once and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.NoControllerVideoView;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class ActivityPerfectTargetOb5CreatedScheduleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it is given to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with ID cl_report, passed in as the constructor parameter clReport.
   */
  @NonNull
  public final ConstraintLayout reportLayout;

  /**
   * Filled from the view with ID iv_calendar, passed in as the constructor parameter ivCalendar.
   */
  @NonNull
  public final ImageView calendarView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final AttributeLinearLayout llBottomLeft;

  @NonNull
  public final AttributeLinearLayout llBottomRight;

  @NonNull
  public final TextView tvBottomHasGenerate;

  @NonNull
  public final TextView tvEveryDayConsume;

  @NonNull
  public final TextView tvEveryDayPractice;

  @NonNull
  public final AttributeTextView tvNextStep;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoControllerVideoView videoView;

  /**
   * Stores the views as given without checking them; bind only calls this after every lookup
   * succeeded, while a direct caller must supply non-null views in this parameter order.
   */
  public ActivityPerfectTargetOb5CreatedScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clReport, @NonNull ImageView ivCalendar, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBottomContainer, @NonNull AttributeLinearLayout llBottomLeft,
      @NonNull AttributeLinearLayout llBottomRight, @NonNull TextView tvBottomHasGenerate,
      @NonNull TextView tvEveryDayConsume, @NonNull TextView tvEveryDayPractice,
      @NonNull AttributeTextView tvNextStep, @NonNull TextView tvReport,
      @NonNull TextView tvReportFrom, @NonNull TextView tvTitle,
      @NonNull NoControllerVideoView videoView) {
    this.rootView = rootView;
    this.reportLayout = clReport;
    this.calendarView = ivCalendar;
    this.ivTop = ivTop;
    this.llBottomContainer = llBottomContainer;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.tvBottomHasGenerate = tvBottomHasGenerate;
    this.tvEveryDayConsume = tvEveryDayConsume;
    this.tvEveryDayPractice = tvEveryDayPractice;
    this.tvNextStep = tvNextStep;
    this.tvReport = tvReport;
    this.tvReportFrom = tvReportFrom;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the FrameLayout stored at construction, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gives the root no layout parameters from a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPerfectTargetOb5CreatedScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectTargetOb5CreatedScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout parameters; attaching is done by hand below, so bind
    // receives the layout root either way.
    View root = inflater.inflate(R.layout.activity_perfect_target_ob5_created_schedule, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so a null result breaks out of the labeled block with
   * id naming the view just searched. Example: if cl_report and iv_calendar are found but iv_top
   * is not, id holds R.id.iv_top at the break and the exception names that resource; later views
   * are never searched.
   */
  @NonNull
  public static ActivityPerfectTargetOb5CreatedScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      AttributeLinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      AttributeLinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_bottom_has_generate;
      TextView tvBottomHasGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHasGenerate == null) {
        break missingId;
      }

      id = R.id.tv_every_day_consume;
      TextView tvEveryDayConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayConsume == null) {
        break missingId;
      }

      id = R.id.tv_every_day_practice;
      TextView tvEveryDayPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayPractice == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      AttributeTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_report_from;
      TextView tvReportFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvReportFrom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      NoControllerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityPerfectTargetOb5CreatedScheduleBinding((FrameLayout) rootView, clReport,
          ivCalendar, ivTop, llBottomContainer, llBottomLeft, llBottomRight, tvBottomHasGenerate,
          tvEveryDayConsume, tvEveryDayPractice, tvNextStep, tvReport, tvReportFrom, tvTitle,
          videoView);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
