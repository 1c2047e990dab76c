/*
 * Binds the item_collect_data layout: a ConstraintLayout root with a logo cover image, an
 * AttributeTextView category label and a title TextView. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up the three children and returns a binding
 * holding them, or throws naming the first ID it could not find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCollectDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView logoCover;

  @NonNull
  public final AttributeTextView category;

  @NonNull
  public final TextView title;

  public ItemCollectDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView logoCover, @NonNull AttributeTextView category,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.logoCover = logoCover;
    this.category = category;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params here. When attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectDataBinding bind(@NonNull View rootView) {
    // Lookups run sdv_logo_cover, then tv_category, then tv_title, and id is overwritten before
    // each one. So if tv_category and tv_title are both absent, the exception names tv_category.
    int id;
    missingId: {
      id = R.id.sdv_logo_cover;
      SimpleDraweeView logoCover = ViewBindings.findChildViewById(rootView, id);
      if (logoCover == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AttributeTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollectDataBinding((ConstraintLayout) rootView, logoCover, category, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
