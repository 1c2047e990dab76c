/*
 * Exposes a single Button as the binding's root: getRoot returns whatever the public rootView
 * field holds.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActionSheetDialogBinding implements ViewBinding {
  @NonNull
  public Button rootView;

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
