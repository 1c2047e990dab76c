/*
 * Holds the LinearLayout root of a recently practised list item; getRoot returns the public
 * rootLayout field, which is null until a caller assigns it.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecentlyPracticeV9Binding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
