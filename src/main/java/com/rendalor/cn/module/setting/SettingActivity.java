/*
 * Settings screen that sets its title and sends taps on the two rows to the account binding screen
 * or the privacy settings screen.
 */
package com.rendalor.cn.module.setting;

import android.view.View;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ActUserSettingBinding;
import com.rendalor.cn.module.account.AccountBindActivity;
import com.rendalor.h2.ui.setting.PrivateSettingActivity;

import click.ClickBinder;

/**
 * Settings screen of the me tab: opens account and binding, and privacy settings.
 */
public class SettingActivity extends TitleBarActivity implements ClickBinder.ClickListener<View> {
    public ActUserSettingBinding binding;

    @Override
    public int getContentLayoutId() {
        return R.layout.act_user_setting;
    }

    @Override
    public void initContentView() {
        // The binding is made from the first child of baseContentLayout, so it expects the
        // inflated content layout to sit there as that child.
        binding = ActUserSettingBinding.bind(baseContentLayout.getChildAt(0));
    }

    @Override
    public void onPostInitView() {
        setMiddleTitle(R.string.user_setting);
        // Relies on binding having been set in initContentView; both rows report back to accept.
        ClickBinder.bind(this, binding.tvAccountBind, binding.tvPrivacySetting);
    }

    @Override
    public void accept(View view) {
        // Taps on any view other than these two ids are ignored.
        if (view.getId() == R.id.tv_account_bind) {
            startActivity(AccountBindActivity.createIntent(this));
        } else if (view.getId() == R.id.tv_privacy_setting) {
            startActivity(PrivateSettingActivity.createIntent(this));
        }
    }
}
