/*
 * Binds the food block of a calendar intelligence item. Its AttributeConstraintLayout root holds
 * two status views, three nested layouts, an icon and text pair for each of breakfast, lunch and
 * dinner, and two dividers. inflate builds item_user_calendar_intelligence_food_inner and
 * delegates to bind, which runs thirteen lookups in a fixed order and builds the holder only if
 * every one succeeds. Field names differ from the layout ids: for example, tv_breakfast maps to
 * breakfastText and view_1 to firstDivider, so searching by id will not find the field.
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

public final class ItemUserCalendarIntelligenceFoodInnerBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout root;

  @NonNull
  public final AttributeView contentStatus;

  @NonNull
  public final AttributeView coverStatus;

  @NonNull
  public final AttributeConstraintLayout contentLayout;

  @NonNull
  public final AttributeConstraintLayout coverFootLayout;

  @NonNull
  public final AttributeConstraintLayout coverSingleLayout;

  @NonNull
  public final ImageView breakfastIcon;

  @NonNull
  public final ImageView dinnerIcon;

  @NonNull
  public final ImageView lunchIcon;

  @NonNull
  public final TextView breakfastText;

  @NonNull
  public final TextView dinnerText;

  @NonNull
  public final TextView lunchText;

  @NonNull
  public final AttributeView firstDivider;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast, while
   * firstDivider exposes AttributeView.
   */
  @NonNull
  public final View secondDivider;

  /**
   * Stores the references as given, without checks. Going through bind is what ensures every field
   * was actually found under the root.
   */
  public ItemUserCalendarIntelligenceFoodInnerBinding(@NonNull AttributeConstraintLayout root,
      @NonNull AttributeView contentStatus, @NonNull AttributeView coverStatus,
      @NonNull AttributeConstraintLayout contentLayout,
      @NonNull AttributeConstraintLayout coverFootLayout,
      @NonNull AttributeConstraintLayout coverSingleLayout, @NonNull ImageView breakfastIcon,
      @NonNull ImageView dinnerIcon, @NonNull ImageView lunchIcon, @NonNull TextView breakfastText,
      @NonNull TextView dinnerText, @NonNull TextView lunchText, @NonNull AttributeView firstDivider,
      @NonNull View secondDivider) {
    this.root = root;
    this.contentStatus = contentStatus;
    this.coverStatus = coverStatus;
    this.contentLayout = contentLayout;
    this.coverFootLayout = coverFootLayout;
    this.coverSingleLayout = coverSingleLayout;
    this.breakfastIcon = breakfastIcon;
    this.dinnerIcon = dinnerIcon;
    this.lunchIcon = lunchIcon;
    this.breakfastText = breakfastText;
    this.dinnerText = dinnerText;
    this.lunchText = lunchText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserCalendarIntelligenceFoodInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root its layout params while
    // returning the root itself, which bind needs as its search base.
    View root = inflater.inflate(R.layout.item_user_calendar_intelligence_food_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCalendarIntelligenceFoodInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup exit with one break instead of repeating the throw
    // thirteen times; id always records the lookup in progress.
    missingId: {
      id = R.id.av_food_content_status;
      AttributeView contentStatus = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus == null) {
        break missingId;
      }

      id = R.id.av_food_cover_status;
      AttributeView coverStatus = ViewBindings.findChildViewById(rootView, id);
      if (coverStatus == null) {
        break missingId;
      }

      id = R.id.cl_content;
      AttributeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_foot_cover;
      AttributeConstraintLayout coverFootLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverFootLayout == null) {
        break missingId;
      }

      id = R.id.cl_single_cover;
      AttributeConstraintLayout coverSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverSingleLayout == null) {
        break missingId;
      }

      id = R.id.iv_breakfast;
      ImageView breakfastIcon = ViewBindings.findChildViewById(rootView, id);
      if (breakfastIcon == null) {
        break missingId;
      }

      // Meal lookups run breakfast, dinner, then lunch, matching the constructor's argument order;
      // when several meal views are missing, the earliest in this sequence is the one reported.
      id = R.id.iv_dinner;
      ImageView dinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dinnerIcon == null) {
        break missingId;
      }

      id = R.id.iv_lunch;
      ImageView lunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (lunchIcon == null) {
        break missingId;
      }

      id = R.id.tv_breakfast;
      TextView breakfastText = ViewBindings.findChildViewById(rootView, id);
      if (breakfastText == null) {
        break missingId;
      }

      id = R.id.tv_dinner;
      TextView dinnerText = ViewBindings.findChildViewById(rootView, id);
      if (dinnerText == null) {
        break missingId;
      }

      id = R.id.tv_lunch;
      TextView lunchText = ViewBindings.findChildViewById(rootView, id);
      if (lunchText == null) {
        break missingId;
      }

      // For example, if view_1 is missing but every earlier id is present, id is R.id.view_1 at
      // the break and the message names that id.
      id = R.id.view_1;
      AttributeView firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view_2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an AttributeConstraintLayout; otherwise
      // ClassCastException is thrown even though all thirteen lookups succeeded.
      return new ItemUserCalendarIntelligenceFoodInnerBinding(
          (AttributeConstraintLayout) rootView, contentStatus, coverStatus, contentLayout,
          coverFootLayout, coverSingleLayout, breakfastIcon, dinnerIcon, lunchIcon, breakfastText,
          dinnerText, lunchText, firstDivider, secondDivider);
    }
    // getResourceName turns the id into its package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
