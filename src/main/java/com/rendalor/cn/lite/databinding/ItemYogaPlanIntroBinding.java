/*
 * Keeps typed references to nine views of a layout rooted at a ConstraintLayout, so callers reach
 * them as fields instead of searching by ID. bind looks up eight children in a fixed order. It
 * then either casts the root and calls the constructor, or throws a NullPointerException naming
 * the first absent ID. getRoot returns that same root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.CourseTagViews;
import com.rendalor.h2.widget.textview.TagTextView;
import com.rendalor.ui.widget.AttributeTextView;

public final class ItemYogaPlanIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CourseTagViews courseTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final AttributeTextView tvClass;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TagTextView tvTitle;

  public ItemYogaPlanIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseTagViews courseTag, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCal, @NonNull AttributeTextView tvClass, @NonNull TextView tvIntro,
      @NonNull TextView tvLevel, @NonNull TextView tvPeople, @NonNull TagTextView tvTitle) {
    this.rootView = rootView;
    this.courseTag = courseTag;
    this.recyclerView = recyclerView;
    this.tvCal = tvCal;
    this.tvClass = tvClass;
    this.tvIntro = tvIntro;
    this.tvLevel = tvLevel;
    this.tvPeople = tvPeople;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYogaPlanIntroBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      // Each ID is stored before its lookup. If course_tag and tv_title are both absent, the block
      // exits here and the message names course_tag.
      id = R.id.course_tag;
      // The assignment casts the generic result to CourseTagViews. A view of another class under
      // this ID throws ClassCastException instead of breaking out.
      CourseTagViews courseTag = ViewBindings.findChildViewById(rootView, id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_class;
      AttributeTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TagTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemYogaPlanIntroBinding((ConstraintLayout) rootView, courseTag, recyclerView,
          tvCal, tvClass, tvIntro, tvLevel, tvPeople, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
