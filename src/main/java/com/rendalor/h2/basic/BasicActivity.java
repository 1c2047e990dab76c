package com.rendalor.h2.basic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.rendalor.cn.lite.R;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BaseView;
import app.base.LifecycleEvents;
import app.loading.LoadingDialog;
import statusbar.StatusBarUtil;
import ui.toast.ToastUtils;

/**
 * Base of the app's activities: context fields, lifecycle binding for requests, a loading dialog,
 * soft keyboard helpers, window setup, the volume-up hook and "press back again to exit".
 */
public class BasicActivity extends AppCompatActivity implements BaseView {
    public Context context;
    public Context mContext;
    public AppCompatActivity mActivity;
    public LoadingDialog loadingDialog;
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = mContext = mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleEvents;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Full screen (status bar hidden) when true, else a transparent status bar over the content.
     */
    public void setupWindow(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Lays the content under a transparent status bar and moves the given view down by its height.
     */
    public void translucentStatusOffsetView(View view) {
        setupWindow(false);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarUtil.getStatusBarHeight(this),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public LoadingDialog showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    public void showSoftKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called when the volume-up key goes down; the key keeps its normal effect.
     */
    public void onVolumeUp() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            onVolumeUp();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when back must be pressed twice within two seconds to leave this screen.
     */
    public boolean shouldConfirmExit() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (shouldConfirmExit() && SystemClock.elapsedRealtime() - lastBackTime > 2000) {
            lastBackTime = SystemClock.elapsedRealtime();
            ToastUtils.showToastRes(R.string.exit_text);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
