/*
 * Gives typed access to the views of an option-list onboarding layout under an
 * AttributeConstraintLayout root: a title view, a title bar, a RecyclerView of options, a next
 * text with its background view, and a container. The inflate overloads build the tree and pass it
 * to bind. bind finds all six children or throws, so no field is ever null.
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
import com.rendalor.ui.widget.AttributeView;

public final class ViewOb9OptionRecyclerBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final Ob9TitleView obTitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final AttributeTextView tvNext;

  /**
   * container is the view with id view_container and nextBg is the one with id view_next_bg. Error
   * messages use the id names, not the field names.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AttributeView nextBg;

  public ViewOb9OptionRecyclerBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull Ob9TitleView obTitleView, @NonNull Ob9TitleBar obTitleBar,
      @NonNull RecyclerView rvOption, @NonNull AttributeTextView tvNext,
      @NonNull ConstraintLayout container, @NonNull AttributeView nextBg) {
    this.rootView = rootView;
    this.obTitleView = obTitleView;
    this.obTitleBar = obTitleBar;
    this.rvOption = rvOption;
    this.tvNext = tvNext;
    this.container = container;
    this.nextBg = nextBg;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9OptionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment is a separate step, so bind runs on
    // the same tree in both cases.
    View root = inflater.inflate(R.layout.view_ob_9_option_recycler, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9OptionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout_ attributes and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9OptionRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checks go in id name order, so if rv_option and tv_next are both absent, rv_option is the
      // one reported.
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

      id = R.id.view_next_bg;
      AttributeView nextBg = ViewBindings.findChildViewById(rootView, id);
      if (nextBg == null) {
        break missingId;
      }

      // Runs only after all six lookups pass, and a root of another class fails at this cast with
      // ClassCastException.
      return new ViewOb9OptionRecyclerBinding((AttributeConstraintLayout) rootView, obTitleView,
          obTitleBar, rvOption, tvNext, container, nextBg);
    }
    // id still holds the id that failed, turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
