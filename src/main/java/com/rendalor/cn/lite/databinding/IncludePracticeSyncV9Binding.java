/*
 * Binds a three-child layout whose ConstraintLayout root holds a loading indicator and two text
 * views. bind checks av_loading_practice_record, tv_practice_record_sync and
 * tv_practice_record_text in that order, then builds the binding or throws naming the first id
 * that is absent.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.avLoading.AVLoadingIndicatorView;

/**
 * 练习记录同步布局 V9
 */
public final class IncludePracticeSyncV9Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id av_loading_practice_record. The field name does not follow that id, so trace it
   * in the layout by id.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingValriTix;

  /**
   * Filled from id tv_practice_record_sync, while tvValriTixText comes from
   * tv_practice_record_text.
   */
  @NonNull
  public final TextView tvValriTixSync;

  @NonNull
  public final TextView tvValriTixText;

  public IncludePracticeSyncV9Binding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avLoadingValriTix,
      @NonNull TextView tvValriTixSync, @NonNull TextView tvValriTixText) {
    this.rootView = rootView;
    this.avLoadingValriTix = avLoadingValriTix;
    this.tvValriTixSync = tvValriTixSync;
    this.tvValriTixText = tvValriTixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePracticeSyncV9Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.av_loading_practice_record;
      AVLoadingIndicatorView avLoadingValriTix = ViewBindings.findChildViewById(rootView, id);
      if (avLoadingValriTix == null) {
        break missingId;
      }

      id = R.id.tv_practice_record_sync;
      TextView tvValriTixSync = ViewBindings.findChildViewById(rootView, id);
      if (tvValriTixSync == null) {
        break missingId;
      }

      id = R.id.tv_practice_record_text;
      TextView tvValriTixText = ViewBindings.findChildViewById(rootView, id);
      if (tvValriTixText == null) {
        break missingId;
      }

      // The root cast runs last, after all three lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IncludePracticeSyncV9Binding((ConstraintLayout) rootView,
          avLoadingValriTix, tvValriTixSync, tvValriTixText);
    }
    // id still holds the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
