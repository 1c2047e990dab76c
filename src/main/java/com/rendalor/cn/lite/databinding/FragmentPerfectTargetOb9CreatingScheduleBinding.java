/*
 * Binds the fragment_perfect_target_ob9_creating_schedule layout to typed references. inflate
 * builds the view tree and hands its root to bind. bind looks up each of the eighteen child views
 * by resource id and passes them, with the root, to the constructor. A binding only holds
 * references and does not change the views. bind stops with a NullPointerException naming the
 * first id it cannot find, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentPerfectTargetOb9CreatingScheduleBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final ImageView ivBmi;

  @NonNull
  public final ImageView ivHeight;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final SimpleDraweeView sdvLogo1;

  @NonNull
  public final SimpleDraweeView sdvLogo2;

  @NonNull
  public final SimpleDraweeView sdvLogo3;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Stores the references exactly as given and checks nothing, so a caller that builds a binding
   * directly must pass views from one inflated layout; bind is the path that guarantees this.
   */
  public FragmentPerfectTargetOb9CreatingScheduleBinding(
      @NonNull AttributeConstraintLayout rootView, @NonNull ImageView ivBmi,
      @NonNull ImageView ivHeight, @NonNull ImageView ivImg, @NonNull ImageView ivScale,
      @NonNull ImageView ivWeight, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull SimpleDraweeView sdvLogo1,
      @NonNull SimpleDraweeView sdvLogo2, @NonNull SimpleDraweeView sdvLogo3, @NonNull TextView tvBmi,
      @NonNull TextView tvHeight, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo3, @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivBmi = ivBmi;
    this.ivHeight = ivHeight;
    this.ivImg = ivImg;
    this.ivScale = ivScale;
    this.ivWeight = ivWeight;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.sdvLogo1 = sdvLogo1;
    this.sdvLogo2 = sdvLogo2;
    this.sdvLogo3 = sdvLogo3;
    this.tvBmi = tvBmi;
    this.tvHeight = tvHeight;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfectTargetOb9CreatingScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params for the root. attachToRoot stays false
    // because with true LayoutInflater would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_perfect_target_ob9_creating_schedule, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // The root is bound either way, attached or not.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfectTargetOb9CreatingScheduleBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the constructor
    // and falls through to the error below. The lookup order decides which id is reported when
    // several views are absent: if both iv_height and tv_title are missing, the message names
    // iv_height, because it is checked first.
    missingId: {
      id = R.id.iv_bmi;
      ImageView ivBmi = ViewBindings.findChildViewById(rootView, id);
      if (ivBmi == null) {
        break missingId;
      }

      id = R.id.iv_height;
      ImageView ivHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.sdv_logo_1;
      SimpleDraweeView sdvLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (sdvLogo1 == null) {
        break missingId;
      }

      id = R.id.sdv_logo_2;
      SimpleDraweeView sdvLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvLogo2 == null) {
        break missingId;
      }

      id = R.id.sdv_logo_3;
      SimpleDraweeView sdvLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (sdvLogo3 == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AttributeConstraintLayout. It
      // runs only after all eighteen lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FragmentPerfectTargetOb9CreatingScheduleBinding((AttributeConstraintLayout) rootView,
          ivBmi, ivHeight, ivImg, ivScale, ivWeight, ll1, ll2, ll3, sdvLogo1, sdvLogo2, sdvLogo3,
          tvBmi, tvHeight, tvInfo1, tvInfo2, tvInfo3, tvTitle, tvWeight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
