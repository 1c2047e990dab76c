package com.rendalor.cn.lite.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSessionCategoryBinding implements ViewBinding {

    /**
     * The whole item is this TextView, so assign it before getRoot is called.
     */
    @NonNull
    public TextView rootText;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

}
