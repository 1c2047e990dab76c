/*
 * Binds the views of one inflated layout to typed public fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id in a
 * fixed order and, if all are found, passes them to the constructor. The first missing id stops
 * binding with a NullPointerException that names that id's resource. A built instance only holds
 * references: callers read its fields to reach the views and use getRoot for the top-level
 * FrameLayout.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.NoControllerVideoView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;

/**
 * Every field is final and set once in the constructor, and bind is the path that guarantees none
 * of them is null.
 */
public final class ActivityPerfectTargetOb9CreatedScheduleBinding implements ViewBinding {
  /**
   * bind casts the root view to this type, so the layout's top-level element must be a FrameLayout
   * or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AttributeConstraintLayout clContainerBottom;

  @NonNull
  public final AttributeConstraintLayout clContainerTop;

  @NonNull
  public final ImageView ivOb9CreatedTitle;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivRadarBg;

  @NonNull
  public final AttributeLinearLayout llBottomLeft;

  @NonNull
  public final AttributeLinearLayout llBottomRight;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final AttributeTextView tvBmiValue;

  @NonNull
  public final TextView tvBottomHasGenerate;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCoreCompetence;

  @NonNull
  public final AttributeTextView tvCoreCompetenceValue;

  @NonNull
  public final AttributeTextView tvCreatedSubtitle;

  @NonNull
  public final TextView tvEveryDayConsume;

  @NonNull
  public final TextView tvEveryDayPractice;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final AttributeTextView tvNextStep;

  @NonNull
  public final TextView tvScheduleCycle;

  @NonNull
  public final AttributeTextView tvScheduleCycleValue;

  @NonNull
  public final TextView tvTargetDifficulty;

  @NonNull
  public final AttributeTextView tvTargetDifficultyValue;

  @NonNull
  public final TextView tvYogaLevel;

  @NonNull
  public final AttributeTextView tvYogaLevelValue;

  /**
   * The element with id video_view must be this project's NoControllerVideoView class, because the
   * generic lookup result is cast to it when assigned.
   */
  @NonNull
  public final NoControllerVideoView videoView;

  /**
   * Kept as a plain View, so any view type carrying the view_divider id satisfies it.
   */
  @NonNull
  public final View viewDivider;

  public ActivityPerfectTargetOb9CreatedScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull AttributeConstraintLayout clContainerBottom,
      @NonNull AttributeConstraintLayout clContainerTop, @NonNull ImageView ivOb9CreatedTitle,
      @NonNull ImageView ivRadar, @NonNull ImageView ivRadarBg,
      @NonNull AttributeLinearLayout llBottomLeft, @NonNull AttributeLinearLayout llBottomRight,
      @NonNull TextView tvBmi, @NonNull AttributeTextView tvBmiValue,
      @NonNull TextView tvBottomHasGenerate, @NonNull TextView tvBottomText,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvCoreCompetence,
      @NonNull AttributeTextView tvCoreCompetenceValue,
      @NonNull AttributeTextView tvCreatedSubtitle, @NonNull TextView tvEveryDayConsume,
      @NonNull TextView tvEveryDayPractice, @NonNull TextView tvHead,
      @NonNull AttributeTextView tvNextStep, @NonNull TextView tvScheduleCycle,
      @NonNull AttributeTextView tvScheduleCycleValue, @NonNull TextView tvTargetDifficulty,
      @NonNull AttributeTextView tvTargetDifficultyValue, @NonNull TextView tvYogaLevel,
      @NonNull AttributeTextView tvYogaLevelValue, @NonNull NoControllerVideoView videoView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContainerBottom = clContainerBottom;
    this.clContainerTop = clContainerTop;
    this.ivOb9CreatedTitle = ivOb9CreatedTitle;
    this.ivRadar = ivRadar;
    this.ivRadarBg = ivRadarBg;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.tvBmi = tvBmi;
    this.tvBmiValue = tvBmiValue;
    this.tvBottomHasGenerate = tvBottomHasGenerate;
    this.tvBottomText = tvBottomText;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCoreCompetence = tvCoreCompetence;
    this.tvCoreCompetenceValue = tvCoreCompetenceValue;
    this.tvCreatedSubtitle = tvCreatedSubtitle;
    this.tvEveryDayConsume = tvEveryDayConsume;
    this.tvEveryDayPractice = tvEveryDayPractice;
    this.tvHead = tvHead;
    this.tvNextStep = tvNextStep;
    this.tvScheduleCycle = tvScheduleCycle;
    this.tvScheduleCycleValue = tvScheduleCycleValue;
    this.tvTargetDifficulty = tvTargetDifficulty;
    this.tvTargetDifficultyValue = tvTargetDifficultyValue;
    this.tvYogaLevel = tvYogaLevel;
    this.tvYogaLevelValue = tvYogaLevelValue;
    this.videoView = videoView;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root stored at construction, with the return type narrowed from View to
   * FrameLayout so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching; with a null parent, LayoutInflater has no container to
   * build layout params for, so the root's layout_ attributes are dropped until the caller adds it
   * to one.
   */
  @NonNull
  public static ActivityPerfectTargetOb9CreatedScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityPerfectTargetOb9CreatedScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards. Passing parent still
    // lets the inflater create layout params of that parent's type, and the returned view stays
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_perfect_target_ob9_created_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a required view is missing, the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the required ids, including one inflated elsewhere;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static ActivityPerfectTargetOb9CreatedScheduleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup reach the shared error code below with one break,
    // while the success path returns from inside and never gets there.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it still holds the id that just
      // failed. When several views are absent, only the first one in this listed order is
      // reported.
      id = R.id.cl_container_bottom;
      AttributeConstraintLayout clContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (clContainerBottom == null) {
        break missingId;
      }

