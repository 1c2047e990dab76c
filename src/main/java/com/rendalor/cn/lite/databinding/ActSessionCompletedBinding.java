/*
 * Binds the act_session_completed layout to typed references for its share row, three icons,
 * toolbar, three text views and a ViewPager2. inflate creates the detached view tree and passes it
 * to bind. bind resolves nine required children by ID and hands them to the constructor, and the
 * root itself must be a ConstraintLayout. The first ID that cannot be found aborts binding with a
 * NullPointerException naming it, so a partly bound instance is never returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Toolbar;

public final class ActSessionCompletedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView wechatShareIcon;

  @NonNull
  public final ImageView wechatMomentsIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView congratulationsText;

  @NonNull
  public final TextView practiceDescText;

  @NonNull
  public final ViewPager2 viewPager;

  public ActSessionCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shareLayout, @NonNull ImageView downloadIcon,
      @NonNull ImageView wechatShareIcon, @NonNull ImageView wechatMomentsIcon,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView congratulationsText,
      @NonNull TextView practiceDescText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.downloadIcon = downloadIcon;
    this.wechatShareIcon = wechatShareIcon;
    this.wechatMomentsIcon = wechatMomentsIcon;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.congratulationsText = congratulationsText;
    this.practiceDescText = practiceDescText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, leaving the caller to add getRoot to a
   * container.
   */
  @NonNull
  public static ActSessionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSessionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps a single attach path. attachToParent true
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.act_session_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID into id before the lookup. When a lookup returns null and breaks out
   * of the labelled block, id still names the missing view. Example: with iv_share_wechat_m
   * absent, cl_share, iv_download and iv_share_wechat are found, the fourth lookup breaks, and the
   * error names iv_share_wechat_m.
   */
  @NonNull
  public static ActSessionCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_share is bound to shareLayout; the field names differ from the layout IDs throughout,
      // for instance iv_share_wechat_m becomes wechatMomentsIcon.
      id = R.id.cl_share;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView wechatShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_m;
      ImageView wechatMomentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatMomentsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.tv_practice_desc;
      TextView practiceDescText = ViewBindings.findChildViewById(rootView, id);
      if (practiceDescText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a rootView that is not a ConstraintLayout ends
      // in a ClassCastException here instead.
      return new ActSessionCompletedBinding((ConstraintLayout) rootView, shareLayout, downloadIcon,
          wechatShareIcon, wechatMomentsIcon, toolbar, tv1, congratulationsText, practiceDescText,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
