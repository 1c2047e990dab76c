/*
 * Wraps the item_ob_9_option_image layout in a binding with typed fields for its three required
 * child views. inflate creates the tree detached, adds it to parent only on request, and delegates
 * to bind. bind resolves av_stroke, sdv_option and tv_option in that order. The first absent id
 * ends the search and becomes the exception message; otherwise the fields are filled once and
 * never change.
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

public final class ItemOb9OptionImageBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final AttributeView avStroke;

  @NonNull
  public final SimpleDraweeView sdvOption;

  @NonNull
  public final TextView tvOption;

  public ItemOb9OptionImageBinding(@NonNull AttributeConstraintLayout rootView,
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
  public static ItemOb9OptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root rather than the parent, so bind receives the
    // view it casts; addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ob_9_option_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOb9OptionImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.av_stroke;
      // findChildViewById looks below rootView and casts the match to the declared type, so a view
      // with this id but another class throws ClassCastException here.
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

      return new ItemOb9OptionImageBinding((AttributeConstraintLayout) rootView, avStroke,
          sdvOption, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