      id = R.id.cl_container_top;
      AttributeConstraintLayout clContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (clContainerTop == null) {
        break missingId;
      }

      id = R.id.iv_ob9_created_title;
      ImageView ivOb9CreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOb9CreatedTitle == null) {
        break missingId;
      }

      id = R.id.iv_radar;
      ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.iv_radar_bg;
      ImageView ivRadarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRadarBg == null) {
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

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_value;
      AttributeTextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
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

      id = R.id.tv_core_competence;
      TextView tvCoreCompetence = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreCompetence == null) {
        break missingId;
      }

      id = R.id.tv_core_competence_value;
      AttributeTextView tvCoreCompetenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreCompetenceValue == null) {
        break missingId;
      }

      id = R.id.tv_created_subtitle;
      AttributeTextView tvCreatedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedSubtitle == null) {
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

      id = R.id.tv_next_step;
      AttributeTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_schedule_cycle;
      TextView tvScheduleCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCycle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_cycle_value;
      AttributeTextView tvScheduleCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCycleValue == null) {
        break missingId;
      }

      id = R.id.tv_target_difficulty;
      TextView tvTargetDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_target_difficulty_value;
      AttributeTextView tvTargetDifficultyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDifficultyValue == null) {
        break missingId;
      }

      id = R.id.tv_yoga_level;
      TextView tvYogaLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvYogaLevel == null) {
        break missingId;
      }

      id = R.id.tv_yoga_level_value;
      AttributeTextView tvYogaLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYogaLevelValue == null) {
        break missingId;
      }

      // A view with this id but of another class fails here with a ClassCastException, not the
      // missing-view error, because the null check only catches absence.
      id = R.id.video_view;
      NoControllerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityPerfectTargetOb9CreatedScheduleBinding((FrameLayout) rootView,
          clContainerBottom, clContainerTop, ivOb9CreatedTitle, ivRadar, ivRadarBg, llBottomLeft,
          llBottomRight, tvBmi, tvBmiValue, tvBottomHasGenerate, tvBottomText, tvBottomTitle,
          tvCoreCompetence, tvCoreCompetenceValue, tvCreatedSubtitle, tvEveryDayConsume,
          tvEveryDayPractice, tvHead, tvNextStep, tvScheduleCycle, tvScheduleCycleValue,
          tvTargetDifficulty, tvTargetDifficultyValue, tvYogaLevel, tvYogaLevelValue, videoView,
          viewDivider);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // tv_head is the first absent view, id still equals R.id.tv_head, and the message ends with
    // id/tv_head.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, instead of leaving a null field
    // for later code to run into.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
