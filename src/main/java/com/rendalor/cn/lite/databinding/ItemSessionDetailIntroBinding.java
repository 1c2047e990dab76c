/*
 * Binds the intro section of a session detail page. The root is a ConstraintLayout, and bind looks
 * up a course tag view, a RecyclerView, five text views and a tag text title by ID, throwing on
 * the first one that is absent. Once all eight are found it stores them in final fields, through
 * which callers fill in the title, intro, level, minutes, calories and people count.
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

public final class ItemSessionDetailIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
  @NonNull
  public final CourseTagViews courseTags;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView calText;
  @NonNull
  public final TextView introText;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final TextView minuteText;
  @NonNull
  public final TextView peopleText;
  @NonNull
  public final TagTextView titleText;

  public ItemSessionDetailIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseTagViews courseTags, @NonNull RecyclerView recyclerView,
      @NonNull TextView calText, @NonNull TextView introText, @NonNull TextView levelText,
      @NonNull TextView minuteText, @NonNull TextView peopleText, @NonNull TagTextView titleText) {
    this.rootLayout = rootView;
    this.courseTags = courseTags;
    this.recyclerView = recyclerView;
    this.calText = calText;
    this.introText = introText;
    this.levelText = levelText;
    this.minuteText = minuteText;
    this.peopleText = peopleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSessionDetailIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the break target always knows which view failed. The order
    // is course_tag, recycler_view, tv_cal, tv_intro, tv_level, tv_minute, tv_people, tv_title;
    // for example, if both tv_level and tv_title are absent, only tv_level is reported.
    missingId: {
      id = R.id.course_tag;
      CourseTagViews courseTags = ViewBindings.findChildViewById(rootView, id);
      if (courseTags == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView calText = ViewBindings.findChildViewById(rootView, id);
      if (calText == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The title is looked up as a TagTextView, so the view with ID tv_title must be of that
      // type; a plain TextView there throws ClassCastException at this assignment.
      TagTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight children exist at this point, and the cast needs the root itself to be a
      // ConstraintLayout.
      return new ItemSessionDetailIntroBinding((ConstraintLayout) rootView, courseTags, recyclerView,
          calText, introText, levelText, minuteText, peopleText, titleText);
    }
    // The ID left in id is turned into its package:type/entry resource name, so the exception
    // shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
