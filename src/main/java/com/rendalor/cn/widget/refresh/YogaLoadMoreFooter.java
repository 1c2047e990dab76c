/*
 * Provides the load-more footer for a SmartRefresh layout: a loading indicator next to a text
 * label. Construction inflates the footer layout and keeps references to both views. The refresh
 * layout reports progress through onStateChanged, which shows the indicator and the loading text
 * on PullToUpLoad, and through onFinish, which hides the indicator and shows a success or failure
 * text. setLoadmoreFinished toggles the noMore flag; while it is set, both of those callbacks
 * return early, so the no-more text stays on screen.
 */
package com.rendalor.cn.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.avLoading.AVLoadingIndicatorView;
import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 上拉加载更多
 */
public class YogaLoadMoreFooter extends LinearLayout implements RefreshFooter {
    public TextView footerText;
    public AVLoadingIndicatorView loadingView;
    /**
     * Set by setLoadmoreFinished(true); it starts false, so the first pull shows the loading
     * state.
     */
    public boolean noMore = false;
    /**
     * These labels are static and non-final, so assigning one changes the text that every footer
     * instance shows on its next update, including instances already created.
     */
    public static String loadingText = "正在加载中";
    public static String noMoreText = "没有更多内容了";
    /**
     * Empty by default, so a finished or failed load clears the label instead of showing a
     * message.
     */
    public static String finishText = "";
    public static String failText = "";

    public YogaLoadMoreFooter(Context context) {
        super(context);
        init(context);
    }

    public YogaLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YogaLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        initView(context);
        initData();
    }

    public final void initData() {
    }

    public final void initView(@NonNull Context context) {
        if (context == null) return;
        LayoutInflater inflater = (LayoutInflater) PrivacyApiTransform.getSystemService("com.rendalor.cn.widget.refresh.YogaLoadMoreFooter.initView(android.content.Context)",context, Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        // Attached to this footer, so the findViewById calls below reach the inflated indicator
        // and label.
        inflater.inflate(R.layout.view_smart_loadmore_footer, this, true);
        loadingView = findViewById(R.id.av_footer_loadmore);
        footerText = findViewById(R.id.tv_footer_loadmore);
    }

    @Override
    public void onPullingUp(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onPullReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public boolean setLoadmoreFinished(boolean noMoreData) {
        // Without both views nothing can be updated, but true is still returned.
        if (loadingView == null || footerText == null) return true;
        // A call with the flag already in effect does nothing, so repeated calls never reset the
        // label or touch the indicator.
        if (noMore != noMoreData) {
            noMore = noMoreData;
            if (noMore) {
                footerText.setText(noMoreText);
            } else {
                footerText.setText(loadingText);
            }
            // The indicator is hidden in both directions. After switching back to false, the label
            // reads the loading text at once, but the indicator reappears only on the next
            // PullToUpLoad.
            if (loadingView.getVisibility() == VISIBLE) {
                loadingView.setVisibility(GONE);
                loadingView.hide();
            }
        }
        return true;
    }

    @NonNull
    @Override
    @SuppressWarnings("all")
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Once noMore is set, state changes no longer touch the label, so the no-more text stays
        // until setLoadmoreFinished(false) is called.
        if (noMore || loadingView == null || footerText == null) return;
        switch (newState) {
            case None:
                break;
            case PullToUpLoad:
                loadingView.setVisibility(VISIBLE);
                loadingView.show();
                footerText.setText(loadingText);
                break;
            case Loading:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Zero means no extra delay before the footer is released; zero is returned on every path,
        // including this early return.
        if (noMore || loadingView == null || footerText == null) return 0;

        if (loadingView.getVisibility() == VISIBLE) {
            loadingView.setVisibility(GONE);
            loadingView.hide();
        }
        // Either branch replaces the loading text, so once the request ends the label no longer
        // says it is loading.
        if (success) {
            footerText.setText(finishText);
        } else {
            footerText.setText(failText);
        }
        return 0;
    }
}
