/*
 * Gives typed, final references to the views of the item_ob_9_option_icon layout so callers reach
 * them without repeated lookups. inflate builds the view tree unattached, adds it to the parent
 * only when asked, then passes the root to bind. bind searches for four child views in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find. The
 * binding keeps no state beyond these references, and getRoot returns the same root handed to
 * bind.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemOb9OptionIconBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to this type, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final AttributeView avStroke;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final SimpleDraweeView sdvOption;

  @NonNull
  public final TextView tvOption;

  public ItemOb9OptionIconBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull AttributeView avStroke, @NonNull ImageView ivCheck,
      @NonNull SimpleDraweeView sdvOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.avStroke = avStroke;
    this.ivCheck = ivCheck;
    this.sdvOption = sdvOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOb9OptionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while returning the
    // layout root itself, which bind requires. When attachToParent is true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.item_ob_9_option_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOb9OptionIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.av_stroke;
      AttributeView avStroke = ViewBindings.findChildViewById(rootView, id);
      if (avStroke == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.sdv_option;
      SimpleDraweeView sdvOption = ViewBindings.findChildViewById(rootView, id);
      if (sdvOption == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemOb9OptionIconBinding((AttributeConstraintLayout) rootView, avStroke, ivCheck,
          sdvOption, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
