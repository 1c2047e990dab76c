/*
 * Wraps the view tree of layout view_ob_9_atmosphere_card and keeps typed references to its
 * required children. Both inflate overloads delegate to bind, which can also be called on a view
 * already inflated from that layout. bind looks up six IDs in a fixed order and binds the
 * cl_bottom child into a nested ViewOb9AtmosphereCardBottomBinding. The first ID not found is
 * turned into a resource name in a NullPointerException.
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
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewOb9AtmosphereCardBinding implements ViewBinding {

  @NonNull
  public final AttributeConstraintLayout rootView;

  /**
   * This is a nested binding, so the two labels inside the bottom area are reached as
   * clBottom.tvNo and clBottom.tvYes.
   */
  @NonNull
  public final ViewOb9AtmosphereCardBottomBinding clBottom;

  @NonNull
  public final Ob9TitleView ob9TitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final SimpleDraweeView sdvTop;

  @NonNull
  public final TextView tvAtmosphereCardSubtitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewOb9AtmosphereCardBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull ViewOb9AtmosphereCardBottomBinding clBottom, @NonNull Ob9TitleView ob9TitleView,
      @NonNull Ob9TitleBar obTitleBar, @NonNull SimpleDraweeView sdvTop,
      @NonNull TextView tvAtmosphereCardSubtitle, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ob9TitleView = ob9TitleView;
    this.obTitleBar = obTitleBar;
    this.sdvTop = sdvTop;
    this.tvAtmosphereCardSubtitle = tvAtmosphereCardSubtitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9AtmosphereCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9AtmosphereCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to resolve the root's layout attributes; addView below does
    // the attaching. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.view_ob_9_atmosphere_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOb9AtmosphereCardBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves it naming the missing view. For
    // example, if tv_atmosphere_card_subtitle is absent, four lookups pass, the fifth breaks, and
    // the message ends in id/tv_atmosphere_card_subtitle.
    missingId: {
      id = R.id.cl_bottom;
      // Matching starts at the root's children, not the root itself. A view whose class does not
      // fit the assigned variable throws ClassCastException rather than breaking.
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      // The nested bind runs before ob_9_title_view is looked up, so a bottom area missing tv_no
      // or tv_yes fails first, with the inner ID in the message.
      ViewOb9AtmosphereCardBottomBinding binding_clBottom = ViewOb9AtmosphereCardBottomBinding.bind(clBottom);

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

      id = R.id.sdv_top;
      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_atmosphere_card_subtitle;
      TextView tvAtmosphereCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmosphereCardSubtitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AttributeConstraintLayout; any other root
      // throws ClassCastException.
      return new ViewOb9AtmosphereCardBinding((AttributeConstraintLayout) rootView, binding_clBottom,
          ob9TitleView, obTitleBar, sdvTop, tvAtmosphereCardSubtitle, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
