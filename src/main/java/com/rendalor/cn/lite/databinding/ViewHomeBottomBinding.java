/*
 * Binds a ConstraintLayout root holding a HomeBottomStageRecommendView and a
 * HomeBottomStageRemindView to final fields. bind looks up srv and then vrv_stage inside the given
 * root and throws for the first one absent. Otherwise it wraps both with the cast root.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.HomeBottomStageRecommendView;
import com.rendalor.h2.widget.HomeBottomStageRemindView;

/**
 * 首页底部 - 阶段推荐 view、阶段提醒 view.
 */
public final class ViewHomeBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeBottomStageRecommendView srv;

  @NonNull
  public final HomeBottomStageRemindView vrvStage;

  public ViewHomeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBottomStageRecommendView srv,
      @NonNull HomeBottomStageRemindView vrvStage) {
    this.rootView = rootView;
    this.srv = srv;
    this.vrvStage = vrvStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.srv;
      HomeBottomStageRecommendView srv = ViewBindings.findChildViewById(rootView, id);
      // A missing srv ends the block before vrv_stage is searched, so the message can name only
      // one id per failure.
      if (srv == null) {
        break missingId;
      }

      id = R.id.vrv_stage;
      HomeBottomStageRemindView vrvStage = ViewBindings.findChildViewById(rootView, id);
      if (vrvStage == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ViewHomeBottomBinding((ConstraintLayout) rootView, srv, vrvStage);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
