/*
 * Binds the item_collect_session layout, a LinearLayout row that wraps an included practice
 * session layout next to a selection icon. bind locates the cl_session include, wraps it in a
 * nested ItemMyPracticeSessionBinding, then finds iv_select. inflate reaches the same path with a
 * newly inflated tree.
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

public final class ItemCollectSessionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemMyPracticeSessionBinding sessionBinding;

  @NonNull
  public final ImageView selectIcon;

  public ItemCollectSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMyPracticeSessionBinding sessionBinding, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.sessionBinding = sessionBinding;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for its layout params but left detached. addView
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cl_session is missing, the nested bind is never called and the exception names
      // cl_session. iv_select is looked up only after the nested binding exists.
      id = R.id.cl_session;
      View clSession = ViewBindings.findChildViewById(rootView, id);
      if (clSession == null) {
        break missingId;
      }
      ItemMyPracticeSessionBinding sessionBinding = ItemMyPracticeSessionBinding.bind(clSession);

      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ItemCollectSessionBinding((LinearLayout) rootView, sessionBinding, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
