/*
 * Gives typed final references to the root and eight child views of one inflated layout. inflate
 * creates the view tree and passes its root to bind, which looks each child up by id in a fixed
 * order; when all are found it builds the binding with the root cast to LinearLayout, otherwise it
 * throws a NullPointerException naming the first id that was missing.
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
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.ui.widget.AttributeTextView;

public final class ActivityPeriodSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCycle;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ImageView ivArrowCycle;

  @NonNull
  public final ImageView ivArrowDuration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AttributeTextView tvRecord;

  /**
   * Assigns references as given without checking them; bind is the route that guarantees each is
   * non-null.
   */
  public ActivityPeriodSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCycle, @NonNull ConstraintLayout clDuration,
      @NonNull ImageView ivArrowCycle, @NonNull ImageView ivArrowDuration,
      @NonNull Toolbar toolbar, @NonNull TextView tvCycle, @NonNull TextView tvDuration,
      @NonNull AttributeTextView tvRecord) {
    this.rootView = rootView;
    this.clCycle = clCycle;
    this.clDuration = clDuration;
    this.ivArrowCycle = ivArrowCycle;
    this.ivArrowDuration = ivArrowDuration;
    this.toolbar = toolbar;
    this.tvCycle = tvCycle;
    this.tvDuration = tvDuration;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; a true attachToParent
    // then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_period_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming it; leaving the block this way is
    // the only route to the throw below.
    missingId: {
      id = R.id.cl_cycle;
      ConstraintLayout clCycle = ViewBindings.findChildViewById(rootView, id);
      if (clCycle == null) {
        break missingId;
      }

      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.iv_arrow_cycle;
      ImageView ivArrowCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCycle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_duration;
      ImageView ivArrowDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDuration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AttributeTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-id message.
      return new ActivityPeriodSettingBinding((LinearLayout) rootView, clCycle, clDuration,
          ivArrowCycle, ivArrowDuration, toolbar, tvCycle, tvDuration, tvRecord);
    }
    // getResourceName converts the numeric id held at the break into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
