/*
 * Binds the activity_perfect_target_ob5_creating_schedule layout, whose ConstraintLayout root
 * holds one required FrameLayout with ID fragment_container. The inflate overloads build the
 * layout and defer to bind, which returns a binding holding both views or throws a
 * NullPointerException naming the missing ID.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ActivityPerfectTargetOb5CreatingScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityPerfectTargetOb5CreatingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectTargetOb5CreatingScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectTargetOb5CreatingScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, and it is attached by hand;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_perfect_target_ob5_creating_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectTargetOb5CreatingScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned inside the call, so id already names fragment_container if the break is
      // taken; the return below also requires the root to be a ConstraintLayout, or its cast
      // fails.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id = R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityPerfectTargetOb5CreatingScheduleBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    // Reached only when fragment_container was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
