/*
 * Holds typed references to the eight child views of the activity_verification_code layout plus
 * its ConstraintLayout root. The inflate overloads build the tree and hand it to bind, which
 * resolves each child by id before the constructor runs. The constructor does not check its
 * arguments, so bind's lookups are what keep every field non-null.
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
import com.rendalor.h2.widget.verification.VerCodeEditText;
import com.rendalor.ui.widget.AttributeTextView;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AttributeTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerCodeEditText verCode;

  /**
   * Assigns the arguments unchecked; callers other than bind must pass the matching non-null
   * views.
   */
  public ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView textView10, @NonNull TextView tvError,
      @NonNull TextView tvRemind, @NonNull TextView tvSubTitle, @NonNull AttributeTextView tvSure,
      @NonNull TextView tvTitle, @NonNull VerCodeEditText verCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.textView10 = textView10;
    this.tvError = tvError;
    this.tvRemind = tvRemind;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.verCode = verCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast in the final constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break skips the return, leaving id set to the first view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findChildViewById is generic, so this assignment casts the found view to
      // AttributeTextView; a view of another class under this id throws ClassCastException here
      // rather than breaking out.
      AttributeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ver_code;
      // The same cast applies for VerCodeEditText: the layout must declare that class for
      // ver_code.
      VerCodeEditText verCode = ViewBindings.findChildViewById(rootView, id);
      if (verCode == null) {
        break missingId;
      }

      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, ivBack, textView10,
          tvError, tvRemind, tvSubTitle, tvSure, tvTitle, verCode);
    }
    // Converts the failing id into its resource entry name so the message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
