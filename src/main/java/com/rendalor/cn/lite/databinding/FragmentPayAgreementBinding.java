/*
 * Holds typed references to the three children of fragment_pay_agreement and to its
 * ConstraintLayout root. inflate creates the tree detached, attaches it to parent only when asked,
 * then calls bind. bind looks up tv_privacy, tv_submit and iv_close in that order and throws
 * NullPointerException naming the first one absent.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

/**
 * Binding for fragment_pay_agreement: the agreement text, its confirm button and the close icon.
 */
public final class FragmentPayAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ImageView closeIcon;

  public FragmentPayAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyText, @NonNull TextView submitText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.privacyText = privacyText;
    this.submitText = submitText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created with attachToParent false so that the returned root is the layout's own view; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_pay_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayAgreementBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the missing view.
    int id;
    missingId: {
      id = R.id.tv_privacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children have been found.
      return new FragmentPayAgreementBinding((ConstraintLayout) rootView, privacyText, submitText,
          closeIcon);
    }
    // Reached only by a break; getResourceName turns id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
