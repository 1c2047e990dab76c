/*
 * Binds a root AttributeConstraintLayout to three required children, found by id in bind: an icon,
 * a text view and an AttributeTextView. The lookups run in that order, and the first child not
 * found ends the scan with a NullPointerException naming its id. Only when all three are present
 * is the binding built, with the root cast to AttributeConstraintLayout.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class IncludeUserCalendarIntelligenceReportCurrentBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView reportGenerated;

  @NonNull
  public final AttributeTextView viewNow;

  public IncludeUserCalendarIntelligenceReportCurrentBinding(
      @NonNull AttributeConstraintLayout rootView, @NonNull ImageView reportIcon,
      @NonNull TextView reportGenerated, @NonNull AttributeTextView viewNow) {
    this.rootView = rootView;
    this.reportIcon = reportIcon;
    this.reportGenerated = reportGenerated;
    this.viewNow = viewNow;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarIntelligenceReportCurrentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_report_current;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.tv_report_generated_current;
      TextView reportGenerated = ViewBindings.findChildViewById(rootView, id);
      if (reportGenerated == null) {
        break missingId;
      }

      id = R.id.tv_view_now_current;
      // The generic return is cast to AttributeTextView at this assignment. A view with this id
      // but of another class therefore throws ClassCastException here instead of being treated as
      // missing.
      AttributeTextView viewNow = ViewBindings.findChildViewById(rootView, id);
      if (viewNow == null) {
        break missingId;
      }

      return new IncludeUserCalendarIntelligenceReportCurrentBinding((AttributeConstraintLayout) rootView,
          reportIcon, reportGenerated, viewNow);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, if the
    // icon exists but the text view is absent, this reports tv_report_generated_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
