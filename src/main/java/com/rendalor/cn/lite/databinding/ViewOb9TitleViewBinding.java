/*
 * Wraps an already inflated view and looks up its title and subtitle TextViews by ID. Only bind is
 * offered, so the caller supplies the root. bind returns a binding holding the root and both
 * children, or throws when either child is absent.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

/**
 * Onboarding Title View
 */
public final class ViewOb9TitleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Sub Title TextView
   */
  @NonNull
  public final TextView subTitle;

  /**
   * Title
   */
  @NonNull
  public final TextView title;

  public ViewOb9TitleViewBinding(@NonNull View rootView, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOb9TitleViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return. id still holds the ID tried
    // last, so the exception names the first missing child.
    missingId: {
      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOb9TitleViewBinding((View) rootView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
