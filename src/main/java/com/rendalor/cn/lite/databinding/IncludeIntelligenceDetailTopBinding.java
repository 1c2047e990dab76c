/*
 * Exposes a public, reassignable ConstraintLayout field as the ViewBinding root. getRoot returns
 * its current value, which is null until a caller sets it.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeIntelligenceDetailTopBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
