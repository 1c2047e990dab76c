/*
 * Binds the item_ob_9_option_text layout, the smallest option variant here, to typed fields for
 * its stroke view and its TextView. inflate builds the root detached, attaches it when asked, and
 * calls bind. bind checks av_stroke, then tv_option, and returns a binding only if both are found.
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

public final class ItemOb9OptionTextBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final AttributeView avStroke;

  @NonNull
  public final TextView tvOption;

  public ItemOb9OptionTextBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull AttributeView avStroke, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.avStroke = avStroke;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOb9OptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false; attaching by hand keeps
    // that root for bind but needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ob_9_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOb9OptionTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.av_stroke;
      AttributeView avStroke = ViewBindings.findChildViewById(rootView, id);
      if (avStroke == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemOb9OptionTextBinding((AttributeConstraintLayout) rootView, avStroke, tvOption);
    }
    // Reached only through a break, so id names the absent view: if tv_option is missing,
    // av_stroke was already found and the message names tv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
