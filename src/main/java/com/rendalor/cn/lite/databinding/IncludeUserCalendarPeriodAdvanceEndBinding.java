/*
 * Binds an AttributeLinearLayout root to one required AttributeTextView, id tv_confirm. bind
 * throws a NullPointerException naming tv_confirm when that view is absent. Otherwise it casts the
 * root and builds the binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class IncludeUserCalendarPeriodAdvanceEndBinding implements ViewBinding {
  @NonNull
  public final AttributeLinearLayout rootView;

  @NonNull
  public final AttributeTextView confirmText;

  public IncludeUserCalendarPeriodAdvanceEndBinding(@NonNull AttributeLinearLayout rootView,
      @NonNull AttributeTextView confirmText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public AttributeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarPeriodAdvanceEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // The assignment casts the found view to AttributeTextView. A view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      AttributeTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // A root that is not an AttributeLinearLayout throws ClassCastException here, after the
      // child has been found.
      return new IncludeUserCalendarPeriodAdvanceEndBinding((AttributeLinearLayout) rootView,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
