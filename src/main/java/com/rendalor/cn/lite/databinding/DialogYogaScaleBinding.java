/*
 * Exposes a RelativeLayout as the ViewBinding root; getRoot returns whatever the public, non-final
 * rootView field holds.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogYogaScaleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
