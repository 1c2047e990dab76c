/*
 * Wraps a layout whose root view is a RecyclerView and exposes that one view under two fields.
 * inflate builds the view from item_period_pager without attaching it, adds it to the parent only
 * when asked, and passes it to bind. bind casts the root and hands the same object to both
 * rootRecycler and pagerRecycler.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalor.cn.lite.R;

public final class ItemPeriodPagerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootRecycler;
  @NonNull
  public final RecyclerView pagerRecycler;

  public ItemPeriodPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView pagerRecycler) {
    this.rootRecycler = rootView;
    this.pagerRecycler = pagerRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecycler;
  }

  @NonNull
  public static ItemPeriodPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so bind always runs on the new root; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_period_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodPagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager itself, so no child lookup is made; a root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView pagerRecycler = (RecyclerView) rootView;

    return new ItemPeriodPagerBinding((RecyclerView) rootView, pagerRecycler);
  }
}
