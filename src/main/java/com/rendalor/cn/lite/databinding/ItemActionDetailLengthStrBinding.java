/*
 * Exposes a LinearLayout as the binding's root: getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActionDetailLengthStrBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
