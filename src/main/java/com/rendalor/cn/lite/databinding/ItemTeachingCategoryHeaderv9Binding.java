/*
 * Binds a header row rooted in a ConstraintLayout to its banner, its background image and a
 * background AttributeView. Only bind is offered here, so the caller must supply a root that is
 * already inflated. bind resolves the three children by id in order. It returns a holder, or
 * throws an exception naming the first id it could not find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.components.banner.BannerView;
import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTeachingCategoryHeaderv9Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final AttributeView backgroundView;

  public ItemTeachingCategoryHeaderv9Binding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull SimpleDraweeView background,
      @NonNull AttributeView backgroundView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.background = background;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root field here is named rootView, where the other bindings in this package use root,
    // but getRoot returns the same ConstraintLayout either way.
    return rootView;
  }

  @NonNull
  public static ItemTeachingCategoryHeaderv9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the block with one break, so the lookups after it never run and
    // only the first missing id is reported.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.sdv_background;
      SimpleDraweeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.vew_background;
      AttributeView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the header layout's top element is not a
      // ConstraintLayout, even after all three children were found.
      return new ItemTeachingCategoryHeaderv9Binding((ConstraintLayout) rootView, bannerView,
          background, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
