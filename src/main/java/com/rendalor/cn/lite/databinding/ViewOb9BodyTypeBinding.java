/*
 * Wraps the view tree of layout view_ob9_body_type and keeps typed references to twelve required
 * children plus the root. Both inflate overloads delegate to bind, which also accepts a view
 * already inflated from that layout. bind looks each child up by ID in a fixed order, from
 * banner_indicator to view_pager2, then builds the binding in one constructor call. The first ID
 * not found stops binding with a NullPointerException naming it. All fields are direct view
 * references into the root's tree, with no nested binding.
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

import com.rendalor.cn.components.banner.BannerIndicator;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewOb9BodyTypeBinding implements ViewBinding {

  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicator;

  @NonNull
  public final ImageView ivRemind;

  /**
   * This is the same class as the root, so it is told apart only by the ID ll_remind, searched
   * below the root.
   */
  @NonNull
  public final AttributeConstraintLayout llRemind;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvBodyFatRateNum;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindHint;

  @NonNull
  public final AttributeTextView tvSelectorNext;

  @NonNull
  public final ConstraintLayout viewContainer2;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * No null checks are made here; bind supplies only views it has already found. The argument
   * order must stay in step with the constructor call at the end of bind, because several
   * parameters share the type TextView and a swap would still compile.
   */
  public ViewOb9BodyTypeBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull BannerIndicator bannerIndicator, @NonNull ImageView ivRemind,
      @NonNull AttributeConstraintLayout llRemind, @NonNull Ob9TitleView ob9TitleView,
      @NonNull Ob9TitleBar obTitleBar, @NonNull TextView tvBodyFatRate,
      @NonNull TextView tvBodyFatRateNum, @NonNull TextView tvRemind,
      @NonNull TextView tvRemindHint, @NonNull AttributeTextView tvSelectorNext,
      @NonNull ConstraintLayout viewContainer2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.ivRemind = ivRemind;
    this.llRemind = llRemind;
    this.ob9TitleView = ob9TitleView;
    this.obTitleBar = obTitleBar;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvBodyFatRateNum = tvBodyFatRateNum;
    this.tvRemind = tvRemind;
    this.tvRemindHint = tvRemindHint;
    this.tvSelectorNext = tvSelectorNext;
    this.viewContainer2 = viewContainer2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9BodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, so
    // whoever adds the view provides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9BodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below handles it, and a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.view_ob9_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9BodyTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break keeps the ID that failed. For example, if
    // view_pager2 is absent, eleven lookups pass, the twelfth breaks, and the message ends in
    // id/view_pager2. References already found are discarded.
    missingId: {
      id = R.id.banner_indicator;
      // The search covers the root's children and their descendants, not the root itself. With
      // duplicate IDs, the match under the earlier child is returned.
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      AttributeConstraintLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ob_9_title_view;
      Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
      if (ob9TitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate;
      // A view with this ID but not a TextView throws ClassCastException on assignment instead of
      // taking the missing-ID path.
      TextView tvBodyFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate_num;
      TextView tvBodyFatRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatRateNum == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_hint;
      TextView tvRemindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindHint == null) {
        break missingId;
      }

      id = R.id.tv_selector_next;
      AttributeTextView tvSelectorNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorNext == null) {
        break missingId;
      }

      id = R.id.view_container2;
      ConstraintLayout viewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer2 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast to AttributeConstraintLayout happens only after all twelve children are found; a
      // root of another class throws ClassCastException here.
      return new ViewOb9BodyTypeBinding((AttributeConstraintLayout) rootView, bannerIndicator, ivRemind,
          llRemind, ob9TitleView, obTitleBar, tvBodyFatRate, tvBodyFatRateNum, tvRemind, tvRemindHint,
          tvSelectorNext, viewContainer2, viewPager2);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
