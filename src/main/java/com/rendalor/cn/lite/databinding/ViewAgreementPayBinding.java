/*
 * Binds a layout whose root is kept as a plain View and exposes an ImageView and a TextView found
 * beneath it. bind looks up both IDs and throws with the resource name of the first one missing.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ViewAgreementPayBinding implements ViewBinding {
  /**
   * Typed as View, so bind passes the root through without a cast and accepts a root of any class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreement;

  public ViewAgreementPayBinding(@NonNull View rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreementPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new ViewAgreementPayBinding(rootView, ivCheck, tvAgreement);
    }
    // Reached only after a break, when id holds iv_check or tv_agreement, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
