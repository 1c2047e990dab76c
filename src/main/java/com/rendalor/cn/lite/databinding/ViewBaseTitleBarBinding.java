/*
 * Exposes a RelativeLayout root through getRoot. The public rootView field is mutable and never
 * set here, so callers assign it first.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBaseTitleBarBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
