/*
 * Binds the item_period_calendar layout to typed fields for an AttributeTextView, a TextView and
 * an AttributeView. inflate builds the root detached, attaches it on request and calls bind. bind
 * resolves tv_day, tv_tag and view_day in turn. Each lookup records its id first, so the
 * NullPointerException names the first one missing. On success the fields stay fixed for the
 * binding's lifetime.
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
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ItemPeriodCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeTextView tvDay;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final AttributeView viewDay;

  public ItemPeriodCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeTextView tvDay, @NonNull TextView tvTag, @NonNull AttributeView viewDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTag = tvTag;
    this.viewDay = viewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns this row's root, which bind casts; parent, if given, only
    // supplies layout params until addView attaches the root, and addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_period_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodCalendarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.tv_day;
      AttributeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_day;
      AttributeView viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      // If tv_day and tv_tag exist but view_day does not, control breaks out before this line and
      // the message names view_day.
      return new ItemPeriodCalendarBinding((ConstraintLayout) rootView, tvDay, tvTag, viewDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
