/*
 * Binds a ConstraintLayout-rooted view with two required children, an ImageView and an
 * AttributeTextView. It uses the same pattern as the other bind methods here: look each child up
 * in order, throw at the first one missing, and otherwise build the binding around the cast root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewPlayerErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AttributeTextView tvRetry;

  public ViewPlayerErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull AttributeTextView tvRetry) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerErrorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // ivBack is checked before tvRetry, so if both are absent the exception names iv_back and the
    // tv_retry lookup never runs.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AttributeTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ViewPlayerErrorBinding((ConstraintLayout) rootView, ivBack, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
