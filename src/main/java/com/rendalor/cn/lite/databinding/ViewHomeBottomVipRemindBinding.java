/*
 * Holds final references to six children of a layout whose root is kept as a plain View: two
 * Fresco SimpleDraweeViews, an ImageView, two TextViews and a generic View. bind looks each id up
 * in turn inside the supplied root and throws for the first one absent. Otherwise it builds the
 * binding around the uncast root, which getRoot returns.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页底部 - vip 提醒.
 */
public final class ViewHomeBottomVipRemindBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so any root type is accepted and no cast can fail.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final SimpleDraweeView ivBackground2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContentSub;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Bound from R.id.view and typed only as View, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View view;

  public ViewHomeBottomVipRemindBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView ivBackground, @NonNull SimpleDraweeView ivBackground2,
      @NonNull ImageView ivClose, @NonNull TextView tvContentSub, @NonNull TextView tvTitleMain,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBackground2 = ivBackground2;
    this.ivClose = ivClose;
    this.tvContentSub = tvContentSub;
    this.tvTitleMain = tvTitleMain;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBottomVipRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_background;
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_background2;
      SimpleDraweeView ivBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content_sub;
      TextView tvContentSub = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSub == null) {
        break missingId;
      }

      id = R.id.tv_title_main;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The View-typed lookup accepts any widget type under this id; only absence fails.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so bind succeeds for any root that contains all
      // six ids.
      return new ViewHomeBottomVipRemindBinding(rootView, ivBackground, ivBackground2, ivClose,
          tvContentSub, tvTitleMain, view);
    }
    // On failure the message names the first absent id in lookup order, for example iv_close when
    // both backgrounds exist but iv_close does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
