/*
 * Wraps an AttributeLinearLayout root that has no child references. bind only checks for null and
 * casts the root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeLinearLayout;

public final class IncludeUserCalendarPeriodSetBinding implements ViewBinding {
  @NonNull
  public final AttributeLinearLayout rootView;

  public IncludeUserCalendarPeriodSetBinding(@NonNull AttributeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AttributeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarPeriodSetBinding bind(@NonNull View rootView) {
    // Rejects a null argument explicitly despite the annotation, throwing a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not an AttributeLinearLayout throws ClassCastException here.
    return new IncludeUserCalendarPeriodSetBinding((AttributeLinearLayout) rootView);
  }
}
