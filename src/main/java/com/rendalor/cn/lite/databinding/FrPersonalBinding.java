/*
 * Gives typed access to the views of a layout whose root is a FrameLayout: customer, collection
 * and settings sections, a nested header, a practice view, a notice icon and text, and a scroll
 * container. The static bind method looks each child up by id in a fixed order and passes the
 * results to the constructor, so an instance from bind exists only once every view has been found.
 * The header is wrapped in its own IncludePersonHeaderBinding, built from the included view.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.user.view.PersonPracticeView;
import com.rendalor.ui.widget.AttributeConstraintLayout;

public final class FrPersonalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final AttributeConstraintLayout clMyCollect;

  /**
   * Holds a nested binding rather than a plain view, so the header's children are reached through
   * this object.
   */
  @NonNull
  public final IncludePersonHeaderBinding clPersonHeader;

  @NonNull
  public final PersonPracticeView clPersonPractice;

  @NonNull
  public final AttributeConstraintLayout clSetting;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvNotice;

  /**
   * Only assigns the fields and checks nothing; bind is where each view is found before this runs.
   */
  public FrPersonalBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clCustomer,
      @NonNull AttributeConstraintLayout clMyCollect,
      @NonNull IncludePersonHeaderBinding clPersonHeader, @NonNull PersonPracticeView clPersonPractice,
      @NonNull AttributeConstraintLayout clSetting, @NonNull ImageView ivNotice,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.clCustomer = clCustomer;
    this.clMyCollect = clMyCollect;
    this.clPersonHeader = clPersonHeader;
    this.clPersonPractice = clPersonPractice;
    this.clSetting = clSetting;
    this.ivNotice = ivNotice;
    this.nestedScrollView = nestedScrollView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that was not
    // found, and no view after it is searched.
    missingId: {
      id = R.id.cl_customer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.cl_my_collect;
      AttributeConstraintLayout clMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (clMyCollect == null) {
        break missingId;
      }

      id = R.id.cl_person_header;
      View clPersonHeader = ViewBindings.findChildViewById(rootView, id);
      if (clPersonHeader == null) {
        break missingId;
      }
      // The found header view is handed to IncludePersonHeaderBinding.bind to build the nested
      // binding, before the lookups of the views that follow it.
      IncludePersonHeaderBinding binding_clPersonHeader = IncludePersonHeaderBinding.bind(clPersonHeader);

      id = R.id.cl_person_practice;
      PersonPracticeView clPersonPractice = ViewBindings.findChildViewById(rootView, id);
      if (clPersonPractice == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      AttributeConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the FrameLayout itself; any other
      // root type throws ClassCastException here even when every child was found.
      return new FrPersonalBinding((FrameLayout) rootView, clCustomer, clMyCollect,
          binding_clPersonHeader, clPersonPractice, clSetting, ivNotice, nestedScrollView,
          tvNotice);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name, so
    // if cl_setting is the first absent view the message ends with the name for R.id.cl_setting
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
