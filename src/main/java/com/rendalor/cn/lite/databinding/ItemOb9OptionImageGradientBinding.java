/*
 * Holds typed references to the three required child views of the item_ob_9_option_image_gradient
 * layout. It uses the same fields and lookup order as the image option binding but a different
 * layout resource. inflate makes the root without attaching it, attaches it if asked, and calls
 * bind. bind either returns a fully populated binding or throws, so no field is ever null.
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
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemOb9OptionImageGradientBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final AttributeView avStroke;

  @NonNull
  public final SimpleDraweeView sdvOption;

  @NonNull
  public final TextView tvOption;

  public ItemOb9OptionImageGradientBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull AttributeView avStroke, @NonNull SimpleDraweeView sdvOption,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.avStroke = avStroke;
    this.sdvOption = sdvOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOb9OptionImageGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent fails at addView; with false, parent may be null, and
    // when given it only supplies the layout params for the root.
    View root = inflater.inflate(R.layout.item_ob_9_option_image_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOb9OptionImageGradientBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.av_stroke;
      AttributeView avStroke = ViewBindings.findChildViewById(rootView, id);
      if (avStroke == null) {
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

      // The cast assumes the layout root is an AttributeConstraintLayout; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemOb9OptionImageGradientBinding((AttributeConstraintLayout) rootView, avStroke,
          sdvOption, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
