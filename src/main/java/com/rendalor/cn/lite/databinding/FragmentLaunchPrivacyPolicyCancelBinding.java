/*
 * Binds a LinearLayout-rooted layout with four children: a header image, a cancel
 * AttributeTextView, and submit and body TextViews. bind looks them up by id in that order and
 * returns a full binding, or throws naming the first id it could not find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

public final class FragmentLaunchPrivacyPolicyCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final AttributeTextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvText;

  /**
   * Only stores the given views; no lookup or check happens here.
   */
  public FragmentLaunchPrivacyPolicyCancelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull AttributeTextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchPrivacyPolicyCancelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // For example, if iv_head and tv_cancel are found but tv_submit is not, id stays
    // R.id.tv_submit and tv_text is never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AttributeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must be the LinearLayout at the top of the
      // layout, or ClassCastException is thrown.
      return new FragmentLaunchPrivacyPolicyCancelBinding((LinearLayout) rootView, ivHead, tvCancel,
          tvSubmit, tvText);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
