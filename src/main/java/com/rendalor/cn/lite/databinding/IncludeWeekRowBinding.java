/*
 * Wraps a LinearLayout root that has no child references. bind rejects a null argument and casts
 * the root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeWeekRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeWeekRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWeekRowBinding bind(@NonNull View rootView) {
    // Guards a null argument explicitly despite the annotation, throwing a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a LinearLayout throws ClassCastException here. No children are
    // looked up or checked.
    return new IncludeWeekRowBinding((LinearLayout) rootView);
  }
}
