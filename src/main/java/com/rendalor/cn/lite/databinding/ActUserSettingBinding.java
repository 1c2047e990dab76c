package com.rendalor.cn.lite.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view; getRoot returns the field as it stands, with no lookup.
 */
public final class ActUserSettingBinding implements ViewBinding {

  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
