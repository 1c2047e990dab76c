/*
 * Binds a root AttributeConstraintLayout to four required children and exposes the root twice, as
 * rootView and as container. bind casts the root first, then looks up the close icon, report icon,
 * text view and AttributeTextView in that order. The first missing id ends the scan with a
 * NullPointerException naming it. Otherwise all six references go to the constructor.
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

public final class IncludeUserCalendarIntelligenceReportLastBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final AttributeConstraintLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView reportGenerated;

  @NonNull
  public final AttributeTextView viewNow;

  public IncludeUserCalendarIntelligenceReportLastBinding(
      @NonNull AttributeConstraintLayout rootView, @NonNull AttributeConstraintLayout container,
      @NonNull ImageView closeIcon, @NonNull ImageView reportIcon,
      @NonNull TextView reportGenerated, @NonNull AttributeTextView viewNow) {
    this.rootView = rootView;
    this.container = container;
    this.closeIcon = closeIcon;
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
  public static IncludeUserCalendarIntelligenceReportLastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root of the wrong type therefore throws
      // ClassCastException even when children are also missing, and no missing-id report is made.
      AttributeConstraintLayout container = (AttributeConstraintLayout) rootView;

      id = R.id.iv_close_report_last;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_last;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.tv_report_generated_last;
      TextView reportGenerated = ViewBindings.findChildViewById(rootView, id);
      if (reportGenerated == null) {
        break missingId;
      }

      id = R.id.tv_view_now_last;
      AttributeTextView viewNow = ViewBindings.findChildViewById(rootView, id);
      if (viewNow == null) {
        break missingId;
      }

      // The first and second arguments are both the root object, so container == rootView holds
      // for every binding that bind creates.
      return new IncludeUserCalendarIntelligenceReportLastBinding((AttributeConstraintLayout) rootView,
          container, closeIcon, reportIcon, reportGenerated, viewNow);
    }
    // id holds the last id assigned before the break. If only tv_view_now_last is absent, the
    // three earlier lookups succeed and this names tv_view_now_last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
