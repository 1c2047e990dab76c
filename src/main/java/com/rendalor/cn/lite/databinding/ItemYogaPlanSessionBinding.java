/*
 * Binds a layout rooted at a ConstraintLayout with ten named children: three ImageViews, four
 * TextViews, an AttributeTextView, an AttributeView and a plain View. bind resolves them one after
 * another and stops at the first absent ID, throwing with its resource name. When all resolve, it
 * calls the constructor, which only stores the references. getRoot returns the same root that was
 * passed to bind.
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
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ItemYogaPlanSessionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivXm;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AttributeTextView tvDownload;

  @NonNull
  public final TextView tvName;

  /**
   * Despite its tv prefix this field is an ImageView, matching the type bind uses for the
   * tv_status lookup.
   */
  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AttributeView viewBg;

  /**
   * Typed as plain View, so any view class placed under view_bottom is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewBottom;

  public ItemYogaPlanSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightIcon,
      @NonNull ImageView ivXm, @NonNull TextView tvCal, @NonNull TextView tvCount,
      @NonNull AttributeTextView tvDownload, @NonNull TextView tvName, @NonNull ImageView tvStatus,
      @NonNull TextView tvTime, @NonNull AttributeView viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.ivXm = ivXm;
    this.tvCal = tvCal;
    this.tvCount = tvCount;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYogaPlanSessionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks from this block to the shared error code below, with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_xm;
      ImageView ivXm = ViewBindings.findChildViewById(rootView, id);
      if (ivXm == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AttributeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // A view under tv_status that is not an ImageView throws ClassCastException here, since the
      // assignment casts the generic result.
      ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      AttributeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two same-typed views,
      // such as ivRightIcon and ivXm, would compile yet store each in the wrong field.
      return new ItemYogaPlanSessionBinding((ConstraintLayout) rootView, ivRightIcon,
          ivXm, tvCal, tvCount, tvDownload, tvName, tvStatus, tvTime, viewBg, viewBottom);
    }
    // Example: if iv_xm and view_bg are both missing, the block breaks at iv_xm, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
