/*
 * Exposes an AttributeFrameLayout as the ViewBinding root; getRoot returns whatever the public,
 * non-final rootView field holds.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeFrameLayout;

public final class DialogSweetAlertBinding implements ViewBinding {
  @NonNull
  public AttributeFrameLayout rootView;

  @Override
  @NonNull
  public AttributeFrameLayout getRoot() {
    return rootView;
  }
}
