/*
 * Holds the ConstraintLayout root of an intensive video item; getRoot returns the public
 * rootLayout field directly, which is null until a caller assigns it.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPracticeIntensiveVideoBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}
