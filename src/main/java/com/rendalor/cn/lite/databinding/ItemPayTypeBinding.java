/*
 * Binds the item_pay_type layout, exposing a CheckBox, two ImageViews and a TextView under field
 * names that differ from their ids. inflate creates the root detached, attaches it on request, and
 * calls bind. bind looks up cb_pay, iv_pay, iv_recommend and tv_pay in that order. The first
 * absent id stops the lookup and is reported in a NullPointerException; otherwise all four fields
 * are set once.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names do not follow the ids: checkBox comes from cb_pay, payIcon from iv_pay,
   * recommendIcon from iv_recommend and payText from tv_pay.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView payText;

  public ItemPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView payIcon, @NonNull ImageView recommendIcon, @NonNull TextView payText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.payIcon = payIcon;
    this.recommendIcon = recommendIcon;
    this.payText = payText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.cb_pay;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout or a subclass; any other class
      // throws ClassCastException even though every lookup succeeded.
      return new ItemPayTypeBinding((ConstraintLayout) rootView, checkBox, payIcon, recommendIcon,
          payText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
