/*
 * Binds a ConstraintLayout root to a required icon and text view. bind checks iv_no_practice
 * before tv_no_practice and stops at the first id not found, throwing a NullPointerException that
 * names it. Otherwise it casts the root and constructs the binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class IncludeUserCalendarNoPracticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView noPracticeIcon;

  @NonNull
  public final TextView noPracticeText;

  public IncludeUserCalendarNoPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noPracticeIcon, @NonNull TextView noPracticeText) {
    this.rootView = rootView;
    this.noPracticeIcon = noPracticeIcon;
    this.noPracticeText = noPracticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarNoPracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_no_practice;
      ImageView noPracticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPracticeIcon == null) {
        break missingId;
      }

      id = R.id.tv_no_practice;
      // Reached only after the icon lookup has succeeded, so a failure here leaves id set to
      // tv_no_practice for the report below.
      TextView noPracticeText = ViewBindings.findChildViewById(rootView, id);
      if (noPracticeText == null) {
        break missingId;
      }

      return new IncludeUserCalendarNoPracticeBinding((ConstraintLayout) rootView, noPracticeIcon,
          noPracticeText);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with
    // package:id/ followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
