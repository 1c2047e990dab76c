/*
 * Holds a ConstraintLayout root that callers assign directly; getRoot returns whatever that field
 * currently holds.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserCalendarLeaveDayBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
