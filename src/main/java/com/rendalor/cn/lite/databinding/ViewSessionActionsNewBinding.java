/*
 * Binds a ConstraintLayout-rooted view with nine required child views covering an action list and
 * a next-act area. bind checks each id in a fixed order and throws at the first absent one; only
 * when all are found does it cast the root and build the binding. It mirrors
 * ViewSessionActionsBinding in fields and lookup order, except that the next-act image here is a
 * SimpleDraweeView found under sdv_next_act.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeFrameLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewSessionActionsNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributeConstraintLayout clActions;

  @NonNull
  public final AttributeConstraintLayout clNextAct;

  @NonNull
  public final AttributeFrameLayout flActionsContainer;

  /**
   * This field holds an AttributeConstraintLayout. The lookup for R.id.fl_next_act in bind is
   * assigned to that type, so any other view type under that id throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final AttributeConstraintLayout flNextAct;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final SimpleDraweeView sdvNextAct;

  @NonNull
  public final TextView tvNextAct;

  @NonNull
  public final TextView tvNextActTip;

  @NonNull
  public final AttributeTextView tvSwitchActionTip;

  /**
   * Stores the nine views as given without checks. bind supplies only views it has already found,
   * so a direct caller has to ensure the arguments are non-null and of the declared types.
   */
  public ViewSessionActionsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout clActions,
      @NonNull AttributeConstraintLayout clNextAct,
      @NonNull AttributeFrameLayout flActionsContainer,
      @NonNull AttributeConstraintLayout flNextAct, @NonNull RecyclerView rvActions,
      @NonNull SimpleDraweeView sdvNextAct, @NonNull TextView tvNextAct,
      @NonNull TextView tvNextActTip, @NonNull AttributeTextView tvSwitchActionTip) {
    this.rootView = rootView;
    this.clActions = clActions;
    this.clNextAct = clNextAct;
    this.flActionsContainer = flActionsContainer;
    this.flNextAct = flNextAct;
    this.rvActions = rvActions;
    this.sdvNextAct = sdvNextAct;
    this.tvNextAct = tvNextAct;
    this.tvNextActTip = tvNextActTip;
    this.tvSwitchActionTip = tvSwitchActionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionActionsNewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Each step sets id before its lookup, so the first null ends the block with that id. For
    // example, with cl_actions, cl_next_act and fl_actions_container present but fl_next_act
    // absent, id is R.id.fl_next_act and the last five lookups never run.
    missingId: {
      id = R.id.cl_actions;
      AttributeConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cl_next_act;
      AttributeConstraintLayout clNextAct = ViewBindings.findChildViewById(rootView, id);
      if (clNextAct == null) {
        break missingId;
      }

      id = R.id.fl_actions_container;
      AttributeFrameLayout flActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionsContainer == null) {
        break missingId;
      }

      id = R.id.fl_next_act;
      AttributeConstraintLayout flNextAct = ViewBindings.findChildViewById(rootView, id);
      if (flNextAct == null) {
        break missingId;
      }

      id = R.id.rv_actions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      // Unlike the sibling binding, this step looks up sdv_next_act and requires a
      // SimpleDraweeView. A layout that supplies a ShapeableImageView here would fail at this
      // assignment.
      id = R.id.sdv_next_act;
      SimpleDraweeView sdvNextAct = ViewBindings.findChildViewById(rootView, id);
      if (sdvNextAct == null) {
        break missingId;
      }

      id = R.id.tv_next_act;
      TextView tvNextAct = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAct == null) {
        break missingId;
      }

      id = R.id.tv_next_act_tip;
      TextView tvNextActTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActTip == null) {
        break missingId;
      }

      id = R.id.tv_switch_action_tip;
      AttributeTextView tvSwitchActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchActionTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all nine children are found. A root of
      // another type raises ClassCastException here instead of the missing-view exception.
      return new ViewSessionActionsNewBinding((ConstraintLayout) rootView, clActions, clNextAct,
          flActionsContainer, flNextAct, rvActions, sdvNextAct, tvNextAct, tvNextActTip,
          tvSwitchActionTip);
    }
    // This line is reached only through a break. getResourceName converts the missing id to its
    // package:type/name form, and that form is appended to the fixed prefix for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
