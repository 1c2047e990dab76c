/*
 * A toolbar with its content insets set to zero, a fixed popup theme and title appearance, and its
 * own centred subtitle text view in place of the built-in subtitle. The subtitle view is created
 * on the first non-empty subtitle and kept in a field, and getSubtitle returns that field. A
 * colour set beforehand is applied when the view is created. Every navigation listener is wrapped
 * so clicks can be switched off and are forwarded at most once per second. Each click, whether
 * forwarded or not, is reported to the SensorsData auto-track helper.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rendalor.cn.lite.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    /**
     * The wall-clock time in milliseconds of the last click passed to the listener; it starts at
     * 0, so the first click always passes.
     */
    public long lastClickTime;
    public AppCompatTextView subtitleView;
    public CharSequence subtitle;
    public int subtitleColor;
    /**
     * When false, navigation clicks are still reported for tracking but never reach the listener.
     */
    public boolean navigationClickEnabled = true;

    public Toolbar(@NonNull Context context) {
        this(context, null);
    }

    public Toolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero insets on both the absolute and relative sides keep content flush with the edges,
        // including next to a navigation icon.
        setContentInsetsAbsolute(0, 0);
        setContentInsetsRelative(0, 0);
        setPopupTheme(R.style.Toolbar_PopupOverlay);
        //如果有设置左侧图标才生效
        setContentInsetStartWithNavigation(0);
        setTitleTextAppearance(context, R.style.Toolbar_TitleTextAppearance);
    }



    @Override
    public CharSequence getSubtitle(){
        return subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource ids are resolved to text and go through the same subtitle path.
        setSubtitle(getContext().getText(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Empty text never creates the view, but an existing view still has its text replaced
        // below, which clears it.
        if (!TextUtils.isEmpty(subtitle)) {
            if (subtitleView == null) {
                final Context context = getContext();
                subtitleView = new AppCompatTextView(context);
                subtitleView.setSingleLine();
                subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                subtitleView.setTextAppearance(context, R.style.Toolbar_TitleTextAppearance);
                // A stored colour of 0 counts as unset here, so the text appearance colour is
                // kept.
                if (subtitleColor != 0) {
                    subtitleView.setTextColor(subtitleColor);
                }
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The view is added as a toolbar child with centre gravity, not in the built-in
                // subtitle position.
                lp.gravity = Gravity.CENTER;
                addView(subtitleView, lp);
            }
        }
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitleTextColor(int color) {
        subtitleColor = color;
        if (subtitleView != null) {
            subtitleView.setTextColor(color);
        }
    }

    public void setEnabledNavigationOnClick(boolean enabled){
        navigationClickEnabled = enabled;
    }

    @SensorsDataInstrumented
    private void dispatchNavigationClick(View.OnClickListener listener, View v) {
        // Disabled clicks and clicks without a listener are reported and then dropped.
        if (!navigationClickEnabled) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        long clickTime = Calendar.getInstance().getTimeInMillis();
        // Throttle: with a last click at 10000, a click at 10800 (800 apart) is dropped, but one
        // at 11200 passes and becomes the new reference.
        if (clickTime - lastClickTime > 1000) {
            lastClickTime = clickTime;
            listener.onClick(v);
        }
        // Reported for every enabled click, including ones dropped by the throttle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // The caller's listener is captured in a wrapper, so the enable flag and throttle apply to
        // it; a null listener still installs a wrapper that only reports.
        super.setNavigationOnClickListener(v -> dispatchNavigationClick(listener, v));
    }
}
