/*
 * Exposes a ConstraintLayout as this binding's root, with getRoot returning the public rootView
 * field as it currently stands.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemActionDetailHeadBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
