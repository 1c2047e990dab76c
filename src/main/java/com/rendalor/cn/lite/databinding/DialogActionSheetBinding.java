/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot returns whatever the public, non-final
 * rootView field holds.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
