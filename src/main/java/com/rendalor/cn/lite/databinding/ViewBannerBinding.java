/*
 * getRoot returns the public, non-final FrameLayout field unchanged. Nothing in this class assigns
 * it, so callers must set rootView themselves.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
