/*
 * Builds a binding for the item_ob_9_option_subtitle layout, whose five required child views
 * include an ImageView and a second TextView besides the stroke, image and title views. inflate
 * produces the detached root, attaches it when asked, and hands it to bind. bind looks the views
 * up one after another and stops at the first gap, so a layout lacking both iv_check and
 * tv_subtitle reports only iv_check. On success every field is set once and stays fixed.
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

public final class ItemOb9OptionSubtitleBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSubtitle;

  public ItemOb9OptionSubtitleBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull AttributeView avStroke, @NonNull ImageView ivCheck,
      @NonNull SimpleDraweeView sdvOption, @NonNull TextView tvOption,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.avStroke = avStroke;
    this.ivCheck = ivCheck;
    this.sdvOption = sdvOption;
    this.tvOption = tvOption;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOb9OptionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ob_9_option_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOb9OptionSubtitleBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ItemOb9OptionSubtitleBinding((AttributeConstraintLayout) rootView, avStroke,
          ivCheck, sdvOption, tvOption, tvSubtitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
