/*
 * Supplies a plain pull-to-refresh header for a SmartRefresh layout, built from an inflated layout
 * holding an image and a text label. Construction inflates the layout, looks up both views and
 * reads the label texts from a string array resource. When the layout reports PullDownToRefresh,
 * onStateChanged loads an animated drawable into the image and shows one randomly chosen text. The
 * other callbacks do nothing, and onFinish delays the spring-back.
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
import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import image.ImageLoader;

import java.util.Random;

/**
 * Refresh header; shows a random text while pulling down.
 */
public class YogaRefreshHeader extends LinearLayout implements RefreshHeader {
    public SimpleDraweeView headerImage;
    public TextView headerText;
    /**
     * Read once during construction; onStateChanged needs this to be non-null and non-empty before
     * it changes anything.
     */
    public String[] texts;

    public YogaRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public YogaRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YogaRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor runs this after super, so the views exist and the texts are loaded before
     * the refresh layout can call any callback.
     */
    public final void init(Context context) {
        initView(context);
        loadTexts();
    }

    /**
     * Each early return leaves headerImage and headerText null, and onStateChanged checks both
     * before using them.
     */
    public final void initView(@NonNull Context context) {
        if (context == null) return;
        LayoutInflater inflater = (LayoutInflater) PrivacyApiTransform.getSystemService("com.rendalor.cn.widget.refresh.YogaRefreshHeader.initView(android.content.Context)", context,
                Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        // Inflating with attachToRoot true makes this header the parent, so findViewById on this
        // reaches the inflated image and text.
        inflater.inflate(R.layout.view_smart_refresh_header, this, true);
        headerImage = findViewById(R.id.sdv_header_refresh);
        headerText = findViewById(R.id.tv_header_refresh);
    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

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

        // None and Refreshing are listed but leave the view unchanged, so the image and text set
        // on pull-down stay visible through the refresh.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                if (headerImage != null && headerText != null && texts != null && texts.length > 0) {
                    // The image load and the text choice both run again on every entry into
                    // PullDownToRefresh. A new Random is built each time, and consecutive pulls
                    // can pick the same line.
                    ImageLoader.loadResource(headerImage, R.drawable.gif_swipe_refresh);
                    headerText.setText(texts[new Random().nextInt(texts.length)]);
                }
                break;
            case Refreshing:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 500;//延迟500毫秒之后再弹回
    }

    public final void loadTexts() {
        texts = getResources().getStringArray(R.array.array_swipe_header_refresh_text);
    }
}
