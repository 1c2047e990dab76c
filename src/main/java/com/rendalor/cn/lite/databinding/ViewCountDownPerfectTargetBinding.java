/*
 * Holds final references to nine views under a ConstraintLayout root. Six AttributeTextViews are
 * split by field name into tens and ones places for hour, minute and second, a seventh is for the
 * day part, and two are plain TextViews. bind resolves each id within the supplied root, quits at
 * the first one absent, and otherwise builds the binding with the cast root. getRoot returns that
 * root, and no field is reassigned after construction.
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
 * 完美目标 - 倒计时.
 */
public final class ViewCountDownPerfectTargetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeTextView tvOnesHour;

  @NonNull
  public final AttributeTextView tvOnesMinute;

  @NonNull
  public final AttributeTextView tvOnesSecond;

  @NonNull
  public final AttributeTextView tvPartDay;

  @NonNull
  public final TextView tvPartDayUnit;

  @NonNull
  public final TextView tvPartPoint;

  @NonNull
  public final AttributeTextView tvTensHour;

  @NonNull
  public final AttributeTextView tvTensMinute;

  @NonNull
  public final AttributeTextView tvTensSecond;

  /**
   * Parameters come in ones, part, then tens order, matching bind's lookups; many share the type
   * AttributeTextView, so swapping two of them compiles without error and silently binds the wrong
   * view.
   */
  public ViewCountDownPerfectTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeTextView tvOnesHour, @NonNull AttributeTextView tvOnesMinute,
      @NonNull AttributeTextView tvOnesSecond, @NonNull AttributeTextView tvPartDay,
      @NonNull TextView tvPartDayUnit, @NonNull TextView tvPartPoint,
      @NonNull AttributeTextView tvTensHour, @NonNull AttributeTextView tvTensMinute,
      @NonNull AttributeTextView tvTensSecond) {
    this.rootView = rootView;
    this.tvOnesHour = tvOnesHour;
    this.tvOnesMinute = tvOnesMinute;
    this.tvOnesSecond = tvOnesSecond;
    this.tvPartDay = tvPartDay;
    this.tvPartDayUnit = tvPartDayUnit;
    this.tvPartPoint = tvPartPoint;
    this.tvTensHour = tvTensHour;
    this.tvTensMinute = tvTensMinute;
    this.tvTensSecond = tvTensSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with NullPointerException for the first absent id, and with ClassCastException when all
   * nine exist but rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ViewCountDownPerfectTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_ones_hour;
      AttributeTextView tvOnesHour = ViewBindings.findChildViewById(rootView, id);
      if (tvOnesHour == null) {
        break missingId;
      }

      id = R.id.tv_ones_minute;
      AttributeTextView tvOnesMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvOnesMinute == null) {
        break missingId;
      }

      id = R.id.tv_ones_second;
      AttributeTextView tvOnesSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvOnesSecond == null) {
        break missingId;
      }

      id = R.id.tv_part_day;
      AttributeTextView tvPartDay = ViewBindings.findChildViewById(rootView, id);
      // Lookups run ones, part, then tens. If tv_part_day and tv_tens_hour are both absent, this
      // break fires first, so only tv_part_day is named and the tens lookups never run.
      if (tvPartDay == null) {
        break missingId;
      }

      id = R.id.tv_part_day_unit;
      TextView tvPartDayUnit = ViewBindings.findChildViewById(rootView, id);
      // The generic lookup takes its type from the TextView variable, so a view under this id that
      // is not a TextView fails with ClassCastException at this assignment, not with the
      // missing-view message.
      if (tvPartDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_part_point;
      TextView tvPartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPartPoint == null) {
        break missingId;
      }

      id = R.id.tv_tens_hour;
      AttributeTextView tvTensHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTensHour == null) {
        break missingId;
      }

      id = R.id.tv_tens_minute;
      AttributeTextView tvTensMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTensMinute == null) {
        break missingId;
      }

      id = R.id.tv_tens_second;
      AttributeTextView tvTensSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTensSecond == null) {
        break missingId;
      }

      return new ViewCountDownPerfectTargetBinding((ConstraintLayout) rootView, tvOnesHour,
          tvOnesMinute, tvOnesSecond, tvPartDay, tvPartDayUnit, tvPartPoint, tvTensHour,
          tvTensMinute, tvTensSecond);
    }
    // Resolves id to its resource name, so the message identifies which of the nine entries was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
