/*
 * Binds the act_user_setting layout, a ScrollView root holding two required text rows. inflate
 * creates the view and delegates to bind, which finds both rows by ID or throws.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

/**
 * Binding for act_user_setting: the settings rows, account and binding, then privacy.
 */
public final class ActUserSettingBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvAccountBind;

  @NonNull
  public final TextView tvPrivacySetting;

  public ActUserSettingBinding(@NonNull ScrollView rootView, @NonNull TextView tvAccountBind,
      @NonNull TextView tvPrivacySetting) {
    this.rootView = rootView;
    this.tvAccountBind = tvAccountBind;
    this.tvPrivacySetting = tvPrivacySetting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists. The layout is inflated detached and added to parent
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_account_bind is looked up before tv_privacy_setting. If both are missing, the error names
   * tv_account_bind, because the first miss ends the search.
   */
  @NonNull
  public static ActUserSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_account_bind;
      TextView tvAccountBind = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBind == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ActUserSettingBinding((ScrollView) rootView, tvAccountBind, tvPrivacySetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
