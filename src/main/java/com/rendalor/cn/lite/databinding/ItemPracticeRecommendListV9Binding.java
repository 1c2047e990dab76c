/*
 * Holds the LinearLayout root of a recommendation list item; getRoot returns the public rootLayout
 * field, which is null until it is assigned.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPracticeRecommendListV9Binding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
