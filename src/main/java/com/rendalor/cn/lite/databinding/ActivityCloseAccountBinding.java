/*
 * Binds the close-account screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_close_account. bind looks up sixteen required child views by ID, and the
 * constructor stores them with the root in public final fields. The constructor does no checking
 * of its own; bind is the step that confirms each view exists. A lookup miss stops binding at the
 * first absent ID and throws with that ID's resource name, so bind never returns a binding that
 * holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityCloseAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeConstraintLayout clCloseAccount;

  @NonNull
  public final AttributeConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomService;

  @NonNull
  public final ImageView ivNoticeAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final AttributeTextView tvCloseAccount;

  @NonNull
  public final TextView tvCloseAccountTips;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDescribe2;

  @NonNull
  public final AttributeTextView tvLevel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticePolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores each argument as given, with no null or type check; bind is what guarantees every view
   * passed here was found.
   */
  public ActivityCloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clCloseAccount, @NonNull AttributeConstraintLayout clContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivCustomService, @NonNull ImageView ivNoticeAccount,
      @NonNull RecyclerView recyclerView, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull AttributeTextView tvCloseAccount, @NonNull TextView tvCloseAccountTips,
      @NonNull TextView tvDescribe, @NonNull TextView tvDescribe2, @NonNull AttributeTextView tvLevel,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticePolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clCloseAccount = clCloseAccount;
    this.clContainer = clContainer;
    this.ivBack = ivBack;
    this.ivCustomService = ivCustomService;
    this.ivNoticeAccount = ivNoticeAccount;
    this.recyclerView = recyclerView;
    this.sdvAvatar = sdvAvatar;
    this.tvCloseAccount = tvCloseAccount;
    this.tvCloseAccountTips = tvCloseAccountTips;
    this.tvDescribe = tvDescribe;
    this.tvDescribe2 = tvDescribe2;
    this.tvLevel = tvLevel;
    this.tvNotice = tvNotice;
    this.tvNoticePolicy = tvNoticePolicy;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the view is attached nowhere.
   */
  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given, so the parent only supplies layout
    // params. This way inflate returns the layout root itself rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_close_account, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAccountBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return is reached only
    // when all sixteen lookups found a view.
    missingId: {
      // Lookups run in field order and the first absent view is the one reported. For example, if
      // sdv_avatar is the first one missing, the six lookups before it succeed, id equals
      // R.id.sdv_avatar at the break, and the message names sdv_avatar.
      id = R.id.cl_close_account;
      AttributeConstraintLayout clCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (clCloseAccount == null) {
        break missingId;
      }

      id = R.id.cl_container;
      AttributeConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_custom_service;
      ImageView ivCustomService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomService == null) {
        break missingId;
      }

      id = R.id.iv_notice_account;
      ImageView ivNoticeAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      AttributeTextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.tv_close_account_tips;
      TextView tvCloseAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_describe2;
      TextView tvDescribe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe2 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AttributeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_policy;
      TextView tvNoticePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCloseAccountBinding((ConstraintLayout) rootView, clCloseAccount,
          clContainer, ivBack, ivCustomService, ivNoticeAccount, recyclerView, sdvAvatar,
          tvCloseAccount, tvCloseAccountTips, tvDescribe, tvDescribe2, tvLevel, tvNotice,
          tvNoticePolicy, tvTitle, tvUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
