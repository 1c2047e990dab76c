package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalor.ui.widget.AttributeConstraintLayout;

/**
 * Holds only the root view; this class looks up no child views.
 */
public final class ViewPersonPracticeBinding implements ViewBinding {
  @NonNull
  public AttributeConstraintLayout root;

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return root;
  }
}
