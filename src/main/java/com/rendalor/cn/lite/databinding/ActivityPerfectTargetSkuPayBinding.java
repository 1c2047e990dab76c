/*
 * Connects one inflated layout to typed references for its views, so callers reach each view
 * through a final field instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind, which finds every required child by id in a fixed order and passes
 * them all to the constructor. bind returns a binding only when every lookup succeeds; the first
 * one that finds nothing ends the search with a NullPointerException naming that id. The root view
 * is kept twice, in rootView and in cl, and getRoot returns it.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.components.banner.BannerView;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.PayAgreementView;
import com.rendalor.cn.widget.loading.YogaStateView;
import com.rendalor.cn.widget.victory.ChipView;
import com.rendalor.h2.ui.pay.widget.PayTypeView;
import com.rendalor.h2.widget.CountDownView;
import com.rendalor.h2.widget.NoControllerVideoView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityPerfectTargetSkuPayBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; the binding requires it to be an
   * AttributeConstraintLayout, and both cl and getRoot give back this same object.
   */
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final BannerView bannerKol;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierSku;

  @NonNull
  public final CountDownView cdv;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clKolBanner;

  // The same view as rootView.
  @NonNull
  public final AttributeConstraintLayout cl;

  @NonNull
  public final ChipView cvContent;

  @NonNull
  public final Group groupBottomObStyle;

  @NonNull
  public final Group groupBottomOtherStyle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final PayAgreementView payAgreementView;

  @NonNull
  public final RecyclerView rcySku;

  @NonNull
  public final SimpleDraweeView sdvKol;

  @NonNull
  public final SimpleDraweeView sdvNextStep;

  @NonNull
  public final SimpleDraweeView sdvOperation;

  @NonNull
  public final SimpleDraweeView sdvRights;

  @NonNull
  public final SimpleDraweeView sdvTop;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvSubscribeDesc;

  @NonNull
  public final AttributeView viewAgreementLine;

  @NonNull
  public final AttributeView viewBottomBgObStyle;

  @NonNull
  public final AttributeView viewBottomBgOtherStyle;

  @NonNull
  public final AttributeView viewBottomBgWhiteStrokeOtherStyle;

  @NonNull
  public final AttributeView viewBottomGradientObStyle;

  @NonNull
  public final AttributeView viewBottomGradientOtherStyle;

  @NonNull
  public final View viewLineOtherStyle;

  @NonNull
  public final PayTypeView viewPayType;

  /**
   * A child found by the id view_root, a different view from rootView and cl, which are the
   * layout's root.
   */
  @NonNull
  public final AttributeView viewRoot;

  @NonNull
  public final NoControllerVideoView vvTop;

  @NonNull
  public final YogaStateView yogaStateView;

  /**
   * Stores each argument as given, with no null checks of its own; bind is the path that has
   * already confirmed every view exists. Arguments are positional and many share a type (five
   * SimpleDraweeViews, seven AttributeViews), so swapping two of them in a call still compiles but
   * binds the wrong views.
   */
  public ActivityPerfectTargetSkuPayBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull BannerView bannerKol, @NonNull Barrier barrier, @NonNull Barrier barrierSku,
      @NonNull CountDownView cdv, @NonNull ConstraintLayout clCountDown,
      @NonNull ConstraintLayout clKolBanner, @NonNull AttributeConstraintLayout cl,
      @NonNull ChipView cvContent, @NonNull Group groupBottomObStyle,
      @NonNull Group groupBottomOtherStyle, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAgreement, @NonNull PayAgreementView payAgreementView,
      @NonNull RecyclerView rcySku, @NonNull SimpleDraweeView sdvKol,
      @NonNull SimpleDraweeView sdvNextStep, @NonNull SimpleDraweeView sdvOperation,
      @NonNull SimpleDraweeView sdvRights, @NonNull SimpleDraweeView sdvTop,
      @NonNull TextView tvCountDownTitle, @NonNull TextView tvSubscribeDesc,
      @NonNull AttributeView viewAgreementLine, @NonNull AttributeView viewBottomBgObStyle,
      @NonNull AttributeView viewBottomBgOtherStyle,
      @NonNull AttributeView viewBottomBgWhiteStrokeOtherStyle,
      @NonNull AttributeView viewBottomGradientObStyle,
      @NonNull AttributeView viewBottomGradientOtherStyle, @NonNull View viewLineOtherStyle,
      @NonNull PayTypeView viewPayType, @NonNull AttributeView viewRoot,
      @NonNull NoControllerVideoView vvTop, @NonNull YogaStateView yogaStateView) {
    this.rootView = rootView;
    this.bannerKol = bannerKol;
    this.barrier = barrier;
    this.barrierSku = barrierSku;
    this.cdv = cdv;
    this.clCountDown = clCountDown;
    this.clKolBanner = clKolBanner;
    this.cl = cl;
    this.cvContent = cvContent;
    this.groupBottomObStyle = groupBottomObStyle;
    this.groupBottomOtherStyle = groupBottomOtherStyle;
    this.ivClose = ivClose;
    this.llAgreement = llAgreement;
    this.payAgreementView = payAgreementView;
    this.rcySku = rcySku;
    this.sdvKol = sdvKol;
    this.sdvNextStep = sdvNextStep;
    this.sdvOperation = sdvOperation;
    this.sdvRights = sdvRights;
    this.sdvTop = sdvTop;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvSubscribeDesc = tvSubscribeDesc;
    this.viewAgreementLine = viewAgreementLine;
    this.viewBottomBgObStyle = viewBottomBgObStyle;
    this.viewBottomBgOtherStyle = viewBottomBgOtherStyle;
    this.viewBottomBgWhiteStrokeOtherStyle = viewBottomBgWhiteStrokeOtherStyle;
    this.viewBottomGradientObStyle = viewBottomGradientObStyle;
    this.viewBottomGradientOtherStyle = viewBottomGradientOtherStyle;
    this.viewLineOtherStyle = viewLineOtherStyle;
    this.viewPayType = viewPayType;
    this.viewRoot = viewRoot;
    this.vvTop = vvTop;
    this.yogaStateView = yogaStateView;
  }

  /**
   * Narrows ViewBinding's View return type so callers get the root as an AttributeConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams for the root, so the
   * root's layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityPerfectTargetSkuPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: no check is made here, and addView would
   * be called on null.
   */
  @NonNull
  public static ActivityPerfectTargetSkuPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so the root gets LayoutParams matching that parent.
    View root = inflater.inflate(R.layout.activity_perfect_target_sku_pay, parent, false);
    if (attachToParent) {
      // Attaching happens separately, after inflation, which keeps root as the value handed to
      // bind in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectTargetSkuPayBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after any break, it still holds the id whose lookup came
    // back null and the message can name it.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the code after it, and
    // only running through every check reaches the return. Lookups go in a fixed order, so when
    // several views are absent the message reports the first; for example, with cdv and iv_close
    // both missing, it names cdv.
    missingId: {
      id = R.id.banner_kol;
      // findChildViewById searches the subtrees under the root's children, not the root itself,
      // and returns null when no view there has the id; the result is cast to the declared type,
      // so a view of another class fails with ClassCastException rather than the missing-id error.
      BannerView bannerKol = ViewBindings.findChildViewById(rootView, id);
      if (bannerKol == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_sku;
      Barrier barrierSku = ViewBindings.findChildViewById(rootView, id);
      if (barrierSku == null) {
        break missingId;
      }

      id = R.id.cdv;
      CountDownView cdv = ViewBindings.findChildViewById(rootView, id);
      if (cdv == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.cl_kol_banner;
      ConstraintLayout clKolBanner = ViewBindings.findChildViewById(rootView, id);
      if (clKolBanner == null) {
        break missingId;
      }

      // cl is the root itself, taken by a cast rather than a lookup because findChildViewById does
      // not check the root; this cast runs after the first six lookups succeed, so a root of
      // another type throws ClassCastException here and the lookups after it are not reached.
      AttributeConstraintLayout cl = (AttributeConstraintLayout) rootView;

      id = R.id.cv_content;
      ChipView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.group_bottom_ob_style;
      Group groupBottomObStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomObStyle == null) {
        break missingId;
      }

      id = R.id.group_bottom_other_style;
      Group groupBottomOtherStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomOtherStyle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.pay_agreement_view;
      PayAgreementView payAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementView == null) {
        break missingId;
      }

      id = R.id.rcy_sku;
      RecyclerView rcySku = ViewBindings.findChildViewById(rootView, id);
      if (rcySku == null) {
        break missingId;
      }

      id = R.id.sdv_kol;
      SimpleDraweeView sdvKol = ViewBindings.findChildViewById(rootView, id);
      if (sdvKol == null) {
        break missingId;
      }

      id = R.id.sdv_next_step;
      SimpleDraweeView sdvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (sdvNextStep == null) {
        break missingId;
      }

      id = R.id.sdv_operation;
      SimpleDraweeView sdvOperation = ViewBindings.findChildViewById(rootView, id);
      if (sdvOperation == null) {
        break missingId;
      }

      id = R.id.sdv_rights;
      SimpleDraweeView sdvRights = ViewBindings.findChildViewById(rootView, id);
      if (sdvRights == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_count_down_title;
      TextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_desc;
      TextView tvSubscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDesc == null) {
        break missingId;
      }

      id = R.id.view_agreement_line;
      AttributeView viewAgreementLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAgreementLine == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg_ob_style;
      AttributeView viewBottomBgObStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBgObStyle == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg_other_style;
      AttributeView viewBottomBgOtherStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBgOtherStyle == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg_white_stroke_other_style;
      AttributeView viewBottomBgWhiteStrokeOtherStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBgWhiteStrokeOtherStyle == null) {
        break missingId;
      }

      id = R.id.view_bottom_gradient_ob_style;
      AttributeView viewBottomGradientObStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGradientObStyle == null) {
        break missingId;
      }

      id = R.id.view_bottom_gradient_other_style;
      AttributeView viewBottomGradientOtherStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGradientOtherStyle == null) {
        break missingId;
      }

      id = R.id.view_line_other_style;
      View viewLineOtherStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOtherStyle == null) {
        break missingId;
      }

      id = R.id.view_pay_type;
      PayTypeView viewPayType = ViewBindings.findChildViewById(rootView, id);
      if (viewPayType == null) {
        break missingId;
      }

      id = R.id.view_root;
      AttributeView viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.vv_top;
      NoControllerVideoView vvTop = ViewBindings.findChildViewById(rootView, id);
      if (vvTop == null) {
        break missingId;
      }

      id = R.id.yoga_state_view;
      YogaStateView yogaStateView = ViewBindings.findChildViewById(rootView, id);
      if (yogaStateView == null) {
        break missingId;
      }

      // Casts the same root a second time, so rootView and cl end up as one object.
      return new ActivityPerfectTargetSkuPayBinding((AttributeConstraintLayout) rootView,
          bannerKol, barrier, barrierSku, cdv, clCountDown, clKolBanner, cl, cvContent,
          groupBottomObStyle, groupBottomOtherStyle, ivClose, llAgreement, payAgreementView,
          rcySku, sdvKol, sdvNextStep, sdvOperation, sdvRights, sdvTop, tvCountDownTitle,
          tvSubscribeDesc, viewAgreementLine, viewBottomBgObStyle, viewBottomBgOtherStyle,
          viewBottomBgWhiteStrokeOtherStyle, viewBottomGradientObStyle, viewBottomGradientOtherStyle,
          viewLineOtherStyle, viewPayType, viewRoot, vvTop, yogaStateView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause; no half-built binding
    // exists, because the constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
