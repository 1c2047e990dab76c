/*
 * Holds the RelativeLayout root of a feedback question item; getRoot returns the public rootLayout
 * field, which is null until a caller assigns it.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 反馈 - 问题
 */
public final class ItemScheduleFeedbackQuestionBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
