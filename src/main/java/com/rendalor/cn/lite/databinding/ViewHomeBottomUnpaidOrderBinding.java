/*
 * Keeps only the ConstraintLayout root, in a public non-final field with no constructor or bind,
 * so assign it before getRoot.
 */
package com.rendalor.cn.lite.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 首页底部 - 未支付订单提醒.
 */
public final class ViewHomeBottomUnpaidOrderBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
