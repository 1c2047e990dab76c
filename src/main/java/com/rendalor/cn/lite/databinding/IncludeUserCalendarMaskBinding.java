/*
 * Binds a ConstraintLayout root to its single required image, id iv_create_bg. It throws a
 * NullPointerException carrying that id's resource name when the image is absent.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class IncludeUserCalendarMaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView createBg;

  public IncludeUserCalendarMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createBg) {
    this.rootView = rootView;
    this.createBg = createBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.iv_create_bg;
      // Only the root's children and their descendants are searched, so a root that itself carries
      // this id does not satisfy the lookup.
      ImageView createBg = ViewBindings.findChildViewById(rootView, id);
      if (createBg == null) {
        break missingId;
      }

      // Passing the id check above does not guarantee the root type: a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new IncludeUserCalendarMaskBinding((ConstraintLayout) rootView, createBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
