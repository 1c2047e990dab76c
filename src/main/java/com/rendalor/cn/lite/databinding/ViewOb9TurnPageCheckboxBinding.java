/*
 * Inflates or wraps the turn-page checkbox option layout, keeping references to its root, a
 * background image, a tick image and a title. bind resolves the three children in order and either
 * returns the binding or throws, naming the first one missing.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9TurnPageCheckboxBinding implements ViewBinding {
  @NonNull
  public final com.rendalor.ui.widget.AttributeConstraintLayout rootView;

  /**
   * 选项卡片背景
   */
  @NonNull
  public final SimpleDraweeView sdvBg;

  /**
   * 对勾小图标
   */
  @NonNull
  public final SimpleDraweeView sdvTick;

  /**
   * 选项文字
   */
  @NonNull
  public final TextView tvTitle;

  public ViewOb9TurnPageCheckboxBinding(
      @NonNull com.rendalor.ui.widget.AttributeConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvBg, @NonNull SimpleDraweeView sdvTick,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sdvBg = sdvBg;
    this.sdvTick = sdvTick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public com.rendalor.ui.widget.AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TurnPageCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so bind still
    // receives the inflated root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ob9_turn_page_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9TurnPageCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9TurnPageCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup's ID. Example: if sdv_bg resolves
    // but sdv_tick does not, the exception names sdv_tick and tv_title is never looked up.
    missingId: {
      id = R.id.sdv_bg;
      SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.sdv_tick;
      SimpleDraweeView sdvTick = ViewBindings.findChildViewById(rootView, id);
      if (sdvTick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an AttributeConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ViewOb9TurnPageCheckboxBinding(
          (com.rendalor.ui.widget.AttributeConstraintLayout) rootView, sdvBg, sdvTick, tvTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
