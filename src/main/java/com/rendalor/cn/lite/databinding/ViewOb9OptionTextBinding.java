/*
 * Gives typed access to the views of an option-text onboarding layout under an
 * AttributeConstraintLayout root: a title view, a title bar, a RecyclerView of options, a
 * SimpleDraweeView at the top, a next text and a container. The inflate overloads build the tree
 * and pass it to bind. bind finds all six children or throws, so no field is ever null.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9OptionTextBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final Ob9TitleView obTitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * sdvTop is a Fresco SimpleDraweeView, so the layout must declare that class at id sdv_top, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvTop;

  @NonNull
  public final AttributeTextView tvNext;

  @NonNull
  public final ConstraintLayout container;

  public ViewOb9OptionTextBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull Ob9TitleView obTitleView, @NonNull Ob9TitleBar obTitleBar,
      @NonNull RecyclerView rvOption, @NonNull SimpleDraweeView sdvTop,
      @NonNull AttributeTextView tvNext, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.obTitleView = obTitleView;
    this.obTitleBar = obTitleBar;
    this.rvOption = rvOption;
    this.sdvTop = sdvTop;
    this.tvNext = tvNext;
    this.container = container;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9OptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams to the inflated root, and adding the root to it is left
    // to the next step.
    View root = inflater.inflate(R.layout.view_ob_9_option_text, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9OptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are dropped and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9OptionTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids are checked in name order. If sdv_top and view_container are both missing, the block
      // exits at sdv_top and only that id is named.
      id = R.id.ob_9_title_view;
      Ob9TitleView obTitleView = ViewBindings.findChildViewById(rootView, id);
      if (obTitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AttributeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached after all six lookups succeed, and the root cast throws ClassCastException if the
      // layout root is another class.
      return new ViewOb9OptionTextBinding((AttributeConstraintLayout) rootView, obTitleView,
          obTitleBar, rvOption, sdvTop, tvNext, container);
    }
    // id holds the id whose lookup failed, shown as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
