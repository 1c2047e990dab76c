/*
 * Collects the sixteen required children of a session detail bottom layout into final fields,
 * using a ConstraintLayout root. bind looks up each id in turn and stops with an exception naming
 * the first one it cannot find. Only after every lookup succeeds does it cast the root to
 * ConstraintLayout and build the binding, whose getRoot returns that same root.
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

public final class ViewSessionDetailBottomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind reaches this type by casting its View argument, and only after
   * every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is still a View with an id, so bind looks it up and fails on its
   * absence exactly like any other child.
   */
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
  public final LinearLayout llDownloaded;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSession1;

  @NonNull
  public final TextView tvSession2;

  @NonNull
  public final TextView tvSession3;

  @NonNull
  public final AttributeTextView tvXmTimeline;

  /**
   * Declared as plain View, so a view of any class carrying view_divider_1 satisfies bind; the
   * same holds for viewDivider2 and viewJoin.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewJoin;

  /**
   * Assigns the arguments as given, without checks. tvBasic, tvJoin and tvSession1 to tvSession3
   * are adjacent TextView parameters, so reordering them compiles but binds text to the wrong
   * views.
   */
  public ViewSessionDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barTop, @NonNull CourseButtonView cbvVip,
      @NonNull ConstraintLayout clRoutine, @NonNull ConstraintLayout clVip,
      @NonNull CourseDownloadView downloadView, @NonNull ImageView ivJoin,
      @NonNull LinearLayout llDownloaded, @NonNull TextView tvBasic, @NonNull TextView tvJoin,
      @NonNull TextView tvSession1, @NonNull TextView tvSession2, @NonNull TextView tvSession3,
      @NonNull AttributeTextView tvXmTimeline, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewJoin) {
    this.rootView = rootView;
    this.barTop = barTop;
    this.cbvVip = cbvVip;
    this.clRoutine = clRoutine;
    this.clVip = clVip;
    this.downloadView = downloadView;
    this.ivJoin = ivJoin;
    this.llDownloaded = llDownloaded;
    this.tvBasic = tvBasic;
    this.tvJoin = tvJoin;
    this.tvSession1 = tvSession1;
    this.tvSession2 = tvSession2;
    this.tvSession3 = tvSession3;
    this.tvXmTimeline = tvXmTimeline;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewJoin = viewJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionDetailBottomBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // The block is left by break only when a lookup returns null; the return at its end is the
    // sole success path.
    missingId: {
      id = R.id.bar_top;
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

      id = R.id.ll_downloaded;
      LinearLayout llDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (llDownloaded == null) {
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

      id = R.id.tv_session1;
      TextView tvSession1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSession1 == null) {
        break missingId;
      }

      id = R.id.tv_session2;
      TextView tvSession2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSession2 == null) {
        break missingId;
      }

      id = R.id.tv_session3;
      TextView tvSession3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSession3 == null) {
        break missingId;
      }

      id = R.id.tv_xm_timeline;
      AttributeTextView tvXmTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvXmTimeline == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_join;
      View viewJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class passes all sixteen lookups and then
      // throws ClassCastException instead of the missing-view error.
      return new ViewSessionDetailBottomBinding((ConstraintLayout) rootView, barTop, cbvVip,
          clRoutine, clVip, downloadView, ivJoin, llDownloaded, tvBasic, tvJoin, tvSession1,
          tvSession2, tvSession3, tvXmTimeline, viewDivider1, viewDivider2, viewJoin);
    }
    // Example: with tv_session2 absent, twelve lookups succeed and id holds R.id.tv_session2 at
    // the break. The message then ends with that resource's full name, in package:id/tv_session2
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
