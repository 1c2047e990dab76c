/*
 * Exposes a RelativeLayout as the binding's root: getRoot returns whatever the public rootView
 * field currently holds.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
