/*
 * Keeps a FrameLayout root in a public field and returns it from getRoot to fulfil ViewBinding.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActPayResultBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
