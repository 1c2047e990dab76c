/*
 * Binds the six countdown text views of a ConstraintLayout-rooted layout to final fields, so
 * callers reach them without repeated lookups. bind searches the given root for each id in a fixed
 * order. Only when all six are found does it build the instance around the cast root, which
 * getRoot then returns.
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
 * 首页倒计时 - 未付款订单.
 */
public final class ViewCountDownHomePageUnpaidOrderBinding implements ViewBinding {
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

  /**
   * Stores references only and performs no lookup or check, so callers that bypass bind must
   * supply non-null views themselves.
   */
  public ViewCountDownHomePageUnpaidOrderBinding(@NonNull ConstraintLayout rootView,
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
   * Throws NullPointerException naming the first id not found, and ClassCastException if every
   * child exists but rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ViewCountDownHomePageUnpaidOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_day;
      AttributeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id at R.id.tv_day, so the message reports tv_day even if other views
      // are missing too; the remaining five lookups are never tried.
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

      return new ViewCountDownHomePageUnpaidOrderBinding((ConstraintLayout) rootView, tvDay,
          tvDayUnit, tvHour, tvMinute, tvPoint, tvSecond);
    }
    // getResourceName maps the id back to its package-qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
