/*
 * Exposes a CoordinatorLayout through getRoot from a public assignable field; no views are
 * inflated or looked up here.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActNewEditInfoPersonalBinding implements ViewBinding {

  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
