/*
 * Binds the item_collect_plan layout, a LinearLayout row that wraps an included practice plan
 * layout and a selection icon. bind finds the included cl_plan view, turns it into a nested
 * ItemMyPracticePlanBinding, then finds iv_select. inflate feeds a freshly inflated tree into the
 * same path.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ItemCollectPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemMyPracticePlanBinding planBinding;

  @NonNull
  public final ImageView selectIcon;

  public ItemCollectPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMyPracticePlanBinding planBinding, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.planBinding = planBinding;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_plan;
      // The include is fetched as a plain View because only its root is needed here. The nested
      // binding is built from it by ItemMyPracticePlanBinding.bind right after the null check.
      View clPlan = ViewBindings.findChildViewById(rootView, id);
      if (clPlan == null) {
        break missingId;
      }
      ItemMyPracticePlanBinding planBinding = ItemMyPracticePlanBinding.bind(clPlan);

      // The nested bind runs before this lookup, so a missing iv_select is reported only after the
      // plan include has been bound.
      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ItemCollectPlanBinding((LinearLayout) rootView, planBinding, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
