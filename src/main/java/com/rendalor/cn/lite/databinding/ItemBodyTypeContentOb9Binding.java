/*
 * Binds the item_body_type_content_ob9 layout, a ConstraintLayout that holds one SimpleDraweeView
 * cover. inflate builds the view tree and hands it to bind, which finds the cover by ID and wraps
 * the root and cover in a binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBodyTypeContentOb9Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  public ItemBodyTypeContentOb9Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyTypeContentOb9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but passing false lets the parent supply layout params while the
    // attach decision is made here. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_body_type_content_ob9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyTypeContentOb9Binding bind(@NonNull View rootView) {
    // If sdv_cover is absent, id still holds R.id.sdv_cover when the block is left, so the
    // exception names that resource.
    int id;
    missingId: {
      id = R.id.sdv_cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new ItemBodyTypeContentOb9Binding((ConstraintLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
