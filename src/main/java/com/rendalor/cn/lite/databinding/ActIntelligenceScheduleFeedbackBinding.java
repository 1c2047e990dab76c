/*
 * A ViewBinding whose root is a RelativeLayout kept in a public field; getRoot returns that field
 * unchanged.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActIntelligenceScheduleFeedbackBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
