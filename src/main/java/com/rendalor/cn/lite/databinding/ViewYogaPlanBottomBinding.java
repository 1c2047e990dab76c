/*
 * Binds a ConstraintLayout-rooted view tree to typed, final references for its eleven named child
 * views. The static bind method looks up each child by resource id in a fixed order. Only when
 * every lookup succeeds does it pass the children and the cast root to the constructor. The first
 * child not found ends the lookups with a NullPointerException naming that id. Once built, the
 * binding holds no other state, and getRoot returns the same root that was passed to bind.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.course.widget.CourseButtonView;
import com.rendalor.h2.widget.CourseDownloadView;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewYogaPlanBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barTop;

  @NonNull
  public final CourseButtonView cbvVip;

  @NonNull
  public final ConstraintLayout clRoutine;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final CourseDownloadView downloadView;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final AttributeTextView tvXmTimeline;

  @NonNull
  public final View viewJoin;

  /**
   * Stores the given views as they are, without checking them; bind is the path that verifies each
   * one was found before calling this.
   */
  public ViewYogaPlanBottomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barTop,
      @NonNull CourseButtonView cbvVip, @NonNull ConstraintLayout clRoutine,
      @NonNull ConstraintLayout clVip, @NonNull CourseDownloadView downloadView,
      @NonNull ImageView ivJoin, @NonNull LinearLayout llPractice, @NonNull TextView tvBasic,
      @NonNull TextView tvJoin, @NonNull AttributeTextView tvXmTimeline, @NonNull View viewJoin) {
    this.rootView = rootView;
    this.barTop = barTop;
    this.cbvVip = cbvVip;
    this.clRoutine = clRoutine;
    this.clVip = clVip;
    this.downloadView = downloadView;
    this.ivJoin = ivJoin;
    this.llPractice = llPractice;
    this.tvBasic = tvBasic;
    this.tvJoin = tvJoin;
    this.tvXmTimeline = tvXmTimeline;
    this.viewJoin = viewJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout whose tree contains all eleven ids; a wrong root
   * type fails with ClassCastException at the constructor call, after all lookups have succeeded.
   */
  @NonNull
  public static ViewYogaPlanBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so execution
    // reaches the throw below with id still set to the missing view; for example, if bar_top is
    // found but cbv_vip is not, the message names cbv_vip and no later ids are checked.
    missingId: {
      id = R.id.bar_top;
      // findChildViewById returns null rather than throwing when nothing under rootView has this
      // id, which is what each null check relies on.
      Barrier barTop = ViewBindings.findChildViewById(rootView, id);
      if (barTop == null) {
        break missingId;
      }

      id = R.id.cbv_vip;
      CourseButtonView cbvVip = ViewBindings.findChildViewById(rootView, id);
      if (cbvVip == null) {
        break missingId;
      }

      id = R.id.cl_routine;
      ConstraintLayout clRoutine = ViewBindings.findChildViewById(rootView, id);
      if (clRoutine == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.download_view;
      CourseDownloadView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ll_practice;
      LinearLayout llPractice = ViewBindings.findChildViewById(rootView, id);
      if (llPractice == null) {
        break missingId;
      }

      id = R.id.tv_basic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_xm_timeline;
      AttributeTextView tvXmTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvXmTimeline == null) {
        break missingId;
      }

      id = R.id.view_join;
      View viewJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin == null) {
        break missingId;
      }

      return new ViewYogaPlanBottomBinding((ConstraintLayout) rootView, barTop, cbvVip, clRoutine,
          clVip, downloadView, ivJoin, llPractice, tvBasic, tvJoin, tvXmTimeline, viewJoin);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
