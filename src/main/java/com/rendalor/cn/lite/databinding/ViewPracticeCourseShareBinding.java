/*
 * Exposes a single AttributeConstraintLayout as the binding root, and getRoot returns whatever the
 * public rootView field currently holds.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class ViewPracticeCourseShareBinding implements ViewBinding {
  @NonNull
  public AttributeConstraintLayout rootView;

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }
}
