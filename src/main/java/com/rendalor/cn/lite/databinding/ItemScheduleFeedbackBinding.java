/*
 * Holds the ConstraintLayout root of a schedule feedback item; getRoot returns the public
 * rootLayout field, which stays null until a caller sets it.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemScheduleFeedbackBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}
