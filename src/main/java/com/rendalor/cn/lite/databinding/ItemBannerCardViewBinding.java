/*
 * Exposes an AttributeFrameLayout as the binding's root view; getRoot simply returns the value
 * currently held in the public rootView field.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeFrameLayout;

public final class ItemBannerCardViewBinding implements ViewBinding {
  @NonNull
  public AttributeFrameLayout rootView;

  @Override
  @NonNull
  public AttributeFrameLayout getRoot() {
    return rootView;
  }
}
