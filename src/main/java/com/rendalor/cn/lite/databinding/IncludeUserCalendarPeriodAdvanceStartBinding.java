/*
 * Binds an AttributeLinearLayout root to one required AttributeTextView, id tv_confirm. bind
 * throws a NullPointerException naming that id when the view is absent, and otherwise casts the
 * root and constructs the binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class IncludeUserCalendarPeriodAdvanceStartBinding implements ViewBinding {
  @NonNull
  public final AttributeLinearLayout rootView;

  @NonNull
  public final AttributeTextView confirmText;

  public IncludeUserCalendarPeriodAdvanceStartBinding(@NonNull AttributeLinearLayout rootView,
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
  public static IncludeUserCalendarPeriodAdvanceStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // The null check below only covers an absent view. A view of another class under tv_confirm
      // fails with ClassCastException at this assignment.
      AttributeTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new IncludeUserCalendarPeriodAdvanceStartBinding((AttributeLinearLayout) rootView,
          confirmText);
    }
    // This is the only break target and there is a single lookup, so the message always names
    // tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
