/*
 * Binds a LinearLayout-rooted layout with a header image, a cancel AttributeTextView, and three
 * TextViews for privacy, submit and body text. bind resolves the five children by id in order and
 * constructs the binding only when all are present. Otherwise it throws, naming the first absent
 * id.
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

public final class FragmentLaunchPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final AttributeTextView tvCancel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvText;

  /**
   * Assigns each view to its final field without checks; bind is what finds them first.
   */
  public FragmentLaunchPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull AttributeTextView tvCancel, @NonNull TextView tvPrivacy, @NonNull TextView tvSubmit,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Lookups stop at the first null, so a layout lacking both tv_privacy and tv_text reports only
    // tv_privacy, because it is checked first.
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

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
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

      // Casting the root means bind needs the LinearLayout itself; a different root type throws
      // ClassCastException even after all lookups succeed.
      return new FragmentLaunchPrivacyPolicyBinding((LinearLayout) rootView, ivHead, tvCancel,
          tvPrivacy, tvSubmit, tvText);
    }
    // getResourceName gives the readable name of the id left by the break, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
