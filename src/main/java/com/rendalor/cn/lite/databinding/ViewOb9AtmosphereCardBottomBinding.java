/*
 * Holds typed references to the two AttributeTextView children, tv_no and tv_yes, inside a
 * ConstraintLayout. It has no inflate method and is obtained through bind, which the atmosphere
 * card binding calls on its cl_bottom child. bind checks tv_no before tv_yes and throws
 * NullPointerException naming whichever is missing first.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewOb9AtmosphereCardBottomBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeTextView tvNo;

  @NonNull
  public final AttributeTextView tvYes;

  public ViewOb9AtmosphereCardBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeTextView tvNo, @NonNull AttributeTextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9AtmosphereCardBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_no;
      AttributeTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AttributeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewOb9AtmosphereCardBottomBinding((ConstraintLayout) rootView, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
