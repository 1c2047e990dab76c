/*
 * Binds the fr_payment_type layout, rooted in an AttributeConstraintLayout, to seven typed child
 * views. inflate builds the view tree and hands it to bind. bind checks each required ID in order
 * and either constructs the binding or throws a NullPointerException naming the first absent ID.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.PayAgreementView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class FrPaymentTypeBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final PayAgreementView payAgreementView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AttributeTextView discount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namePrice;

  @NonNull
  public final AttributeTextView pay;

  /**
   * Typed as a plain View, so only View methods can be called on the divider without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Plain assignment; bind must supply non-null views in this parameter order.
   */
  public FrPaymentTypeBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull PayAgreementView payAgreementView, @NonNull RecyclerView recyclerView,
      @NonNull AttributeTextView discount, @NonNull TextView name, @NonNull TextView namePrice,
      @NonNull AttributeTextView pay, @NonNull View dividerView) {
    this.rootView = rootView;
    this.payAgreementView = payAgreementView;
    this.recyclerView = recyclerView;
    this.discount = discount;
    this.name = name;
    this.namePrice = namePrice;
    this.pay = pay;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root itself. With attachToParent
    // true the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fr_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id set to the ID that failed. For example, a layout
    // without tv_name leaves id as R.id.tv_name after pay_agreement_view, recycler_view and
    // tv_discount were found.
    missingId: {
      id = R.id.pay_agreement_view;
      PayAgreementView payAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AttributeTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_name_price;
      TextView namePrice = ViewBindings.findChildViewById(rootView, id);
      if (namePrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AttributeTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException.
      return new FrPaymentTypeBinding((AttributeConstraintLayout) rootView, payAgreementView,
          recyclerView, discount, name, namePrice, pay, dividerView);
    }
    // The message carries the full resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
