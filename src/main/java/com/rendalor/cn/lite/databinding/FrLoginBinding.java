/*
 * Exposes an AttributeConstraintLayout as the ViewBinding root; getRoot returns whatever the
 * public, non-final rootView field currently holds.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class FrLoginBinding implements ViewBinding {
  @NonNull
  public AttributeConstraintLayout rootView;

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }
}
