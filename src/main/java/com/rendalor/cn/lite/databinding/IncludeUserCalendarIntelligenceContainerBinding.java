/*
 * Binds a container whose ConstraintLayout root holds five included sub-layouts and one
 * RecyclerView. For each sub-layout, bind finds the child view by id and hands it to that
 * sub-layout binding's own bind, storing the resulting binding object instead of the view. The
 * RecyclerView is stored directly. Lookups run in a fixed order, and a missing id throws naming
 * it.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

/**
 * 智能周期容器
 */
public final class IncludeUserCalendarIntelligenceContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the cl_intelligence_see_more child, not the view itself. The
   * field name drops the id's cl prefix.
   */
  @NonNull
  public final IncludeUserCalendarIntelligenceSeeMoreBinding intelligenceSeeMore;

  @NonNull
  public final IncludeUserCalendarPeriodChangeOneChangeBinding periodChangeOneChange;

  @NonNull
  public final IncludeUserCalendarPeriodAdvanceEndBinding periodAdvanceEnd;

  @NonNull
  public final IncludeUserCalendarPeriodAdvanceStartBinding periodAdvanceStart;

  @NonNull
  public final IncludeUserCalendarPeriodSetBinding periodSet;

  @NonNull
  public final RecyclerView rvIntelligenceSession;

  public IncludeUserCalendarIntelligenceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeUserCalendarIntelligenceSeeMoreBinding intelligenceSeeMore,
      @NonNull IncludeUserCalendarPeriodChangeOneChangeBinding periodChangeOneChange,
      @NonNull IncludeUserCalendarPeriodAdvanceEndBinding periodAdvanceEnd,
      @NonNull IncludeUserCalendarPeriodAdvanceStartBinding periodAdvanceStart,
      @NonNull IncludeUserCalendarPeriodSetBinding periodSet,
      @NonNull RecyclerView rvIntelligenceSession) {
    this.rootView = rootView;
    this.intelligenceSeeMore = intelligenceSeeMore;
    this.periodChangeOneChange = periodChangeOneChange;
    this.periodAdvanceEnd = periodAdvanceEnd;
    this.periodAdvanceStart = periodAdvanceStart;
    this.periodSet = periodSet;
    this.rvIntelligenceSession = rvIntelligenceSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserCalendarIntelligenceContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each nested step checks that the child exists before calling the nested bind, so a missing
      // child is reported here by its own id.
      id = R.id.cl_intelligence_see_more;
      View clIntelligenceSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligenceSeeMore == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, without passing
      // through the missingId block below.
      IncludeUserCalendarIntelligenceSeeMoreBinding intelligenceSeeMore = IncludeUserCalendarIntelligenceSeeMoreBinding.bind(clIntelligenceSeeMore);

      id = R.id.cl_period_change_one_change;
      View clPeriodChangeOneChange = ViewBindings.findChildViewById(rootView, id);
      if (clPeriodChangeOneChange == null) {
        break missingId;
      }
      IncludeUserCalendarPeriodChangeOneChangeBinding periodChangeOneChange = IncludeUserCalendarPeriodChangeOneChangeBinding.bind(clPeriodChangeOneChange);

      // If cl_period_change_one_change is present but ll_period_advance_end is absent, the first
      // two nested binds have already run by the time this break happens.
      id = R.id.ll_period_advance_end;
      View llPeriodAdvanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodAdvanceEnd == null) {
        break missingId;
      }
      IncludeUserCalendarPeriodAdvanceEndBinding periodAdvanceEnd = IncludeUserCalendarPeriodAdvanceEndBinding.bind(llPeriodAdvanceEnd);

      id = R.id.ll_period_advance_start;
      View llPeriodAdvanceStart = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodAdvanceStart == null) {
        break missingId;
      }
      IncludeUserCalendarPeriodAdvanceStartBinding periodAdvanceStart = IncludeUserCalendarPeriodAdvanceStartBinding.bind(llPeriodAdvanceStart);

      id = R.id.ll_period_set;
      View llPeriodSet = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodSet == null) {
        break missingId;
      }
      IncludeUserCalendarPeriodSetBinding periodSet = IncludeUserCalendarPeriodSetBinding.bind(llPeriodSet);

      id = R.id.rv_intelligence_session;
      RecyclerView rvIntelligenceSession = ViewBindings.findChildViewById(rootView, id);
      if (rvIntelligenceSession == null) {
        break missingId;
      }

      // Only the root cast remains here, since all five nested bindings and the RecyclerView are
      // already resolved.
      return new IncludeUserCalendarIntelligenceContainerBinding((ConstraintLayout) rootView,
          intelligenceSeeMore, periodChangeOneChange, periodAdvanceEnd, periodAdvanceStart,
          periodSet, rvIntelligenceSession);
    }
    // Only breaks from the six lookups reach this point, never failures inside the nested binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
