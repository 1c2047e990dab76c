/*
 * Wraps the view_perfect_target_ab_info_height layout in an object that holds eleven of its child
 * views as typed final fields beside the root. inflate builds the view tree from the layout
 * resource and passes it to bind, or a caller can hand an already inflated view straight to bind.
 * bind looks up each child by ID in a fixed order and builds the instance only when every lookup
 * succeeds, so no field of a constructed binding is null.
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

import com.bigkoo.pickerview.lib.WheelView;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Ob6ProgressBar;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ViewPerfectTargetAbInfoHeightBinding implements ViewBinding {
  /**
   * The very view given to bind, cast to ConstraintLayout, so it is also what inflate produced.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeView attributeView1;

  @NonNull
  public final AttributeView attributeView2;

  @NonNull
  public final AttributeView attributeView3;

  @NonNull
  public final AttributeView attributeView4;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final ImageView previousStepImage;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final Ob6ProgressBar progressBarOb6;

  @NonNull
  public final AttributeTextView nextOptionText;

  @NonNull
  public final TextView valueText;

  /**
   * Looked up last, under wv_option, so it is reported missing only after every earlier view was
   * found.
   */
  @NonNull
  public final WheelView optionWheel;

  /**
   * Stores each reference without checking it; the non-null guarantee comes from bind, so a direct
   * caller must supply non-null views itself.
   */
  public ViewPerfectTargetAbInfoHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeView attributeView1, @NonNull AttributeView attributeView2,
      @NonNull AttributeView attributeView3, @NonNull AttributeView attributeView4,
      @NonNull ConstraintLayout indicatorLayout, @NonNull ImageView previousStepImage,
      @NonNull LinearLayout optionContainer, @NonNull Ob6ProgressBar progressBarOb6,
      @NonNull AttributeTextView nextOptionText, @NonNull TextView valueText,
      @NonNull WheelView optionWheel) {
    this.rootView = rootView;
    this.attributeView1 = attributeView1;
    this.attributeView2 = attributeView2;
    this.attributeView3 = attributeView3;
    this.attributeView4 = attributeView4;
    this.indicatorLayout = indicatorLayout;
    this.previousStepImage = previousStepImage;
    this.optionContainer = optionContainer;
    this.progressBarOb6 = progressBarOb6;
    this.nextOptionText = nextOptionText;
    this.valueText = valueText;
    this.optionWheel = optionWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself, which bind needs, rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_perfect_target_ab_info_height, parent, false);
    // Attachment is done by hand; with attachToParent true and a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerfectTargetAbInfoHeightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as one failure exit: any missing view breaks out to the code after it,
    // with id still holding the ID being looked up.
    missingId: {
      // Each id is set before its lookup so the error names exactly the first absent view; if av_1
      // to av_3 are found but av_4 is not, the exception names av_4.
      id = R.id.av_1;
      AttributeView attributeView1 = ViewBindings.findChildViewById(rootView, id);
      if (attributeView1 == null) {
        break missingId;
      }

      id = R.id.av_2;
      AttributeView attributeView2 = ViewBindings.findChildViewById(rootView, id);
      if (attributeView2 == null) {
        break missingId;
      }

      id = R.id.av_3;
      AttributeView attributeView3 = ViewBindings.findChildViewById(rootView, id);
      if (attributeView3 == null) {
        break missingId;
      }

      id = R.id.av_4;
      AttributeView attributeView4 = ViewBindings.findChildViewById(rootView, id);
      if (attributeView4 == null) {
        break missingId;
      }

      id = R.id.cl_indicator;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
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

      id = R.id.pb_ob6;
      Ob6ProgressBar progressBarOb6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOb6 == null) {
        break missingId;
      }

      id = R.id.tv_next_option;
      AttributeTextView nextOptionText = ViewBindings.findChildViewById(rootView, id);
      if (nextOptionText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.wv_option;
      WheelView optionWheel = ViewBindings.findChildViewById(rootView, id);
      if (optionWheel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new ViewPerfectTargetAbInfoHeightBinding((ConstraintLayout) rootView, attributeView1,
          attributeView2, attributeView3, attributeView4, indicatorLayout, previousStepImage,
          optionContainer, progressBarOb6, nextOptionText, valueText, optionWheel);
    }
    // Turns the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of returning null, so callers never
    // get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
