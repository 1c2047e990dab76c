/*
 * Wraps a CoordinatorLayout root for ViewBinding; the public rootView field is set from outside
 * and returned directly by getRoot.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActIntelligenceScheduleReportBinding implements ViewBinding {

  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
