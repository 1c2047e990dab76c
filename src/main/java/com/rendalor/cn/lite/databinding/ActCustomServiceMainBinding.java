/*
 * Returns the LinearLayout stored in the public rootView field as this ViewBinding's root; no
 * child views are bound.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActCustomServiceMainBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
