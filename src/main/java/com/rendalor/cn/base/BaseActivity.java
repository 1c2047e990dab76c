package com.rendalor.cn.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalor.h2.basic.BasicActivity;

/**
 * Base of the title-bar screens: onInitData runs once the content is built (after onCreate).
 */
public class BaseActivity extends BasicActivity {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onInitData();
    }

    public void onInitData() {
    }

    public void showLoadingDialog(boolean show) {
        super.setLoading(show);
    }

    public void hideSoftInput(View view) {
        hideSoftKeyboard(view);
    }
}
