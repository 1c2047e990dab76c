/*
 * Exposes only an AttributeFrameLayout root; no constructor or bind exists, so getRoot returns
 * null until rootView is assigned directly.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeFrameLayout;

public final class ItemCustomSerQueImgBinding implements ViewBinding {
  @NonNull
  public AttributeFrameLayout rootView;

  @Override
  @NonNull
  public AttributeFrameLayout getRoot() {
    return rootView;
  }
}
