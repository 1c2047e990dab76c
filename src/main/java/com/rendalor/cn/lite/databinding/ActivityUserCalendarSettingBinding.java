/*
 * Holds direct references to the views of the activity_user_calendar_setting layout so callers
 * avoid repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves fifteen child views by id in a fixed order and calls the constructor only after every
 * one is found. A caller that already has an inflated tree can call bind directly. Every field is
 * final and set once in the constructor, so the references stay tied to the tree they were found
 * in.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Toolbar;

public final class ActivityUserCalendarSettingBinding implements ViewBinding {
  /**
   * The tree's top view, typed as LinearLayout because bind casts the passed root to that class;
   * getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCancelLeave;

  @NonNull
  public final ConstraintLayout clIntelligenceFeedback;

  @NonNull
  public final ConstraintLayout clLeave;

  @NonNull
  public final ConstraintLayout clPeriodSetting;

  @NonNull
  public final ConstraintLayout clPeriodSwitch;

  @NonNull
  public final ImageView ivArrowCancelLeave;

  @NonNull
  public final ImageView ivArrowPeriodSetting;

  @NonNull
  public final ImageView ivPeriodRedPoint;

  @NonNull
  public final ImageView ivPeriodSwitch;

  /**
   * Uses the Toolbar class from com.rendalor.h2.widget, not a platform toolbar, so the view behind
   * R.id.toolbar must be of that class for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExitIntelligence;

  @NonNull
  public final TextView tvLeaveEndTime;

  @NonNull
  public final TextView tvLeaveTip;

  @NonNull
  public final TextView tvPeriodCycle;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewPeriodSettingPre;

  public ActivityUserCalendarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCancelLeave, @NonNull ConstraintLayout clIntelligenceFeedback,
      @NonNull ConstraintLayout clLeave, @NonNull ConstraintLayout clPeriodSetting,
      @NonNull ConstraintLayout clPeriodSwitch, @NonNull ImageView ivArrowCancelLeave,
      @NonNull ImageView ivArrowPeriodSetting, @NonNull ImageView ivPeriodRedPoint,
      @NonNull ImageView ivPeriodSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView tvExitIntelligence, @NonNull TextView tvLeaveEndTime,
      @NonNull TextView tvLeaveTip, @NonNull TextView tvPeriodCycle,
      @NonNull View viewPeriodSettingPre) {
    this.rootView = rootView;
    this.clCancelLeave = clCancelLeave;
    this.clIntelligenceFeedback = clIntelligenceFeedback;
    this.clLeave = clLeave;
    this.clPeriodSetting = clPeriodSetting;
    this.clPeriodSwitch = clPeriodSwitch;
    this.ivArrowCancelLeave = ivArrowCancelLeave;
    this.ivArrowPeriodSetting = ivArrowPeriodSetting;
    this.ivPeriodRedPoint = ivPeriodRedPoint;
    this.ivPeriodSwitch = ivPeriodSwitch;
    this.toolbar = toolbar;
    this.tvExitIntelligence = tvExitIntelligence;
    this.tvLeaveEndTime = tvLeaveEndTime;
    this.tvLeaveTip = tvLeaveTip;
    this.tvPeriodCycle = tvPeriodCycle;
    this.viewPeriodSettingPre = viewPeriodSettingPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent the inflater has no container to
   * derive layout params from, so the root gets none from a parent.
   */
  @NonNull
  public static ActivityUserCalendarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params; attaching is then done
    // separately with addView.
    View root = inflater.inflate(R.layout.activity_user_calendar_setting, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root; a root of another class makes the final cast
   * throw ClassCastException, even after all fifteen lookups succeed.
   */
  @NonNull
  public static ActivityUserCalendarSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks past the return, so reaching the code after the
    // block means id still holds the id that was not found; when several views are missing, the
    // lookup order decides which one is reported.
    missingId: {
      id = R.id.cl_cancel_leave;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id, which is what the check below tests.
      ConstraintLayout clCancelLeave = ViewBindings.findChildViewById(rootView, id);
      if (clCancelLeave == null) {
        break missingId;
      }

      id = R.id.cl_intelligence_feedback;
      ConstraintLayout clIntelligenceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligenceFeedback == null) {
        break missingId;
      }

      id = R.id.cl_leave;
      ConstraintLayout clLeave = ViewBindings.findChildViewById(rootView, id);
      if (clLeave == null) {
        break missingId;
      }

      id = R.id.cl_period_setting;
      ConstraintLayout clPeriodSetting = ViewBindings.findChildViewById(rootView, id);
      if (clPeriodSetting == null) {
        break missingId;
      }

      id = R.id.cl_period_switch;
      ConstraintLayout clPeriodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clPeriodSwitch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_cancel_leave;
      ImageView ivArrowCancelLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCancelLeave == null) {
        break missingId;
      }

      id = R.id.iv_arrow_period_setting;
      ImageView ivArrowPeriodSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPeriodSetting == null) {
        break missingId;
      }

      id = R.id.iv_period_red_point;
      ImageView ivPeriodRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_period_switch;
      ImageView ivPeriodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_exit_intelligence;
      TextView tvExitIntelligence = ViewBindings.findChildViewById(rootView, id);
      if (tvExitIntelligence == null) {
        break missingId;
      }

      id = R.id.tv_leave_end_time;
      TextView tvLeaveEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveEndTime == null) {
        break missingId;
      }

      id = R.id.tv_leave_tip;
      TextView tvLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTip == null) {
        break missingId;
      }

      id = R.id.tv_period_cycle;
      TextView tvPeriodCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodCycle == null) {
        break missingId;
      }

      id = R.id.view_period_setting_pre;
      View viewPeriodSettingPre = ViewBindings.findChildViewById(rootView, id);
      if (viewPeriodSettingPre == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ActivityUserCalendarSettingBinding((LinearLayout) rootView, clCancelLeave,
          clIntelligenceFeedback, clLeave, clPeriodSetting, clPeriodSwitch, ivArrowCancelLeave,
          ivArrowPeriodSetting, ivPeriodRedPoint, ivPeriodSwitch, toolbar, tvExitIntelligence,
          tvLeaveEndTime, tvLeaveTip, tvPeriodCycle, viewPeriodSettingPre);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing cl_leave is
    // reported by that entry name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that catch by type must catch that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
