/*
 * Implements ViewBinding with only a root field, which getRoot returns as is.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public AttributeConstraintLayout rootView;

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }
}
