/*
 * Exposes a ConstraintLayout as the binding's root view; getRoot simply returns the value
 * currently stored in the public rootView field.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectActionBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
