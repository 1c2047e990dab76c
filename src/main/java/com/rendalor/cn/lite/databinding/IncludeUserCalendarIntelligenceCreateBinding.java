/*
 * Holds typed references to a ConstraintLayout root and seven required child views, built by bind,
 * which finds each child by id under the given root. bind checks the children in a fixed order:
 * the group, then the four images, then the two text views. It builds the binding only when all
 * seven are found. The first absent id stops the scan and is reported by name in a
 * NullPointerException. The constructor only stores its arguments and makes no lookup or check of
 * its own.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class IncludeUserCalendarIntelligenceCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references, so changing
   * this field's visibility also changes the visibility of those member views.
   */
  @NonNull
  public final Group tomorrowOpenGroup;

  @NonNull
  public final ImageView createAvatar;

  @NonNull
  public final ImageView createAvatarBg;

  @NonNull
  public final ImageView createBg;

  @NonNull
  public final ImageView tomorrowOpenBg;

  @NonNull
  public final TextView tomorrowOpenText;

  @NonNull
  public final TextView userCount;

  public IncludeUserCalendarIntelligenceCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group tomorrowOpenGroup, @NonNull ImageView createAvatar,
      @NonNull ImageView createAvatarBg, @NonNull ImageView createBg,
      @NonNull ImageView tomorrowOpenBg, @NonNull TextView tomorrowOpenText,
      @NonNull TextView userCount) {
    this.rootView = rootView;
    this.tomorrowOpenGroup = tomorrowOpenGroup;
    this.createAvatar = createAvatar;
    this.createAvatarBg = createAvatarBg;
    this.createBg = createBg;
    this.tomorrowOpenBg = tomorrowOpenBg;
    this.tomorrowOpenText = tomorrowOpenText;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarIntelligenceCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_tomorrow_open;
      // findChildViewById returns null when nothing under the root has this id instead of
      // throwing, and each step relies on that to test for null and break out.
      Group tomorrowOpenGroup = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowOpenGroup == null) {
        break missingId;
      }

      id = R.id.iv_create_avatar;
      ImageView createAvatar = ViewBindings.findChildViewById(rootView, id);
      if (createAvatar == null) {
        break missingId;
      }

      id = R.id.iv_create_avatar_bg;
      ImageView createAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (createAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_create_bg;
      ImageView createBg = ViewBindings.findChildViewById(rootView, id);
      if (createBg == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_open_bg;
      ImageView tomorrowOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowOpenBg == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_open;
      TextView tomorrowOpenText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowOpenText == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, and only after every child has been found.
      return new IncludeUserCalendarIntelligenceCreateBinding((ConstraintLayout) rootView,
          tomorrowOpenGroup, createAvatar, createAvatarBg, createBg, tomorrowOpenBg,
          tomorrowOpenText, userCount);
    }
    // id still holds the value set just before the failed lookup, so getResourceName gives its
    // full package:type/entry name. For example, a missing iv_create_avatar is reported as
    // package:id/iv_create_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
