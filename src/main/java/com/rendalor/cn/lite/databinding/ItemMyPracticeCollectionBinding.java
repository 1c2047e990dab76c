/*
 * Binds a collection row made of one RecyclerView under a ConstraintLayout root. The row can be
 * inflated here directly or bound from an existing view. inflate creates the view tree, optionally
 * adds it to a parent, and then defers to bind for the id check.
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

public final class ItemMyPracticeCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCollect;

  public ItemMyPracticeCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCollect) {
    this.rootView = rootView;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the returned View is the layout root and not the parent. It
   * then adds the root by hand when attachToParent is true. In that case parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ItemMyPracticeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_practice_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same rv_collect check as callers of bind, so an inflated layout missing that list
    // throws instead of returning.
    return bind(root);
  }

  @NonNull
  public static ItemMyPracticeCollectionBinding bind(@NonNull View rootView) {
    // Only rv_collect is looked up, so on failure the message always names that id.
    int id;
    missingId: {
      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // The cast runs after rv_collect is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemMyPracticeCollectionBinding((ConstraintLayout) rootView, rvCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
