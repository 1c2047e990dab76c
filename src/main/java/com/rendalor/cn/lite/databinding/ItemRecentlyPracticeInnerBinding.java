/*
 * Binds an already inflated recently practised item whose root is a ConstraintLayout. bind finds
 * the cover image, the category text and two text views by ID, throwing on the first one that is
 * absent. It then stores them in final fields for the adapter code to fill. No inflate method is
 * provided, so the caller supplies the inflated root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRecentlyPracticeInnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final AttributeTextView categoryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

  public ItemRecentlyPracticeInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull AttributeTextView categoryText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.coverImage = coverImage;
    this.categoryText = categoryText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecentlyPracticeInnerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break report the exact view that was missing. The views
    // are checked in the order sdv_cover, tv_category, tv_subtitle, tv_title, so a layout lacking
    // both the category and the title reports the category.
    missingId: {
      id = R.id.sdv_cover;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AttributeTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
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

      // Only reached when all four views exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemRecentlyPracticeInnerBinding((ConstraintLayout) rootView, coverImage,
          categoryText, subtitleText, titleText);
    }
    // The numeric ID is resolved to its package:type/entry name so the exception names the absent
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
