/*
 * Exposes a ProgressBar as a view binding root; getRoot returns the public, non-final rootView
 * field as it was last assigned.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewOb9TitleBarProgressBarBinding implements ViewBinding {
  /**
   * The root view in this layout
   */
  @NonNull
  public ProgressBar rootView;

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }
}
