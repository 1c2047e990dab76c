/*
 * Binds an inflated session action item with a ConstraintLayout root. bind resolves a
 * ShapeableImageView and two text views, one for the time and one for the title, and throws on the
 * first view it cannot find. The holder keeps final references to the views that callers fill.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSessionActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
  @NonNull
  public final ShapeableImageView actImage;
  @NonNull
  public final TextView actTimeText;
  @NonNull
  public final TextView actTitleText;

  public ItemSessionActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView actImage, @NonNull TextView actTimeText,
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
  public static ItemSessionActionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break carries the missing ID out of the block. The
    // checks run siv_act, tv_act_time, tv_act_title, and the first miss ends the search.
    missingId: {
      id = R.id.siv_act;
      ShapeableImageView actImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before any cast failure.
      return new ItemSessionActionBinding((ConstraintLayout) rootView, actImage, actTimeText,
          actTitleText);
    }
    // The exception names the missing view by its full resource name, derived from the ID left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
