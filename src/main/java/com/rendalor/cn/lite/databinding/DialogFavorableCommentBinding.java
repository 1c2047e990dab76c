/*
 * Exposes an AttributeLinearLayout as the ViewBinding root; getRoot returns whatever the public,
 * non-final rootView field currently holds.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeLinearLayout;

public final class DialogFavorableCommentBinding implements ViewBinding {
  @NonNull
  public AttributeLinearLayout rootView;

  @Override
  @NonNull
  public AttributeLinearLayout getRoot() {
    return rootView;
  }
}
