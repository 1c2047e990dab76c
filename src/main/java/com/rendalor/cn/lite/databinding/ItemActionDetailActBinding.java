/*
 * Exposes a FrameLayout as this binding's root, with getRoot returning the public rootView field
 * as it stands.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActionDetailActBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
