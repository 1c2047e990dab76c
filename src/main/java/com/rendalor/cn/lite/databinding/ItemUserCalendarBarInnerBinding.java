/*
 * Provides typed access to one calendar-bar cell: a ConstraintLayout holding a done icon, an
 * AttributeTextView for the month day and a TextView for the week day. inflate creates the
 * item_user_calendar_bar_inner tree and passes it to bind. bind looks up the three children by id
 * and builds the holder, so a newly inflated cell is fully wired before it is returned.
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
import com.rendalor.ui.widget.AttributeTextView;

public final class ItemUserCalendarBarInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final AttributeTextView monthDayText;

  @NonNull
  public final TextView weekDayText;

  public ItemUserCalendarBarInnerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView doneIcon, @NonNull AttributeTextView monthDayText,
      @NonNull TextView weekDayText) {
    this.root = root;
    this.doneIcon = doneIcon;
    this.monthDayText = monthDayText;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserCalendarBarInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply the parent's
    // layout params, while the call still returns the cell root that bind searches.
    View root = inflater.inflate(R.layout.item_user_calendar_bar_inner, parent, false);
    // With attachToParent true, addView is called on parent, so a null parent is not allowed in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCalendarBarInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If iv_done is absent the later lookups never run, so the exception reports iv_done even
      // when other ids are missing too.
      id = R.id.iv_done;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      AttributeTextView monthDayText = ViewBindings.findChildViewById(rootView, id);
      if (monthDayText == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView weekDayText = ViewBindings.findChildViewById(rootView, id);
      if (weekDayText == null) {
        break missingId;
      }

      return new ItemUserCalendarBarInnerBinding((ConstraintLayout) rootView, doneIcon,
          monthDayText, weekDayText);
    }
    // Reached only through a break, with id still holding the resource id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
