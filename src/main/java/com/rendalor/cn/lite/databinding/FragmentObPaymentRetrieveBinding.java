/*
 * Holds typed references to the views of fragment_ob_payment_retrieve. inflate creates the tree
 * without attaching it, adds it to parent when asked, and hands it to bind. bind looks up seven
 * children by ID in a fixed order and stops at the first one not found, throwing
 * NullPointerException with that ID's resource name. Only when every lookup succeeds does it cast
 * the root to ConstraintLayout and build the binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.PayAgreementView;
import com.rendalor.h2.widget.CountDownView;
import com.rendalor.h2.widget.HotZoneView;

/**
 * Binding for fragment_ob_payment_retrieve, the layout the three retrieve ("stay") dialogs share:
 * the offer image with its hot zones, a countdown, the pay agreement and two close icons.
 */
public final class FragmentObPaymentRetrieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contentLayout is the cl_content child, a separate view from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PayAgreementView payAgreementView;

  /**
   * Field names differ from their IDs: countDownView is cdv, hotZoneImage is hot_zone_view, image
   * is sdv_image, and cancelIcon and cancelAuditIcon are iv_cancel and iv_cancel_audit.
   */
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final HotZoneView hotZoneImage;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView cancelAuditIcon;

  public FragmentObPaymentRetrieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PayAgreementView payAgreementView,
      @NonNull CountDownView countDownView, @NonNull HotZoneView hotZoneImage,
      @NonNull SimpleDraweeView image, @NonNull ImageView cancelIcon,
      @NonNull ImageView cancelAuditIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.payAgreementView = payAgreementView;
    this.countDownView = countDownView;
    this.hotZoneImage = hotZoneImage;
    this.image = image;
    this.cancelIcon = cancelIcon;
    this.cancelAuditIcon = cancelAuditIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObPaymentRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attachToParent is false here, so the view
    // returned is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ob_payment_retrieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObPaymentRetrieveBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the failure message can name it.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pay_agreement_view;
      PayAgreementView payAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementView == null) {
        break missingId;
      }

      id = R.id.cdv;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.hot_zone_view;
      HotZoneView hotZoneImage = ViewBindings.findChildViewById(rootView, id);
      if (hotZoneImage == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_cancel_audit;
      ImageView cancelAuditIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelAuditIcon == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before any ClassCastException from a root of another type.
      return new FragmentObPaymentRetrieveBinding((ConstraintLayout) rootView, contentLayout,
          payAgreementView, countDownView, hotZoneImage, image, cancelIcon, cancelAuditIcon);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
