/*
 * Exposes seven child views of the view_perfect_target_ab_info_insomnia layout, among them two
 * AttributeLinearLayout options under IDs ll_option_have and ll_option_have_not, as non-null final
 * fields beside the ConstraintLayout root. inflate builds the view tree and calls bind, which
 * looks up each ID in turn and throws on the first one that is absent.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Ob6ProgressBar;
import com.rendalor.ui.widget.AttributeLinearLayout;

public final class ViewPerfectTargetAbInfoInsomniaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView practiceTimeImage;

  @NonNull
  public final ImageView previousStepImage;

  /**
   * Filled from the constructor parameter optionContainer, the view with ID ll_option_container.
   */
  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final AttributeLinearLayout haveOption;

  @NonNull
  public final AttributeLinearLayout haveNotOption;

  @NonNull
  public final Ob6ProgressBar progressBarOb6;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views without checking them; bind supplies them only after confirming each one
   * exists.
   */
  public ViewPerfectTargetAbInfoInsomniaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView practiceTimeImage, @NonNull ImageView previousStepImage,
      @NonNull LinearLayout optionContainer, @NonNull AttributeLinearLayout haveOption,
      @NonNull AttributeLinearLayout haveNotOption, @NonNull Ob6ProgressBar progressBarOb6,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.practiceTimeImage = practiceTimeImage;
    this.previousStepImage = previousStepImage;
    this.llOptionContainer = optionContainer;
    this.haveOption = haveOption;
    this.haveNotOption = haveNotOption;
    this.progressBarOb6 = progressBarOb6;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoInsomniaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoInsomniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_insomnia, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoInsomniaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose break leaves id at the ID that failed, for the error message after it.
    missingId: {
      id = R.id.iv_practice_time;
      ImageView practiceTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (practiceTimeImage == null) {
        break missingId;
      }

      id = R.id.iv_pre_step;
      ImageView previousStepImage = ViewBindings.findChildViewById(rootView, id);
      if (previousStepImage == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      // The two options are looked up separately; if ll_option_have is found but
      // ll_option_have_not is not, the exception names ll_option_have_not.
      id = R.id.ll_option_have;
      AttributeLinearLayout haveOption = ViewBindings.findChildViewById(rootView, id);
      if (haveOption == null) {
        break missingId;
      }

      id = R.id.ll_option_have_not;
      AttributeLinearLayout haveNotOption = ViewBindings.findChildViewById(rootView, id);
      if (haveNotOption == null) {
        break missingId;
      }

      id = R.id.pb_ob6;
      Ob6ProgressBar progressBarOb6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOb6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewPerfectTargetAbInfoInsomniaBinding((ConstraintLayout) rootView,
          practiceTimeImage, previousStepImage, optionContainer, haveOption, haveNotOption,
          progressBarOb6, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException naming the missing resource rather than returning a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
