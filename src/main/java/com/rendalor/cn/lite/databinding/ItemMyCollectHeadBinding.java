/*
 * Binds a header row that shows a single total text view inside a ConstraintLayout root. bind
 * finds that view and throws if the layout lacks it.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ItemMyCollectHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTotal;

  public ItemMyCollectHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectHeadBinding bind(@NonNull View rootView) {
    // Only one id is ever assigned, so on failure the message always names tv_total.
    int id;
    missingId: {
      id = R.id.tv_total;
      // Searches below rootView for tv_total. A null result means the inflated layout has no such
      // child.
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast happens only after tv_total is found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemMyCollectHeadBinding((ConstraintLayout) rootView, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
