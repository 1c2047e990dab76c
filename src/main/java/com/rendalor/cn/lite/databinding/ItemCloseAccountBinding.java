/*
 * Binds the item_close_account layout, whose root is an AttributeConstraintLayout holding a
 * describe TextView and an AttributeView. inflate creates the tree and calls bind, which resolves
 * both children by ID and throws if either is missing.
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

public final class ItemCloseAccountBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final AttributeView attributeView;

  public ItemCloseAccountBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull TextView describeText, @NonNull AttributeView attributeView) {
    this.rootView = rootView;
    this.describeText = describeText;
    this.attributeView = attributeView;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseAccountBinding bind(@NonNull View rootView) {
    // tv_describe is checked before view, so when both are missing the message names tv_describe.
    // The root must be an AttributeConstraintLayout, or the cast in the return fails.
    int id;
    missingId: {
      id = R.id.tv_describe;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.view;
      AttributeView attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      return new ItemCloseAccountBinding((AttributeConstraintLayout) rootView, describeText,
          attributeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
