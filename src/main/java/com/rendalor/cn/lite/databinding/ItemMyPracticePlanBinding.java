/*
 * Wraps the views of a practice plan row whose root is an AttributeLinearLayout. The row has a
 * cover, three badge images, a label row, an enrollment progress bar with its text and holder, a
 * title, two AttributeTextViews and a content area. bind first casts the root, then looks up
 * thirteen children by id in a fixed order. It returns a binding only when every child exists and
 * otherwise throws, naming the first absent id. Both getRoot and the container field give back the
 * root view itself.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyPracticePlanBinding implements ViewBinding {
  @NonNull
  public final AttributeLinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both. It is not a
   * separate child looked up by id.
   */
  @NonNull
  public final AttributeLinearLayout container;

  @NonNull
  public final ImageView ivPlanTag;

  @NonNull
  public final ImageView ivPlanVip;

  @NonNull
  public final ImageView ivPlanXm;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final ProgressBar pbPlanEnrolled;

  @NonNull
  public final RelativeLayout rlPlanEnrolled;

  @NonNull
  public final SimpleDraweeView sdvPlanCover;

  /**
   * Resolved through R.id.smContentView, a camelCase id, so the layout must keep that exact
   * spelling for the lookup to compile and match.
   */
  @NonNull
  public final ConstraintLayout smContentView;

  /**
   * Typed as a plain View, so any widget carrying the spaceView id satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final AttributeTextView tvJoinCarlendar;

  @NonNull
  public final TextView tvPlanEnrolled;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final AttributeTextView tvPracticeCircle;

  /**
   * Copies all fifteen references without checks. The container and rootView arguments are
   * expected to be the same view, as bind supplies them.
   */
  public ItemMyPracticePlanBinding(@NonNull AttributeLinearLayout rootView,
      @NonNull AttributeLinearLayout container, @NonNull ImageView ivPlanTag,
      @NonNull ImageView ivPlanVip, @NonNull ImageView ivPlanXm, @NonNull LinearLayout llLabel,
      @NonNull ProgressBar pbPlanEnrolled, @NonNull RelativeLayout rlPlanEnrolled,
      @NonNull SimpleDraweeView sdvPlanCover, @NonNull ConstraintLayout smContentView,
      @NonNull View spaceView, @NonNull AttributeTextView tvJoinCarlendar,
      @NonNull TextView tvPlanEnrolled, @NonNull TextView tvPlanTitle,
      @NonNull AttributeTextView tvPracticeCircle) {
    this.rootView = rootView;
    this.container = container;
    this.ivPlanTag = ivPlanTag;
    this.ivPlanVip = ivPlanVip;
    this.ivPlanXm = ivPlanXm;
    this.llLabel = llLabel;
    this.pbPlanEnrolled = pbPlanEnrolled;
    this.rlPlanEnrolled = rlPlanEnrolled;
    this.sdvPlanCover = sdvPlanCover;
    this.smContentView = smContentView;
    this.spaceView = spaceView;
    this.tvJoinCarlendar = tvJoinCarlendar;
    this.tvPlanEnrolled = tvPlanEnrolled;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPracticeCircle = tvPracticeCircle;
  }

  @Override
  @NonNull
  public AttributeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPracticePlanBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so after a break the thrown message reports the step that
    // failed.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      // The cast runs before any lookup, so a root that is not an AttributeLinearLayout fails with
      // ClassCastException before any missing-id check.
      AttributeLinearLayout container = (AttributeLinearLayout) rootView;

      // Lookups follow the constructor's argument order. For example, if ll_label is missing, id
      // is left as R.id.ll_label and the message names it, even if views searched later are also
      // absent.
      id = R.id.iv_plan_tag;
      ImageView ivPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanTag == null) {
        break missingId;
      }

      id = R.id.iv_plan_vip;
      ImageView ivPlanVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanVip == null) {
        break missingId;
      }

      id = R.id.iv_plan_xm;
      ImageView ivPlanXm = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanXm == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.pb_plan_enrolled;
      ProgressBar pbPlanEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (pbPlanEnrolled == null) {
        break missingId;
      }

      id = R.id.rl_plan_enrolled;
      RelativeLayout rlPlanEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanEnrolled == null) {
        break missingId;
      }

      id = R.id.sdv_plan_cover;
      SimpleDraweeView sdvPlanCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvPlanCover == null) {
        break missingId;
      }

      // Uses the camelCase ids smContentView and spaceView here, unlike the snake_case ids around
      // them. The R field names must match the layout exactly.
      id = R.id.smContentView;
      ConstraintLayout smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // This view and tv_practice_circle are bound as AttributeTextView, so the layout must use
      // that class for both ids.
      id = R.id.tv_join_carlendar;
      AttributeTextView tvJoinCarlendar = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCarlendar == null) {
        break missingId;
      }

      id = R.id.tv_plan_enrolled;
      TextView tvPlanEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEnrolled == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_practice_circle;
      AttributeTextView tvPracticeCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCircle == null) {
        break missingId;
      }

      // Casting rootView again yields the object already held as container, so the two fields
      // share one view.
      return new ItemMyPracticePlanBinding((AttributeLinearLayout) rootView, container, ivPlanTag,
          ivPlanVip, ivPlanXm, llLabel, pbPlanEnrolled, rlPlanEnrolled, sdvPlanCover,
          smContentView, spaceView, tvJoinCarlendar, tvPlanEnrolled, tvPlanTitle,
          tvPracticeCircle);
    }
    // Converts the failed id into its package:id/entry name. For example, a missing tv_plan_title
    // gives a message ending in id/tv_plan_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
