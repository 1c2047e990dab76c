/*
 * Binds a ConstraintLayout root to a required icon and text view found by id. bind checks
 * iv_change and then tv_change, throwing a NullPointerException that names the first id not found.
 * Otherwise it casts the root and constructs the binding.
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

public final class IncludeUserCalendarPeriodChangeOneChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final TextView changeText;

  public IncludeUserCalendarPeriodChangeOneChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeIcon, @NonNull TextView changeText) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.changeText = changeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarPeriodChangeOneChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_change;
      // null here means nothing under the root has iv_change. The scan then stops without looking
      // for tv_change at all.
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups pass, so a missing id is
      // reported in preference to a wrong root type.
      return new IncludeUserCalendarPeriodChangeOneChangeBinding((ConstraintLayout) rootView,
          changeIcon, changeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
