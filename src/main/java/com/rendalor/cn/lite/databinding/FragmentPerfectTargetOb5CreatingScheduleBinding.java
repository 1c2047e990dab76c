/*
 * Holds typed references to the views of the fragment_perfect_target_ob5_creating_schedule layout
 * under a ConstraintLayout root. The one-argument inflate delegates to the three-argument form
 * with no parent and no attach. That form inflates the layout detached, optionally adds the root
 * to parent, and calls bind. bind resolves seven children in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

/**
 * Wraps fragment_perfect_target_ob5_creating_schedule: the progress bar and its percentage, the
 * title and the four sections that slide in.
 */
public final class FragmentPerfectTargetOb5CreatingScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  public FragmentPerfectTargetOb5CreatingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfectTargetOb5CreatingScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfectTargetOb5CreatingScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout's root; the attach,
    // when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_perfect_target_ob5_creating_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfectTargetOb5CreatingScheduleBinding bind(@NonNull View rootView) {
    // id records each lookup's ID, assigned inline in the calls below, so a break leaves it naming
    // the missing view.
    int id;
    missingId: {
      // Lookups run ll_1 to ll_4, then progress_bar, tv_progress and tv_title; only the first
      // missing one is reported.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id = R.id.ll_1);
      if (ll1 == null) {
        break missingId;
      }
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id = R.id.ll_2);
      if (ll2 == null) {
        break missingId;
      }
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id = R.id.ll_3);
      if (ll3 == null) {
        break missingId;
      }
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id = R.id.ll_4);
      if (ll4 == null) {
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }
      TextView progressText = ViewBindings.findChildViewById(rootView, id = R.id.tv_progress);
      if (progressText == null) {
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after every child has been found.
      return new FragmentPerfectTargetOb5CreatingScheduleBinding((ConstraintLayout) rootView, ll1,
          ll2, ll3, ll4, progressBar, progressText, titleText);
    }
    // getResourceName gives the full resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
