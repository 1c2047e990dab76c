/*
 * Binds a ConstraintLayout root to a required icon and text view found by id. bind looks up the
 * icon first, then the text view, and throws a NullPointerException naming the first id not found.
 * If both are found, it casts the root and builds the binding.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class IncludeUserCalendarIntelligenceSeeMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView seeMoreIcon;

  @NonNull
  public final TextView seeMoreText;

  public IncludeUserCalendarIntelligenceSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView seeMoreIcon, @NonNull TextView seeMoreText) {
    this.rootView = rootView;
    this.seeMoreIcon = seeMoreIcon;
    this.seeMoreText = seeMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarIntelligenceSeeMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_see_more;
      // findChildViewById returns null rather than throwing when nothing under the root has this
      // id, and the null check below relies on that.
      ImageView seeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      return new IncludeUserCalendarIntelligenceSeeMoreBinding((ConstraintLayout) rootView,
          seeMoreIcon, seeMoreText);
    }
    // When both views are absent, only iv_see_more is reported, because the scan stops at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
