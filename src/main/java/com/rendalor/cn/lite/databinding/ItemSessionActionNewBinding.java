/*
 * Binds an inflated session action item with a ConstraintLayout root, using the same IDs as the
 * shapeable action item. bind resolves the image and the time and title texts, and throws on the
 * first view that is absent. The holder keeps final references for callers to fill.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSessionActionNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
  @NonNull
  public final SimpleDraweeView actImage;
  @NonNull
  public final TextView actTimeText;
  @NonNull
  public final TextView actTitleText;

  public ItemSessionActionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView actImage, @NonNull TextView actTimeText,
      @NonNull TextView actTitleText) {
    this.rootLayout = rootView;
    this.actImage = actImage;
    this.actTimeText = actTimeText;
    this.actTitleText = actTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSessionActionNewBinding bind(@NonNull View rootView) {
    int id;
    // The view under siv_act is read here as a SimpleDraweeView, so it must be a SimpleDraweeView
    // in this layout, or the assignment throws ClassCastException. Lookups run siv_act,
    // tv_act_time, tv_act_title, and id keeps the ID of the view being checked.
    missingId: {
      id = R.id.siv_act;
      SimpleDraweeView actImage = ViewBindings.findChildViewById(rootView, id);
      if (actImage == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView actTimeText = ViewBindings.findChildViewById(rootView, id);
      if (actTimeText == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView actTitleText = ViewBindings.findChildViewById(rootView, id);
      if (actTitleText == null) {
        break missingId;
      }

      // Reached only with all three children found; the root must itself be a ConstraintLayout.
      return new ItemSessionActionNewBinding((ConstraintLayout) rootView, actImage, actTimeText,
          actTitleText);
    }
    // The message uses the full resource name of whichever ID was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
