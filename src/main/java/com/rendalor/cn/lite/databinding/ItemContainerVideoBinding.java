/*
 * Holds typed references to a CardView-rooted item layout and builds them from a view that has
 * already been inflated. The static bind casts the root to CardView and then looks up nineteen
 * child views by resource id in a fixed order. If every lookup succeeds, it passes them to the
 * constructor, which only stores them in final fields. The first id that cannot be found stops the
 * lookups and becomes a NullPointerException naming that resource, so bind either returns a
 * complete binding or none at all.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.HomeVideoView;
import com.rendalor.ui.widget.AttributeLinearLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemContainerVideoBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind stores the same CardView object here and in cardView, so for
   * bindings made by bind the two fields are the same instance.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * A ConstraintLayout Group has no content of its own: visibility set on it is applied to each
   * view it references in the layout.
   */
  @NonNull
  public final Group gpCoach;

  @NonNull
  public final HomeVideoView homeVideoView;

  @NonNull
  public final ImageView ivClockNode;

  @NonNull
  public final ImageView ivSessionPlan;

  @NonNull
  public final ImageView ivTrainingTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final AttributeLinearLayout llTag;

  @NonNull
  public final SimpleDraweeView sdvCoachHead;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCoachTitle;

  @NonNull
  public final TextView tvSessionDes;

  @NonNull
  public final AttributeTextView tvStartPlay;

  @NonNull
  public final TextView tvTimeNode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AttributeTextView tvTrainDes;

  @NonNull
  public final TextView tvTrainingTag;

  @NonNull
  public final AttributeView viewCoachBg;

  /**
   * Stores each view as given, without checks; bind is the path that proves every view exists, so
   * a direct caller must supply non-null views itself.
   */
  public ItemContainerVideoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clMain, @NonNull Group gpCoach, @NonNull HomeVideoView homeVideoView,
      @NonNull ImageView ivClockNode, @NonNull ImageView ivSessionPlan,
      @NonNull ImageView ivTrainingTag, @NonNull ImageView ivVip, @NonNull LinearLayout llSubTitle,
      @NonNull AttributeLinearLayout llTag, @NonNull SimpleDraweeView sdvCoachHead,
      @NonNull TextView tvCoachName, @NonNull TextView tvCoachTitle, @NonNull TextView tvSessionDes,
      @NonNull AttributeTextView tvStartPlay, @NonNull TextView tvTimeNode, @NonNull TextView tvTitle,
      @NonNull AttributeTextView tvTrainDes, @NonNull TextView tvTrainingTag,
      @NonNull AttributeView viewCoachBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clMain = clMain;
    this.gpCoach = gpCoach;
    this.homeVideoView = homeVideoView;
    this.ivClockNode = ivClockNode;
    this.ivSessionPlan = ivSessionPlan;
    this.ivTrainingTag = ivTrainingTag;
    this.ivVip = ivVip;
    this.llSubTitle = llSubTitle;
    this.llTag = llTag;
    this.sdvCoachHead = sdvCoachHead;
    this.tvCoachName = tvCoachName;
    this.tvCoachTitle = tvCoachTitle;
    this.tvSessionDes = tvSessionDes;
    this.tvStartPlay = tvStartPlay;
    this.tvTimeNode = tvTimeNode;
    this.tvTitle = tvTitle;
    this.tvTrainDes = tvTrainDes;
    this.tvTrainingTag = tvTrainingTag;
    this.viewCoachBg = viewCoachBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is itself the card, so no lookup is needed for cardView; the same object is later
      // passed twice to the constructor.
      CardView cardView = (CardView) rootView;

      id = R.id.cl_main;
      // findChildViewById searches among the root's children and returns null when the id is
      // absent, which drives each break below.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if cl_main is found but gp_coach is not, id still holds
      // R.id.gp_coach when the block is left, and no later id is tried.
      id = R.id.gp_coach;
      Group gpCoach = ViewBindings.findChildViewById(rootView, id);
      if (gpCoach == null) {
        break missingId;
      }

      id = R.id.home_video_view;
      HomeVideoView homeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoView == null) {
        break missingId;
      }

      id = R.id.iv_clock_node;
      ImageView ivClockNode = ViewBindings.findChildViewById(rootView, id);
      if (ivClockNode == null) {
        break missingId;
      }

      id = R.id.iv_session_plan;
      ImageView ivSessionPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionPlan == null) {
        break missingId;
      }

      id = R.id.iv_training_tag;
      ImageView ivTrainingTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingTag == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_sub_title;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      AttributeLinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.sdv_coach_head;
      SimpleDraweeView sdvCoachHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvCoachHead == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_coach_title;
      TextView tvCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachTitle == null) {
        break missingId;
      }

      id = R.id.tv_session_des;
      TextView tvSessionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDes == null) {
        break missingId;
      }

      id = R.id.tv_start_play;
      AttributeTextView tvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlay == null) {
        break missingId;
      }

      id = R.id.tv_time_node;
      TextView tvTimeNode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_des;
      AttributeTextView tvTrainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDes == null) {
        break missingId;
      }

      id = R.id.tv_training_tag;
      TextView tvTrainingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTag == null) {
        break missingId;
      }

      id = R.id.view_coach_bg;
      AttributeView viewCoachBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new ItemContainerVideoBinding(cardView, cardView, clMain, gpCoach,
          homeVideoView, ivClockNode, ivSessionPlan, ivTrainingTag, ivVip, llSubTitle, llTag,
          sdvCoachHead, tvCoachName, tvCoachTitle, tvSessionDes, tvStartPlay, tvTimeNode, tvTitle,
          tvTrainDes, tvTrainingTag, viewCoachBg);
    }
    // Runs only after a break, so id is the lookup that failed; getResourceName turns it into the
    // package:type/name form for the message. The local String reuses the block label's name,
    // which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so nothing forces callers to catch it; a layout missing any required
    // id makes the bind call itself throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
