/*
 * Binds a FrameLayout-rooted loading and empty-state layout to typed references for its loading
 * indicator, loading container, toolbar, and empty-state image and texts. Callers either inflate
 * the layout resource through inflate or pass an existing tree to bind, and both paths end in
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The root is exposed twice, as rootView and rootLayout, and both
 * refer to the same object.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.avLoading.AVLoadingIndicatorView;
import com.rendalor.h2.widget.Toolbar;

public final class ViewYogaStateLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Toolbar toolbarLoading;

  @NonNull
  public final TextView tvEmptyButton;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Assigns the arguments without checks; bind passes the same FrameLayout for rootView and
   * rootLayout.
   */
  public ViewYogaStateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView avLoading, @NonNull FrameLayout container,
      @NonNull FrameLayout rootLayout, @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull Toolbar toolbarLoading, @NonNull TextView tvEmptyButton,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.container = container;
    this.rootLayout = rootLayout;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.toolbarLoading = toolbarLoading;
    this.tvEmptyButton = tvEmptyButton;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYogaStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the inflated layout
    // itself; parent is still supplied so its layout params apply, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_yoga_state_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYogaStateLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    missingId: {
      id = R.id.av_loading;
      AVLoadingIndicatorView avLoading = ViewBindings.findChildViewById(rootView, id);
      if (avLoading == null) {
        break missingId;
      }

      // The container field is filled from the view with id fl_loading.
      id = R.id.fl_loading;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups, so a missing av_loading or fl_loading
      // is reported by name before a non-FrameLayout root would fail with ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar_loading;
      Toolbar toolbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoading == null) {
        break missingId;
      }

      id = R.id.tv_empty_button;
      TextView tvEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // rootView_ fills both the rootView and rootLayout parameters, so getRoot and rootLayout
      // return the same view.
      return new ViewYogaStateLayoutBinding(rootView_, avLoading, container, rootView_, ivEmpty,
          llEmpty, toolbarLoading, tvEmptyButton, tvEmptyDesc, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
