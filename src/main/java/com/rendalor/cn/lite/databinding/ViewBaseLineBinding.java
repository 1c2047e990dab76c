/*
 * Binds a layout where the root itself is the line view, so both fields refer to one object.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewBaseLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View lineView;

  public ViewBaseLineBinding(@NonNull View rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseLineBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. No child lookup follows,
    // since lineView is the root.
    Objects.requireNonNull(rootView, "rootView");

    View lineView = rootView;

    return new ViewBaseLineBinding(rootView, lineView);
  }
}
