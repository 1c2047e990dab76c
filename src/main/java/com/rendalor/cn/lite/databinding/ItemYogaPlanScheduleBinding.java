/*
 * Wraps a layout rooted at a ConstraintLayout that contains a ProgressBar, an AttributeTextView
 * and two TextViews, and gives callers direct field access to them. bind looks up the four
 * children by ID and passes them to the constructor. If any is missing, it throws a
 * NullPointerException naming the first missing ID, so a binding returned by bind has every field
 * set.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

public final class ItemYogaPlanScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AttributeTextView tvComplete;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  public ItemYogaPlanScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull AttributeTextView tvComplete, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvComplete = tvComplete;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYogaPlanScheduleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can report
    // exactly which lookup broke out.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      // The AttributeTextView target type casts the found view. A plain TextView under tv_complete
      // would throw ClassCastException instead of reaching the missing-ID path.
      AttributeTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemYogaPlanScheduleBinding((ConstraintLayout) rootView, progressBar,
          tvComplete, tvProgress, tvTitle);
    }
    // Only a break reaches this point, so id names one of the four lookups, the first to come back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
