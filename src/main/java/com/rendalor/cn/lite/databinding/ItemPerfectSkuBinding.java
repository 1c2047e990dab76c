/*
 * Wraps an already inflated root holding four required child views. bind is the class's only
 * static factory, so callers must inflate the view tree themselves. bind looks up av_sku_unselect,
 * cornerView, sdv_sku and sdv_sku_select in that order and stops at the first absent one,
 * reporting its resource name. A successful bind stores the four views together with the root,
 * which getRoot returns unchanged.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.LightEffectLinGraCornerView;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPerfectSkuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeView avSkuUnselect;

  @NonNull
  public final LightEffectLinGraCornerView cornerView;

  @NonNull
  public final SimpleDraweeView sdvSku;

  @NonNull
  public final SimpleDraweeView sdvSkuSelect;

  public ItemPerfectSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeView avSkuUnselect, @NonNull LightEffectLinGraCornerView cornerView,
      @NonNull SimpleDraweeView sdvSku, @NonNull SimpleDraweeView sdvSkuSelect) {
    this.rootView = rootView;
    this.avSkuUnselect = avSkuUnselect;
    this.cornerView = cornerView;
    this.sdvSku = sdvSku;
    this.sdvSkuSelect = sdvSkuSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfectSkuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.av_sku_unselect;
      AttributeView avSkuUnselect = ViewBindings.findChildViewById(rootView, id);
      if (avSkuUnselect == null) {
        break missingId;
      }

      id = R.id.cornerView;
      LightEffectLinGraCornerView cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      // sdv_sku and sdv_sku_select are both SimpleDraweeView, so only their ids keep them apart;
      // swapping the ids in the layout would put each view in the other's field without any error.
      id = R.id.sdv_sku;
      SimpleDraweeView sdvSku = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku == null) {
        break missingId;
      }

      id = R.id.sdv_sku_select;
      SimpleDraweeView sdvSkuSelect = ViewBindings.findChildViewById(rootView, id);
      if (sdvSkuSelect == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a root of any other class throws ClassCastException
      // after all four lookups succeed.
      return new ItemPerfectSkuBinding((ConstraintLayout) rootView, avSkuUnselect, cornerView,
          sdvSku, sdvSkuSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
