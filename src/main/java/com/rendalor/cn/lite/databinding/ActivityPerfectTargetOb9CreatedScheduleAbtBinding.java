/*
 * Binds the views of one inflated layout to typed final fields, so callers reach each child
 * without doing their own id lookups. Both inflate overloads build the view tree from the layout
 * resource, can add it to a parent, and hand the root to bind. bind looks up every required child
 * by id in a fixed order and stops at the first one that is absent, reporting it by resource name
 * in a NullPointerException. When all lookups succeed, bind passes the views to the constructor in
 * one call, and getRoot then returns the top-level FrameLayout.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.NoControllerVideoView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

/**
 * Immutable holder of view references. Every field is final and set once in the constructor. bind
 * checks that each view exists before it creates an instance, so code reading these fields after
 * bind returns never sees null.
 */
public final class ActivityPerfectTargetOb9CreatedScheduleAbtBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the inflated root to FrameLayout, so the layout's
   * outermost element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as AttributeView rather than plain View, so callers can use that class's own methods
   * without a cast. The same holds for the other Attribute and custom widget fields below.
   */
  @NonNull
  public final AttributeView avGradient;

  @NonNull
  public final AttributeConstraintLayout clCenterCalories;

  @NonNull
  public final AttributeConstraintLayout clCenterCycle;

  @NonNull
  public final AttributeConstraintLayout clCenterDifficulty;

  @NonNull
  public final AttributeConstraintLayout clCenterLesson;

  @NonNull
  public final AttributeConstraintLayout clContainerBottom;

  @NonNull
  public final AttributeConstraintLayout clContainerCenter;

  @NonNull
  public final AttributeConstraintLayout clContainerTop;

  @NonNull
  public final AttributeConstraintLayout clTopLeft;

  @NonNull
  public final AttributeConstraintLayout clTopRight;

  @NonNull
  public final ImageView ivBmi;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final AttributeLinearLayout llBottomLeft;

  @NonNull
  public final AttributeLinearLayout llBottomRight;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBottomHasGenerate;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesTop;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final AttributeTextView tvCreatedSubtitle;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleTop;

  @NonNull
  public final TextView tvCycleUnit;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvDifficultyTop;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyBottom;

  @NonNull
  public final TextView tvEnergyPre;

  @NonNull
  public final TextView tvEveryDayConsume;

  @NonNull
  public final TextView tvEveryDayPractice;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvLessonTop;

  @NonNull
  public final TextView tvLessonUnit;

  @NonNull
  public final AttributeTextView tvNextStep;

  @NonNull
  public final TextView tvOb9CreatedTitle;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteBottom;

  @NonNull
  public final TextView tvSitePre;

  /**
   * Last view looked up in bind. If it alone is missing, every earlier lookup has already
   * succeeded, so the error message names this id.
   */
  @NonNull
  public final NoControllerVideoView videoView;

  public ActivityPerfectTargetOb9CreatedScheduleAbtBinding(@NonNull FrameLayout rootView,
      @NonNull AttributeView avGradient, @NonNull AttributeConstraintLayout clCenterCalories,
      @NonNull AttributeConstraintLayout clCenterCycle,
      @NonNull AttributeConstraintLayout clCenterDifficulty,
      @NonNull AttributeConstraintLayout clCenterLesson,
      @NonNull AttributeConstraintLayout clContainerBottom,
      @NonNull AttributeConstraintLayout clContainerCenter,
      @NonNull AttributeConstraintLayout clContainerTop,
      @NonNull AttributeConstraintLayout clTopLeft, @NonNull AttributeConstraintLayout clTopRight,
      @NonNull ImageView ivBmi, @NonNull ImageView ivTop,
      @NonNull AttributeLinearLayout llBottomLeft, @NonNull AttributeLinearLayout llBottomRight,
      @NonNull LinearLayout llImageContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBottomHasGenerate, @NonNull TextView tvBottomText,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesTop, @NonNull TextView tvCaloriesUnit,
      @NonNull TextView tvCenterText, @NonNull TextView tvCenterTitle,
      @NonNull AttributeTextView tvCreatedSubtitle, @NonNull TextView tvCycle,
      @NonNull TextView tvCycleTop, @NonNull TextView tvCycleUnit, @NonNull TextView tvDifficulty,
      @NonNull TextView tvDifficultyTop, @NonNull TextView tvEnergy,
      @NonNull TextView tvEnergyBottom, @NonNull TextView tvEnergyPre,
      @NonNull TextView tvEveryDayConsume, @NonNull TextView tvEveryDayPractice,
      @NonNull TextView tvHead, @NonNull TextView tvLesson, @NonNull TextView tvLessonTop,
      @NonNull TextView tvLessonUnit, @NonNull AttributeTextView tvNextStep,
      @NonNull TextView tvOb9CreatedTitle, @NonNull TextView tvSite,
      @NonNull TextView tvSiteBottom, @NonNull TextView tvSitePre,
      @NonNull NoControllerVideoView videoView) {
    // Plain field copies. Their order has no effect, since nothing here reads a field after it is
    // set.
    this.rootView = rootView;
    this.avGradient = avGradient;
    this.clCenterCalories = clCenterCalories;
    this.clCenterCycle = clCenterCycle;
    this.clCenterDifficulty = clCenterDifficulty;
    this.clCenterLesson = clCenterLesson;
    this.clContainerBottom = clContainerBottom;
    this.clContainerCenter = clContainerCenter;
    this.clContainerTop = clContainerTop;
    this.clTopLeft = clTopLeft;
    this.clTopRight = clTopRight;
    this.ivBmi = ivBmi;
    this.ivTop = ivTop;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.llImageContainer = llImageContainer;
    this.scrollView = scrollView;
    this.tvBottomHasGenerate = tvBottomHasGenerate;
    this.tvBottomText = tvBottomText;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCalories = tvCalories;
    this.tvCaloriesTop = tvCaloriesTop;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvCenterText = tvCenterText;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCreatedSubtitle = tvCreatedSubtitle;
    this.tvCycle = tvCycle;
    this.tvCycleTop = tvCycleTop;
    this.tvCycleUnit = tvCycleUnit;
    this.tvDifficulty = tvDifficulty;
    this.tvDifficultyTop = tvDifficultyTop;
    this.tvEnergy = tvEnergy;
    this.tvEnergyBottom = tvEnergyBottom;
    this.tvEnergyPre = tvEnergyPre;
    this.tvEveryDayConsume = tvEveryDayConsume;
    this.tvEveryDayPractice = tvEveryDayPractice;
    this.tvHead = tvHead;
    this.tvLesson = tvLesson;
    this.tvLessonTop = tvLessonTop;
    this.tvLessonUnit = tvLessonUnit;
    this.tvNextStep = tvNextStep;
    this.tvOb9CreatedTitle = tvOb9CreatedTitle;
    this.tvSite = tvSite;
    this.tvSiteBottom = tvSiteBottom;
    this.tvSitePre = tvSitePre;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call. This meets the ViewBinding contract, so generic
    // code can get the root without knowing this class.
    return rootView;
  }

  /**
   * Shortcut for a detached tree. With no parent, the root gets no layout params from a container,
   * and nothing is added to a hierarchy.
   */
  @NonNull
  public static ActivityPerfectTargetOb9CreatedScheduleAbtBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false selects the detached case of the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. The parent supplies layout params for the root even when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityPerfectTargetOb9CreatedScheduleAbtBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the tree is added by hand below. With attach
    // set to true, LayoutInflater would return the parent instead of the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_perfect_target_ob9_created_schedule_abt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree. If a required id is absent, its exception propagates; when
    // attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required ids, not only one made by inflate, so a root
   * inflated elsewhere can be bound too.
   */
  @NonNull
  public static ActivityPerfectTargetOb9CreatedScheduleAbtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Labeled block. Every failed lookup breaks out of it, skips the return and falls through to
    // the exception below. The block cannot end normally, because the return is its last
    // statement.
    missingId: {
      // Each step sets id before its lookup, so on failure the variable still names this view.
      // findChildViewById returns null when no view below rootView has the id.
      id = R.id.av_gradient;
      // The generic call casts the result to the declared type. A view with this id but a
      // different class therefore throws ClassCastException here, instead of breaking to the
      // missing-id path.
      AttributeView avGradient = ViewBindings.findChildViewById(rootView, id);
      if (avGradient == null) {
        break missingId;
      }

      id = R.id.cl_center_calories;
      AttributeConstraintLayout clCenterCalories = ViewBindings.findChildViewById(rootView, id);
      if (clCenterCalories == null) {
        break missingId;
      }

      id = R.id.cl_center_cycle;
      AttributeConstraintLayout clCenterCycle = ViewBindings.findChildViewById(rootView, id);
      if (clCenterCycle == null) {
        break missingId;
      }

      id = R.id.cl_center_difficulty;
      AttributeConstraintLayout clCenterDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (clCenterDifficulty == null) {
        break missingId;
      }

      id = R.id.cl_center_lesson;
      AttributeConstraintLayout clCenterLesson = ViewBindings.findChildViewById(rootView, id);
      if (clCenterLesson == null) {
        break missingId;
      }

      id = R.id.cl_container_bottom;
      AttributeConstraintLayout clContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (clContainerBottom == null) {
        break missingId;
      }

      id = R.id.cl_container_center;
      AttributeConstraintLayout clContainerCenter = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCenter == null) {
        break missingId;
      }

      id = R.id.cl_container_top;
      AttributeConstraintLayout clContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (clContainerTop == null) {
        break missingId;
      }

      id = R.id.cl_top_left;
      AttributeConstraintLayout clTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (clTopLeft == null) {
        break missingId;
      }

      id = R.id.cl_top_right;
      AttributeConstraintLayout clTopRight = ViewBindings.findChildViewById(rootView, id);
      if (clTopRight == null) {
        break missingId;
      }

      id = R.id.iv_bmi;
      ImageView ivBmi = ViewBindings.findChildViewById(rootView, id);
      if (ivBmi == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      AttributeLinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      AttributeLinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their subtrees. Nested containers
      // such as this scroll view, and the views inside them, are found from the same root.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_has_generate;
      TextView tvBottomHasGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHasGenerate == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // The fixed order decides which id is reported. For example, if both tv_calories and tv_head
      // are absent, the tv_calories lookup breaks first, so only that id appears in the message
      // and tv_head is never searched.
      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_top;
      TextView tvCaloriesTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesTop == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_center_text;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_created_subtitle;
      AttributeTextView tvCreatedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_cycle_top;
      TextView tvCycleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTop == null) {
        break missingId;
      }

      id = R.id.tv_cycle_unit;
      TextView tvCycleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleUnit == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_difficulty_top;
      TextView tvDifficultyTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyTop == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_energy_bottom;
      TextView tvEnergyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyBottom == null) {
        break missingId;
      }

      id = R.id.tv_energy_pre;
      TextView tvEnergyPre = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPre == null) {
        break missingId;
      }

      id = R.id.tv_every_day_consume;
      TextView tvEveryDayConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayConsume == null) {
        break missingId;
      }

      id = R.id.tv_every_day_practice;
      TextView tvEveryDayPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayPractice == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_lesson_top;
      TextView tvLessonTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTop == null) {
        break missingId;
      }

      id = R.id.tv_lesson_unit;
      TextView tvLessonUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonUnit == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      AttributeTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_ob9_created_title;
      TextView tvOb9CreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOb9CreatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_bottom;
      TextView tvSiteBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBottom == null) {
        break missingId;
      }

      id = R.id.tv_site_pre;
      TextView tvSitePre = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePre == null) {
        break missingId;
      }

      id = R.id.video_view;
      NoControllerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most of them are
      // TextView, so swapping two would still compile but bind the wrong views to fields. The
      // FrameLayout cast throws ClassCastException if the layout root is some other type.
      return new ActivityPerfectTargetOb9CreatedScheduleAbtBinding((FrameLayout) rootView, avGradient,
          clCenterCalories, clCenterCycle, clCenterDifficulty, clCenterLesson, clContainerBottom,
          clContainerCenter, clContainerTop, clTopLeft, clTopRight, ivBmi, ivTop, llBottomLeft,
          llBottomRight, llImageContainer, scrollView, tvBottomHasGenerate, tvBottomText,
          tvBottomTitle, tvCalories, tvCaloriesTop, tvCaloriesUnit, tvCenterText, tvCenterTitle,
          tvCreatedSubtitle, tvCycle, tvCycleTop, tvCycleUnit, tvDifficulty, tvDifficultyTop,
          tvEnergy, tvEnergyBottom, tvEnergyPre, tvEveryDayConsume, tvEveryDayPractice, tvHead,
          tvLesson, tvLessonTop, tvLessonUnit, tvNextStep, tvOb9CreatedTitle, tvSite, tvSiteBottom,
          tvSitePre, videoView);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.rendalor.cn.lite:id/av_gradient" when the first lookup fails. id always holds the last
    // id that was tried, so it names the view that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null. A layout that lacks
    // any required id therefore fails at bind time, not on the first access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
