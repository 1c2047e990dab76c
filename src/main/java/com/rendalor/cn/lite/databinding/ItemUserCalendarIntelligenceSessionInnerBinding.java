/*
 * Wraps one session entry in the calendar intelligence list. Its AttributeConstraintLayout root
 * holds a status AttributeView, practice-status and VIP icons, a cover image, and title and
 * content text. inflate creates item_user_calendar_intelligence_session_inner and hands the root
 * to bind. bind checks the six children in order and returns a holder only if all are present;
 * otherwise it throws, naming the first id that is absent.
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
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemUserCalendarIntelligenceSessionInnerBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout root;

  @NonNull
  public final AttributeView statusView;

  @NonNull
  public final ImageView practiceStatusIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public ItemUserCalendarIntelligenceSessionInnerBinding(
      @NonNull AttributeConstraintLayout root, @NonNull AttributeView statusView,
      @NonNull ImageView practiceStatusIcon, @NonNull ImageView vipIcon,
      @NonNull SimpleDraweeView cover, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = root;
    this.statusView = statusView;
    this.practiceStatusIcon = practiceStatusIcon;
    this.vipIcon = vipIcon;
    this.cover = cover;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserCalendarIntelligenceSessionInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation so the inflater's result is always the session root,
    // not the parent. A null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_user_calendar_intelligence_session_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCalendarIntelligenceSessionInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before it searches, so at any break id identifies exactly the view
    // that was not found.
    missingId: {
      id = R.id.av_session_status;
      AttributeView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.iv_practice_status;
      ImageView practiceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (practiceStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // sdv_cover and tv_title are also looked up by the float-action binding. Each lookup
      // searches only under the root passed to that binding's bind.
      id = R.id.sdv_cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If rootView is not an AttributeConstraintLayout, the cast fails here with
      // ClassCastException instead of a missing-view error.
      return new ItemUserCalendarIntelligenceSessionInnerBinding(
          (AttributeConstraintLayout) rootView, statusView, practiceStatusIcon, vipIcon, cover,
          contentText, titleText);
    }
    // For example, a layout lacking iv_vip passes the first two lookups, breaks at the third, and
    // throws with that id's resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
