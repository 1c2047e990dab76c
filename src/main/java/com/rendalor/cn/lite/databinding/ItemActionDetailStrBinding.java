/*
 * Exposes a LinearLayout as this binding's root; getRoot returns the public rootView field as it
 * stands.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActionDetailStrBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
