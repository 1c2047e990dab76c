/*
 * Gives typed access to the views of a weight-entry onboarding layout under an
 * AttributeConstraintLayout root. These include a horizontal scale ruler, weight number and unit
 * texts, and a BMI block with low, normal and high labels, arrows and a gradient bar. There is
 * also a title view, a title bar and a next text. The inflate overloads build the tree and hand it
 * to bind, which resolves all twenty-one children or throws. Fields are final, so a binding stays
 * tied to the tree it was made from.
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
import com.rendalor.cn.widget.ScaleView.HorizontalScaleScrollView;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.h2.widget.LinearGradientView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

/**
 * Several field names drop the id prefix. currentBmi, currentWeightNum, selectorNext and
 * weightUnit come from tv_ ids, and bar, container2, fg1 and fg2 come from view_ ids, so search by
 * id rather than by field name when editing the layout.
 */
public final class ViewOb9CurrentWeightBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final AttributeConstraintLayout clBmi;

  @NonNull
  public final HorizontalScaleScrollView horRuler;

  @NonNull
  public final ImageView ivBmiArrows;

  @NonNull
  public final ImageView ivBmiDesArrows;

  @NonNull
  public final LinearLayout llCurrentBmi;

  @NonNull
  public final Ob9TitleView obTitleView;

  @NonNull
  public final Ob9TitleBar obTitleBar;

  @NonNull
  public final TextView tvBmiDes;

  @NonNull
  public final TextView tvBmiHigh;

  @NonNull
  public final TextView tvBmiHint;

  @NonNull
  public final TextView tvBmiLow;

  @NonNull
  public final TextView tvBmiNormal;

  @NonNull
  public final TextView tvBmiTitle;

  /**
   * currentBmi is an AttributeTextView, while the BMI labels around it are plain TextViews.
   * Changing its view class in the layout means changing this type, the constructor parameter and
   * the lookup together, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AttributeTextView currentBmi;

  @NonNull
  public final TextView currentWeightNum;

  @NonNull
  public final AttributeTextView selectorNext;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final LinearGradientView bar;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final AttributeView fg1;

  @NonNull
  public final AttributeView fg2;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id, so keep
   * the two in step when adding a view.
   */
  public ViewOb9CurrentWeightBinding(@NonNull AttributeConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clBmi, @NonNull HorizontalScaleScrollView horRuler,
      @NonNull ImageView ivBmiArrows, @NonNull ImageView ivBmiDesArrows,
      @NonNull LinearLayout llCurrentBmi, @NonNull Ob9TitleView obTitleView,
      @NonNull Ob9TitleBar obTitleBar, @NonNull TextView tvBmiDes, @NonNull TextView tvBmiHigh,
      @NonNull TextView tvBmiHint, @NonNull TextView tvBmiLow, @NonNull TextView tvBmiNormal,
      @NonNull TextView tvBmiTitle, @NonNull AttributeTextView currentBmi,
      @NonNull TextView currentWeightNum, @NonNull AttributeTextView selectorNext,
      @NonNull TextView weightUnit, @NonNull LinearGradientView bar,
      @NonNull ConstraintLayout container2, @NonNull AttributeView fg1,
      @NonNull AttributeView fg2) {
    this.rootView = rootView;
    this.clBmi = clBmi;
    this.horRuler = horRuler;
    this.ivBmiArrows = ivBmiArrows;
    this.ivBmiDesArrows = ivBmiDesArrows;
    this.llCurrentBmi = llCurrentBmi;
    this.obTitleView = obTitleView;
    this.obTitleBar = obTitleBar;
    this.tvBmiDes = tvBmiDes;
    this.tvBmiHigh = tvBmiHigh;
    this.tvBmiHint = tvBmiHint;
    this.tvBmiLow = tvBmiLow;
    this.tvBmiNormal = tvBmiNormal;
    this.tvBmiTitle = tvBmiTitle;
    this.currentBmi = currentBmi;
    this.currentWeightNum = currentWeightNum;
    this.selectorNext = selectorNext;
    this.weightUnit = weightUnit;
    this.bar = bar;
    this.container2 = container2;
    this.fg1 = fg1;
    this.fg2 = fg2;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    // Returns the root with its concrete type, so callers get AttributeConstraintLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ViewOb9CurrentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at inflation. Attachment happens in the next step, so
    // bind sees a fully built tree either way.
    View root = inflater.inflate(R.layout.view_ob9_current_weight, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup still leaves the root added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewOb9CurrentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the view is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOb9CurrentWeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in id name order, from cl_bmi to view_fg2. If both hor_ruler and tv_bmi_des
      // are missing, the block exits on hor_ruler and only that id is reported.
      id = R.id.cl_bmi;
      AttributeConstraintLayout clBmi = ViewBindings.findChildViewById(rootView, id);
      if (clBmi == null) {
        break missingId;
      }

      id = R.id.hor_ruler;
      HorizontalScaleScrollView horRuler = ViewBindings.findChildViewById(rootView, id);
      if (horRuler == null) {
        break missingId;
      }

      id = R.id.iv_bmi_arrows;
      ImageView ivBmiArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivBmiArrows == null) {
        break missingId;
      }

      id = R.id.iv_bmi_des_arrows;
      ImageView ivBmiDesArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivBmiDesArrows == null) {
        break missingId;
      }

      id = R.id.ll_current_bmi;
      LinearLayout llCurrentBmi = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBmi == null) {
        break missingId;
      }

      // ob_9_title_view sorts before ob_title_bar because the digit comes before the letter, which
      // is why the title view is checked first.
      id = R.id.ob_9_title_view;
      Ob9TitleView obTitleView = ViewBindings.findChildViewById(rootView, id);
      if (obTitleView == null) {
        break missingId;
      }

      id = R.id.ob_title_bar;
      Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (obTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_bmi_des;
      TextView tvBmiDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiDes == null) {
        break missingId;
      }

      id = R.id.tv_bmi_high;
      TextView tvBmiHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiHigh == null) {
        break missingId;
      }

      id = R.id.tv_bmi_hint;
      TextView tvBmiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiHint == null) {
        break missingId;
      }

      id = R.id.tv_bmi_low;
      TextView tvBmiLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiLow == null) {
        break missingId;
      }

      id = R.id.tv_bmi_normal;
      TextView tvBmiNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiNormal == null) {
        break missingId;
      }

      id = R.id.tv_bmi_title;
      TextView tvBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiTitle == null) {
        break missingId;
      }

      // The id tv_current_bmi fills the field currentBmi, so a failure here names tv_current_bmi,
      // not the field.
      id = R.id.tv_current_bmi;
      AttributeTextView currentBmi = ViewBindings.findChildViewById(rootView, id);
      if (currentBmi == null) {
        break missingId;
      }

      id = R.id.tv_current_weight_num;
      TextView currentWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (currentWeightNum == null) {
        break missingId;
      }

      id = R.id.tv_selector_next;
      AttributeTextView selectorNext = ViewBindings.findChildViewById(rootView, id);
      if (selectorNext == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.view_bar;
      LinearGradientView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.view_container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.view_fg1;
      AttributeView fg1 = ViewBindings.findChildViewById(rootView, id);
      if (fg1 == null) {
        break missingId;
      }

      id = R.id.view_fg2;
      AttributeView fg2 = ViewBindings.findChildViewById(rootView, id);
      if (fg2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root cast can still throw
      // ClassCastException if the layout root is another class.
      return new ViewOb9CurrentWeightBinding((AttributeConstraintLayout) rootView, clBmi,
          horRuler, ivBmiArrows, ivBmiDesArrows, llCurrentBmi, obTitleView, obTitleBar,
          tvBmiDes, tvBmiHigh, tvBmiHint, tvBmiLow, tvBmiNormal, tvBmiTitle, currentBmi,
          currentWeightNum, selectorNext, weightUnit, bar, container2, fg1, fg2);
    }
    // id holds the last id assigned, which is the one whose lookup failed, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
