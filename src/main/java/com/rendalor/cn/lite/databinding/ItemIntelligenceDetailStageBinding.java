/*
 * Exposes an AttributeConstraintLayout root through getRoot, which returns the current value of
 * the public, writable rootView field without any lookup.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class ItemIntelligenceDetailStageBinding implements ViewBinding {
  @NonNull
  public AttributeConstraintLayout rootView;

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }
}
