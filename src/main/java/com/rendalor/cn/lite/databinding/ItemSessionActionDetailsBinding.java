/*
 * Builds and binds a session action details item whose root is an AttributeConstraintLayout.
 * inflate creates the view from item_session_action_details and passes it to bind. bind first
 * casts the root and then finds two icons, a cover image and two text views by ID. The holder
 * stores the root twice, as rootLayout and contentLayout, so code using either field changes the
 * same view.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSessionActionDetailsBinding implements ViewBinding {

    @NonNull
    public final AttributeConstraintLayout rootLayout;
    @NonNull
    public final AttributeConstraintLayout contentLayout;
    @NonNull
    public final ImageView durationIcon;
    @NonNull
    public final ImageView explainIcon;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;

  public ItemSessionActionDetailsBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull AttributeConstraintLayout contentLayout, @NonNull ImageView durationIcon,
      @NonNull ImageView explainIcon, @NonNull SimpleDraweeView coverImage,
      @NonNull TextView durationText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.durationIcon = durationIcon;
    this.explainIcon = explainIcon;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSessionActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but attach is false, so the view is added explicitly
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_session_action_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionActionDetailsBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the content layout.
    AttributeConstraintLayout contentLayout = (AttributeConstraintLayout) rootView;
    int id;
    // Unlike the other lookups, the root cast runs before this block, so a root of the wrong type
    // throws ClassCastException even when children are missing. Each step sets id first so that a
    // break reports exactly which of iv_duration, iv_explain, sdv_cover, tv_duration or tv_title
    // was absent, checked in that order.
    missingId: {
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
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      // The same root object is passed as both rootView and contentLayout, so getRoot and
      // contentLayout always return the same view.
      return new ItemSessionActionDetailsBinding((AttributeConstraintLayout) rootView,
          contentLayout, durationIcon, explainIcon, coverImage, durationText, titleText);
    }
    // getResourceName gives a name such as one ending in id/iv_explain, which keeps the message
    // readable when a layout variant drops a child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
