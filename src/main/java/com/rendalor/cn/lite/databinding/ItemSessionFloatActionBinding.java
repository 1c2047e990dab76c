/*
 * Gives typed access to the views of the item_session_float_action layout: a ConstraintLayout root
 * holding two icons, a cover image, and duration and title text. inflate builds the view tree and
 * hands it to bind. bind resolves each child by id in a fixed order and builds the holder only
 * when all five are found; otherwise it throws.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSessionFloatActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView explainIcon;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  public ItemSessionFloatActionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView durationIcon, @NonNull ImageView explainIcon,
      @NonNull SimpleDraweeView cover, @NonNull TextView durationText, @NonNull TextView titleText) {
    this.root = root;
    this.durationIcon = durationIcon;
    this.explainIcon = explainIcon;
    this.cover = cover;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSessionFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching stays
    // false so the call returns the inflated row itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_session_float_action, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionFloatActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order and id always holds the one being tried. On the first
      // null, the break leaves id pointing at the missing view for the error below.
      id = R.id.iv_duration;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView explainIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainIcon == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSessionFloatActionBinding((ConstraintLayout) rootView, durationIcon,
          explainIcon, cover, durationText, titleText);
    }
    // Turns the numeric id into its resource name, so the message names the layout's id instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
