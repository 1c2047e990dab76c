/*
 * Holds typed references to the fragment_my_practice_sub layout, including a nested
 * ItemMyCollectHeadBinding for the included header. inflate creates the view tree detached, adds
 * it to parent only when asked, and passes it to bind. bind resolves each required child in order
 * and either builds the binding or throws, naming the first ID not found.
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

/**
 * Binding for one collect list page: the count header above the list; clMain is the root itself.
 */
public final class FragmentMyPracticeSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ItemMyCollectHeadBinding includeHead;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyPracticeSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ItemMyCollectHeadBinding includeHead,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.includeHead = includeHead;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPracticeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_practice_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPracticeSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // include_head is found as a plain View and then passed to ItemMyCollectHeadBinding.bind to
      // get the header's own binding.
      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      ItemMyCollectHeadBinding binding_includeHead = ItemMyCollectHeadBinding.bind(includeHead);

      // Lookups run in order, so the error names only the first missing view; id is overwritten
      // before each lookup for that reason.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyPracticeSubBinding((ConstraintLayout) rootView, clMain,
          binding_includeHead, recyclerView);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
