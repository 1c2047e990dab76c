/*
 * Shows a horizontal ruler that starts at the current user's height and copies each scroll
 * position into a text label. onCreate looks up the views, then attaches the scroll and submit
 * listeners, and then loads the starting value. Submitting finishes the activity with the last
 * height as an int extra under "data".
 */
package com.rendalor.cn.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.ScaleView.HorizontalScaleScrollView;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.ui.widget.AttributeTextView;

import java.util.Locale;

import app.util.UserManager;

import click.ClickBinder;

public class HeightSettingActivity extends BasicActivity {
    public Toolbar toolbar;
    /**
     * Starting value when there is no current user; otherwise initData replaces it with the stored
     * height or a gender default.
     */
    public int height = 160;
    public TextView heightText;
    public HorizontalScaleScrollView ruler;
    public AttributeTextView submitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_height_setting);
        initViews();
        initListener();
        initData();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HeightSettingActivity.class);
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        heightText = findViewById(R.id.tv_height);
        ruler = findViewById(R.id.ruler);
        submitView = findViewById(R.id.tv_submit);
    }

    public final void initData() {
        toolbar.setSubtitle(R.string.stature);
        if (UserManager.getCurrentUser() != null) {
            height = UserManager.getCurrentUser().height;
            // A stored height of 0 means unset: gender 1 starts at 170, any other gender value at
            // 160.
            if (height == 0) {
                height = UserManager.getCurrentUser().gender == 1 ? 170 : 160;
            }
        }
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The ruler gets the display width in pixels before its current scale is set.
        ruler.setScreenWidth(dm.widthPixels);
        ruler.setCurScale(height);
        heightText.setText(String.format(Locale.CHINA, "%d", height));
    }

    private void onSubmitClick(View v) throws Exception {
        returnHeight(height);
    }

    /**
     * PersonalEditInfoActivity reads this extra under the same "data" key.
     */
    public void returnHeight(int height) {
        Intent intent = new Intent();
        intent.putExtra("data", height);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initListener() {
        ruler.setOnScrollListener(this::updateHeight);
        ClickBinder.bind(this::onSubmitClick, submitView);
    }

    /**
     * Runs on each ruler scroll, so the field always holds the value on screen and submit returns
     * exactly that.
     */
    private void updateHeight(int height) {
        this.height = height;
        heightText.setText(String.format(Locale.CHINA, "%d", height));
    }
}
