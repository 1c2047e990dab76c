/*
 * Gives typed access to the item_payment_type layout: a CheckBox, an ImageView, an
 * AttributeTextView and a TextView. inflate builds the root unattached, adds it to parent only
 * when asked, and passes it to bind. bind resolves cb_pay, iv_pay, tv_guide_info and tv_pay in
 * turn; the first one absent ends the search, and its resource name goes into the thrown
 * NullPointerException. It shares the cb_pay, iv_pay and tv_pay ids with the pay type binding but
 * looks up tv_guide_info where that one uses iv_recommend.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView payIcon;

  /**
   * Typed as AttributeTextView, so a plain TextView carrying tv_guide_info would make bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AttributeTextView tvGuideInfo;

  @NonNull
  public final TextView tvPay;

  public ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView payIcon, @NonNull AttributeTextView tvGuideInfo, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.payIcon = payIcon;
    this.tvGuideInfo = tvGuideInfo;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row root for bind; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.cb_pay;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.tv_guide_info;
      AttributeTextView tvGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new ItemPaymentTypeBinding((ConstraintLayout) rootView, checkBox, payIcon,
          tvGuideInfo, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
