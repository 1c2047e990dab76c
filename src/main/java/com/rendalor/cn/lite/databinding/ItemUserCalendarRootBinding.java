/*
 * Binds the top-level calendar item: an AttributeFrameLayout holding six included sections and a
 * linear root container. bind finds each section's root view by id and passes it to that section's
 * own binding class. The result is a tree of bindings that callers reach through fields such as
 * maskBinding or currentReportBinding. A missing id stops the walk at that point and throws naming
 * it, and any sections bound before the failure are discarded.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeFrameLayout;
import com.rendalor.ui.widget.AttributeLinearLayout;

public final class ItemUserCalendarRootBinding implements ViewBinding {
  @NonNull
  public final AttributeFrameLayout root;

  @NonNull
  public final IncludeUserCalendarMaskBinding maskBinding;

  @NonNull
  public final IncludeUserCalendarIntelligenceContainerBinding intelligenceContainerBinding;

  @NonNull
  public final IncludeUserCalendarIntelligenceCreateBinding intelligenceCreateBinding;

  @NonNull
  public final IncludeUserCalendarIntelligenceReportLastBinding lastReportBinding;

  @NonNull
  public final IncludeUserCalendarNoPracticeBinding noPracticeBinding;

  @NonNull
  public final IncludeUserCalendarIntelligenceReportCurrentBinding currentReportBinding;

  @NonNull
  public final AttributeLinearLayout userCalendarRoot;

  public ItemUserCalendarRootBinding(@NonNull AttributeFrameLayout root,
      @NonNull IncludeUserCalendarMaskBinding maskBinding,
      @NonNull IncludeUserCalendarIntelligenceContainerBinding intelligenceContainerBinding,
      @NonNull IncludeUserCalendarIntelligenceCreateBinding intelligenceCreateBinding,
      @NonNull IncludeUserCalendarIntelligenceReportLastBinding lastReportBinding,
      @NonNull IncludeUserCalendarNoPracticeBinding noPracticeBinding,
      @NonNull IncludeUserCalendarIntelligenceReportCurrentBinding currentReportBinding,
      @NonNull AttributeLinearLayout userCalendarRoot) {
    this.root = root;
    this.maskBinding = maskBinding;
    this.intelligenceContainerBinding = intelligenceContainerBinding;
    this.intelligenceCreateBinding = intelligenceCreateBinding;
    this.lastReportBinding = lastReportBinding;
    this.noPracticeBinding = noPracticeBinding;
    this.currentReportBinding = currentReportBinding;
    this.userCalendarRoot = userCalendarRoot;
  }

  @Override
  @NonNull
  public AttributeFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserCalendarRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is inflated without layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCalendarRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the inflated frame layout, not the
    // parent. A null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_user_calendar_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCalendarRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six sections are checked in a fixed sequence, mask first and current report last, each
    // bound right after it is found.
    missingId: {
      id = R.id.cl_calendar_mask;
      // Fetched as a plain View because it serves only as the root argument to the section's own
      // bind call.
      View clCalendarMask = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarMask == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception it throws propagates out of
      // this method before the remaining ids are checked.
      IncludeUserCalendarMaskBinding maskBinding = IncludeUserCalendarMaskBinding.bind(clCalendarMask);

      id = R.id.cl_intelligence_container;
      View clIntelligenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligenceContainer == null) {
        break missingId;
      }
      IncludeUserCalendarIntelligenceContainerBinding intelligenceContainerBinding = IncludeUserCalendarIntelligenceContainerBinding.bind(clIntelligenceContainer);

      id = R.id.cl_intelligence_create;
      View clIntelligenceCreate = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligenceCreate == null) {
        break missingId;
      }
      IncludeUserCalendarIntelligenceCreateBinding intelligenceCreateBinding = IncludeUserCalendarIntelligenceCreateBinding.bind(clIntelligenceCreate);

      id = R.id.cl_intelligence_last_report;
      View clIntelligenceLastReport = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligenceLastReport == null) {
        break missingId;
      }
      IncludeUserCalendarIntelligenceReportLastBinding lastReportBinding = IncludeUserCalendarIntelligenceReportLastBinding.bind(clIntelligenceLastReport);

      id = R.id.cl_no_practice;
      View clNoPractice = ViewBindings.findChildViewById(rootView, id);
      if (clNoPractice == null) {
        break missingId;
      }
      IncludeUserCalendarNoPracticeBinding noPracticeBinding = IncludeUserCalendarNoPracticeBinding.bind(clNoPractice);

      id = R.id.cl_report_current;
      View clReportCurrent = ViewBindings.findChildViewById(rootView, id);
      if (clReportCurrent == null) {
        break missingId;
      }
      IncludeUserCalendarIntelligenceReportCurrentBinding currentReportBinding = IncludeUserCalendarIntelligenceReportCurrentBinding.bind(clReportCurrent);

      // The only child kept without a nested binding. It is looked up after all six sections, so a
      // missing section is reported before a missing ll_user_calendar_root.
      id = R.id.ll_user_calendar_root;
      AttributeLinearLayout userCalendarRoot = ViewBindings.findChildViewById(rootView, id);
      if (userCalendarRoot == null) {
        break missingId;
      }

      // The cast requires the root element to be an AttributeFrameLayout; all seven children have
      // already been resolved by this point.
      return new ItemUserCalendarRootBinding((AttributeFrameLayout) rootView, maskBinding,
          intelligenceContainerBinding, intelligenceCreateBinding, lastReportBinding,
          noPracticeBinding, currentReportBinding, userCalendarRoot);
    }
    // For example, if cl_no_practice is absent, the mask, container, create and last-report
    // sections are bound first. The break then leaves id as R.id.cl_no_practice, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
