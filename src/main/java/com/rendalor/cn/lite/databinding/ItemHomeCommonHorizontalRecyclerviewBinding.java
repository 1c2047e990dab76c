/*
 * Binds a layout whose root is itself a RecyclerView, so bind needs no child lookups and both
 * fields point to the same object.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemHomeCommonHorizontalRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemHomeCommonHorizontalRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonHorizontalRecyclerviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root that is not a RecyclerView then
    // fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemHomeCommonHorizontalRecyclerviewBinding(recyclerView, recyclerView);
  }
}
