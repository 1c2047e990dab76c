/*
 * Gives typed, final references to the six text views of a countdown layout whose root is a
 * ConstraintLayout. The static bind method finds each child by id inside the supplied root and
 * stops at the first absent one. Otherwise it hands every child, plus the cast root, to the
 * constructor, and getRoot returns that same root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

/**
 * 首页倒计时.
 */
public final class ViewCountDownHomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeTextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final AttributeTextView tvHour;

  @NonNull
  public final AttributeTextView tvMinute;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final AttributeTextView tvSecond;

  public ViewCountDownHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeTextView tvDay, @NonNull TextView tvDayUnit,
      @NonNull AttributeTextView tvHour, @NonNull AttributeTextView tvMinute,
      @NonNull TextView tvPoint, @NonNull AttributeTextView tvSecond) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPoint = tvPoint;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every listed id. The cast happens
   * only after all six lookups succeed, so a wrong root type shows up as ClassCastException rather
   * than as the missing-view message.
   */
  @NonNull
  public static ViewCountDownHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_day;
      AttributeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the return with id still set to the view just sought, so no later
      // lookup runs; for example, with tv_day present but tv_day_unit absent, id equals
      // R.id.tv_day_unit on exit.
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      AttributeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AttributeTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AttributeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ViewCountDownHomePageBinding((ConstraintLayout) rootView, tvDay, tvDayUnit,
          tvHour, tvMinute, tvPoint, tvSecond);
    }
    // Converts the numeric id into its resource name, so the exception text names the absent
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
