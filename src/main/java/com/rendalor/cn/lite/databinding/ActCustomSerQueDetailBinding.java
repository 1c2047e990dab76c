/*
 * A minimal ViewBinding: the ConstraintLayout in rootView is set from outside this class and read
 * back unchanged by getRoot.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActCustomSerQueDetailBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
