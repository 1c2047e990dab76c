/*
 * Binds an AttributeFrameLayout root to eleven required children, one of which is wrapped in a
 * nested IncludePracticeSyncV9Binding. bind looks the children up by id in a fixed order, stops at
 * the first id not found and throws a NullPointerException naming it. The view under
 * ll_practice_record goes to the nested bind as soon as it is found, so that call runs before the
 * seven text views are looked up. The constructor only stores references, while lookups, nesting
 * and casts all happen in bind.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.DualProgressCircleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeFrameLayout;

public final class IncludeUserPracticeDataAbBinding implements ViewBinding {
  @NonNull
  public final AttributeFrameLayout rootView;

  @NonNull
  public final AttributeConstraintLayout practiceDataLayout;

  @NonNull
  public final DualProgressCircleView progress;

  @NonNull
  public final ImageView courseImage;

  /**
   * Holds the nested binding object, not a view. It is built from the view found under
   * ll_practice_record.
   */
  @NonNull
  public final IncludePracticeSyncV9Binding valriTix;

  @NonNull
  public final TextView myPracticeText;

  @NonNull
  public final TextView yogaDuration;

  @NonNull
  public final TextView yogaDurationTitle;

  @NonNull
  public final TextView yogaDurationUnit;

  @NonNull
  public final TextView yogaExpend;

  @NonNull
  public final TextView yogaExpendTitle;

  @NonNull
  public final TextView yogaExpendUnit;

  /**
   * Stores each argument as given, with no lookup, null check or cast, so callers of the
   * constructor get none of the checks bind makes.
   */
  public IncludeUserPracticeDataAbBinding(@NonNull AttributeFrameLayout rootView,
      @NonNull AttributeConstraintLayout practiceDataLayout,
      @NonNull DualProgressCircleView progress, @NonNull ImageView courseImage,
      @NonNull IncludePracticeSyncV9Binding valriTix, @NonNull TextView myPracticeText,
      @NonNull TextView yogaDuration, @NonNull TextView yogaDurationTitle,
      @NonNull TextView yogaDurationUnit, @NonNull TextView yogaExpend,
      @NonNull TextView yogaExpendTitle, @NonNull TextView yogaExpendUnit) {
    this.rootView = rootView;
    this.practiceDataLayout = practiceDataLayout;
    this.progress = progress;
    this.courseImage = courseImage;
    this.valriTix = valriTix;
    this.myPracticeText = myPracticeText;
    this.yogaDuration = yogaDuration;
    this.yogaDurationTitle = yogaDurationTitle;
    this.yogaDurationUnit = yogaDurationUnit;
    this.yogaExpend = yogaExpend;
    this.yogaExpendTitle = yogaExpendTitle;
    this.yogaExpendUnit = yogaExpendUnit;
  }

  @Override
  @NonNull
  public AttributeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserPracticeDataAbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_practice_data_ab;
      AttributeConstraintLayout practiceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceDataLayout == null) {
        break missingId;
      }

      id = R.id.dpcv_progress;
      DualProgressCircleView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.iv_practice_course_ab;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.ll_practice_record;
      // Kept as a plain View and only passed to the nested bind below, so its concrete class is
      // not checked here.
      View valriTix = ViewBindings.findChildViewById(rootView, id);
      if (valriTix == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates out of this method and skips the
      // missing-id report at the end. id still holds ll_practice_record at that point, but it goes
      // unused.
      IncludePracticeSyncV9Binding binding_valriTix = IncludePracticeSyncV9Binding.bind(valriTix);

      id = R.id.tv_my_practice_ab;
      TextView myPracticeText = ViewBindings.findChildViewById(rootView, id);
      if (myPracticeText == null) {
        break missingId;
      }

      id = R.id.tv_yoga_duration;
      TextView yogaDuration = ViewBindings.findChildViewById(rootView, id);
      if (yogaDuration == null) {
        break missingId;
      }

      id = R.id.tv_yoga_duration_title;
      TextView yogaDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (yogaDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_yoga_duration_unit;
      TextView yogaDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (yogaDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_yoga_expend;
      TextView yogaExpend = ViewBindings.findChildViewById(rootView, id);
      if (yogaExpend == null) {
        break missingId;
      }

      id = R.id.tv_yoga_expend_title;
      TextView yogaExpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (yogaExpendTitle == null) {
        break missingId;
      }

      id = R.id.tv_yoga_expend_unit;
      TextView yogaExpendUnit = ViewBindings.findChildViewById(rootView, id);
      if (yogaExpendUnit == null) {
        break missingId;
      }

      // All eleven children are present once this line is reached. The root is then cast to
      // AttributeFrameLayout, and a different root type throws ClassCastException.
      return new IncludeUserPracticeDataAbBinding((AttributeFrameLayout) rootView, practiceDataLayout,
          progress, courseImage, binding_valriTix, myPracticeText, yogaDuration,
          yogaDurationTitle, yogaDurationUnit, yogaExpend, yogaExpendTitle, yogaExpendUnit);
    }
    // For example, suppose every view is present except tv_yoga_expend_title. The first nine
    // lookups and the nested bind succeed, id is set to tv_yoga_expend_title, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
