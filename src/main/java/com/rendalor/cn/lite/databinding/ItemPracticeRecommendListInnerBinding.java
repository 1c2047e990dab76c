/*
 * Binds an already inflated recommendation list item; this class has no inflate method. bind looks
 * up five child views of the root by ID and stops at the first one that is absent. When all five
 * are found, it builds a holder whose final fields point at those views and at the root, which
 * must itself be a ConstraintLayout. Callers then read the fields to fill in the cover, tag, texts
 * and masking view.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPracticeRecommendListInnerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView tagImage;
  @NonNull
  public final SimpleDraweeView coverImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final AttributeView maskingView;

  public ItemPracticeRecommendListInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagImage, @NonNull SimpleDraweeView coverImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull AttributeView maskingView) {
    this.rootLayout = rootView;
    this.tagImage = tagImage;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.maskingView = maskingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPracticeRecommendListInnerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming exactly the view that was missing. The lookups run in a fixed order, iv_tag then
    // sdv_cover, tv_subtitle, tv_title and view_masking, so when several views are absent only the
    // first of them is reported.
    missingId: {
      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_masking;
      AttributeView maskingView = ViewBindings.findChildViewById(rootView, id);
      if (maskingView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast needs the root itself to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemPracticeRecommendListInnerBinding((ConstraintLayout) rootView, tagImage,
          coverImage, subtitleText, titleText, maskingView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // title is reported with a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
