/*
 * Wraps an already inflated tree whose root must be an AttributeConstraintLayout and exposes two
 * TextViews from it; there is no inflate method, so callers must inflate the tree themselves and
 * then call bind.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;

/**
 * Binding for the practice totals card: practice days and total minutes.
 */
public final class ViewPersonPracticeBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout root;

  @NonNull
  public final TextView tvPracticeDays;

  @NonNull
  public final TextView tvPracticeMinutes;

  public ViewPersonPracticeBinding(@NonNull AttributeConstraintLayout root,
      @NonNull TextView tvPracticeDays, @NonNull TextView tvPracticeMinutes) {
    this.root = root;
    this.tvPracticeDays = tvPracticeDays;
    this.tvPracticeMinutes = tvPracticeMinutes;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPersonPracticeBinding bind(@NonNull View rootView) {
    int id;
    // tv_practice_days is checked before tv_practice_minutes, so if both are missing the message
    // names tv_practice_days.
    missingId: {
      id = R.id.tv_practice_days;
      TextView tvPracticeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDays == null) {
        break missingId;
      }

      id = R.id.tv_practice_minutes;
      TextView tvPracticeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeMinutes == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // here after both lookups succeed.
      return new ViewPersonPracticeBinding((AttributeConstraintLayout) rootView, tvPracticeDays,
          tvPracticeMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
