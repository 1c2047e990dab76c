/*
 * Binds the person header layout's thirteen child views, plus its ConstraintLayout root, into
 * typed final fields. bind takes an already inflated root, finds each child by id in a fixed
 * order, and either passes them all to the constructor or throws naming the first missing id.
 * Callers inflate the layout themselves. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.user.view.PersonVipView;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class IncludePersonHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlreadyLogin;

  @NonNull
  public final ConstraintLayout clLoginTips;

  @NonNull
  public final FrameLayout flUnLogin;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivPersonVip;

  @NonNull
  public final AttributeLinearLayout llLoginTips;

  @NonNull
  public final LinearLayout llNameAndIcon;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final AttributeTextView tvGoToLogin;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final AttributeView viewBg;

  @NonNull
  public final PersonVipView viewPersonVip;

  @NonNull
  public final View viewTop;

  /**
   * Stores the fourteen views as given, with no checks. The non-null annotations state the
   * contract, but nothing enforces it at runtime.
   */
  public IncludePersonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlreadyLogin, @NonNull ConstraintLayout clLoginTips,
      @NonNull FrameLayout flUnLogin, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivPersonVip,
      @NonNull AttributeLinearLayout llLoginTips, @NonNull LinearLayout llNameAndIcon,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull AttributeTextView tvGoToLogin,
      @NonNull TextView tvPersonName, @NonNull AttributeView viewBg,
      @NonNull PersonVipView viewPersonVip, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clAlreadyLogin = clAlreadyLogin;
    this.clLoginTips = clLoginTips;
    this.flUnLogin = flUnLogin;
    this.ivHeaderBg = ivHeaderBg;
    this.ivPersonVip = ivPersonVip;
    this.llLoginTips = llLoginTips;
    this.llNameAndIcon = llNameAndIcon;
    this.sdvAvatar = sdvAvatar;
    this.tvGoToLogin = tvGoToLogin;
    this.tvPersonName = tvPersonName;
    this.viewBg = viewBg;
    this.viewPersonVip = viewPersonVip;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePersonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This order decides which id is reported. If cl_already_login and view_top are both absent,
      // the message names cl_already_login, the first lookup.
      id = R.id.cl_already_login;
      ConstraintLayout clAlreadyLogin = ViewBindings.findChildViewById(rootView, id);
      if (clAlreadyLogin == null) {
        break missingId;
      }

      id = R.id.cl_login_tips;
      ConstraintLayout clLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (clLoginTips == null) {
        break missingId;
      }

      id = R.id.fl_un_login;
      FrameLayout flUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (flUnLogin == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_person_vip;
      ImageView ivPersonVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonVip == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      AttributeLinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.ll_name_and_icon;
      LinearLayout llNameAndIcon = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndIcon == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_go_to_login;
      AttributeTextView tvGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      AttributeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_person_vip;
      PersonVipView viewPersonVip = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonVip == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every constructor argument is
      // a real view.
      return new IncludePersonHeaderBinding((ConstraintLayout) rootView, clAlreadyLogin,
          clLoginTips, flUnLogin, ivHeaderBg, ivPersonVip, llLoginTips, llNameAndIcon, sdvAvatar,
          tvGoToLogin, tvPersonName, viewBg, viewPersonVip, viewTop);
    }
    // Only break statements lead here, and id then holds the failing lookup's id. getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
