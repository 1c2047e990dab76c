/*
 * Wraps the view tree of layout view_ob_9_atmosphere_button and keeps typed references to its
 * required children. Both inflate overloads end in bind, and bind can also be called on a view
 * already inflated from that layout. bind looks up each child by ID in a fixed order and turns the
 * cl_bottom child into a nested ViewOb9AtmosphereButtonBottomBinding. It stops with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9AtmosphereButtonBinding implements ViewBinding {

  @NonNull
  public final AttributeConstraintLayout rootView;

  /**
   * This is a nested binding, not a raw view, so the yes and no labels are reached as
   * clBottom.tvNo and clBottom.tvYes.
   */
  @NonNull
  public final ViewOb9AtmosphereButtonBottomBinding clBottom;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final SimpleDraweeView sdvTop;

  @NonNull
  public final TextView tvAtmosphereButtonTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9AtmosphereButtonBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull ViewOb9AtmosphereButtonBottomBinding clBottom, @NonNull Ob9TitleBar obTitleBar,
      @NonNull SimpleDraweeView sdvTop, @NonNull TextView tvAtmosphereButtonTitle,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.obTitleBar = obTitleBar;
    this.sdvTop = sdvTop;
    this.tvAtmosphereButtonTitle = tvAtmosphereButtonTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9AtmosphereButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9AtmosphereButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to addView below. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_ob_9_atmosphere_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9AtmosphereButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves this block it still holds the ID that
    // failed. For example, if sdv_top is absent, the first two lookups succeed, the third breaks,
    // and the message ends in id/sdv_top.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. If a view has the matching ID but a different class, the assignment throws
      // ClassCastException instead of breaking.
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      // Binding the bottom part here means a missing tv_no or tv_yes inside cl_bottom throws from
      // the nested bind, naming that inner ID, before ob_title_bar is even checked.
      ViewOb9AtmosphereButtonBottomBinding binding_clBottom = ViewOb9AtmosphereButtonBottomBinding.bind(clBottom);

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_atmosphere_button_title;
      TextView tvAtmosphereButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmosphereButtonTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an AttributeConstraintLayout; any other
      // root throws ClassCastException.
      return new ViewOb9AtmosphereButtonBinding((AttributeConstraintLayout) rootView,
          binding_clBottom, obTitleBar, sdvTop, tvAtmosphereButtonTitle, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
