/*
 * Switches a page between its content, a loading indicator and an empty or network-error panel,
 * all found by fixed ids. Either constructor binds the views once, from an activity or from a root
 * view; only the activity form also binds the toolbar and its back action. Every show and hide
 * method first checks that the views it touches were found and does nothing otherwise, so a helper
 * built with a null host or contentId 0 is inert. When all views exist, the error panels call
 * hideLoading first and showLoading calls hideEmptyNetwork first, so only one panel stays visible.
 */
package app.loading;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.avLoading.AVLoadingIndicatorView;
import com.rendalor.h2.widget.Toolbar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback.HttpObserver;
import app.ctx.AppGlobals;
import app.misc.NetworkStatus;
import click.ClickBinder;

/**
 * 页面加载帮助类
 */
public class PageLoadingHelper {
    /**
     * Null when built from a view; onToolbarNavigationClick uses it, which works because only
     * initActivityViews attaches that listener.
     */
    public Activity activity;
    public int contentId;
    public FrameLayout rootLoadingLayout;
    public FrameLayout loadingLayout;
    public Toolbar toolbar;
    public AVLoadingIndicatorView loadingView;
    public LinearLayout emptyNetworkLayout;
    public ImageView emptyNetworkImage;
    public TextView emptyNetworkText;
    public TextView emptyNetworkDescText;
    public TextView emptyNetworkExtraText;

    /**
     * Made visible once during binding; no other method here changes its visibility.
     */
    public View contentView;
    /**
     * Null when built from an activity.
     */
    public View view;

    public PageLoadingHelper(Activity activity, int contentId) {
        this.activity = activity;
        this.contentId = contentId;
        initActivityViews();
    }

    public PageLoadingHelper(View view, int contentId) {
        this.view = view;
        this.contentId = contentId;
        initViewViews();
    }

    public final void initActivityViews() {
        // Nothing is bound for a null activity or contentId 0; otherwise contentId must exist in
        // the activity's layout, since contentView is used without a null check.
        if (activity != null && contentId != 0) {
            contentView = activity.findViewById(contentId);
            rootLoadingLayout = activity.findViewById(R.id.fl_root_loading_view);
            loadingLayout = activity.findViewById(R.id.fl_loading);
            toolbar = activity.findViewById(R.id.toolbar_loading);
            loadingView = activity.findViewById(R.id.av_loading);
            emptyNetworkLayout = activity.findViewById(R.id.ll_empty_network);
            emptyNetworkImage = activity.findViewById(R.id.iv_empty_network);
            emptyNetworkText = activity.findViewById(R.id.tv_empty_network);
            emptyNetworkDescText = activity.findViewById(R.id.tv_empty_network_desc);
            emptyNetworkExtraText = activity.findViewById(R.id.tv_empty_network_extra);
            //默认显示contentView
            contentView.setVisibility(View.VISIBLE);
            //添加返回按键
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
            }
        }
    }

    public final void initViewViews() {
        // Same lookups as initActivityViews but under the given view and without the toolbar, so
        // toolbar stays null and no back action is attached.
        if (view != null && contentId != 0) {
            contentView = view.findViewById(contentId);
            rootLoadingLayout = view.findViewById(R.id.fl_root_loading_view);
            loadingLayout = view.findViewById(R.id.fl_loading);
            loadingView = view.findViewById(R.id.av_loading);
            emptyNetworkLayout = view.findViewById(R.id.ll_empty_network);
            emptyNetworkImage = view.findViewById(R.id.iv_empty_network);
            emptyNetworkText = view.findViewById(R.id.tv_empty_network);
            emptyNetworkDescText = view.findViewById(R.id.tv_empty_network_desc);
            emptyNetworkExtraText = view.findViewById(R.id.tv_empty_network_extra);
            //默认显示contentView
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        // emptyNetworkLayout is required because hideEmptyNetwork runs first; that call sets
        // rootLoadingLayout GONE, which the next line turns back to VISIBLE.
        if (rootLoadingLayout != null && loadingLayout != null && loadingView != null && emptyNetworkLayout != null) {
            hideEmptyNetwork();
            rootLoadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }
    }

    public void hideLoading() {
        if (rootLoadingLayout != null && loadingLayout != null && loadingView != null) {
            // The root layout is hidden too, so the error methods that call this show it again
            // afterwards.
            rootLoadingLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadingView.hide();
        }
    }

    public void hideEmptyNetwork() {
        if (rootLoadingLayout != null && emptyNetworkLayout != null) {
            rootLoadingLayout.setVisibility(View.GONE);
            emptyNetworkLayout.setVisibility(View.GONE);
        }
    }

    public void showNetworkErrorDefault() {
        // An empty tip and image 0 select the default text from HttpObserver.networkErrorTips()
        // and the img_no_net drawable.
        showNetworkError("", 0);
    }

    public void showNetworkErrorWithTips(String errorTips) {
        showNetworkError(errorTips, 0);
    }

    public void showNetworkError(String errorTips, int imageId) {
        if (rootLoadingLayout != null && emptyNetworkLayout != null
                && emptyNetworkImage != null && emptyNetworkText != null
                && emptyNetworkDescText != null && emptyNetworkExtraText != null) {
            hideLoading();
            rootLoadingLayout.setVisibility(View.VISIBLE);
            emptyNetworkLayout.setVisibility(View.VISIBLE);
            emptyNetworkImage.setVisibility(View.VISIBLE);


            // 0 means no image was given; any other value is used as a drawable resource id.
            if (imageId != 0) {
                emptyNetworkImage.setImageResource(imageId);
            } else {
                emptyNetworkImage.setImageResource(R.drawable.img_no_net);
            }
            emptyNetworkText.setVisibility(View.VISIBLE);
            emptyNetworkText.setTextColor(AppGlobals
                    .getYoga()
                    .getResources()
                    .getColor(R.color.cn_textview_remind_color));
            // TextUtils.isEmpty treats null like an empty string, so both fall back to the default
            // tip.
            if (!TextUtils.isEmpty(errorTips)) {
                emptyNetworkText.setText(errorTips);
            } else {
                emptyNetworkText.setText(HttpObserver.networkErrorTips());
            }
            emptyNetworkDescText.setVisibility(View.GONE);
            emptyNetworkExtraText.setVisibility(View.VISIBLE);
            emptyNetworkExtraText.setText(R.string.click_refresh);
            ClickBinder.bindClick(view -> {
                if (isNetworkConnected()) {

                }
            }, emptyNetworkExtraText);
        }
    }

    /**
     * 是否联网
     */
    public boolean isNetworkConnected() {
        return NetworkStatus.getInstance().isNetworkConnected();
    }

    public void showEmptyNetworkDesc(int imageId, String descText) {
        // For example, showEmptyNetworkDesc(id, "No data") shows the image and the description
        // only: the empty error and extra texts hide and clear their views, and no retry click is
        // bound.
        showEmptyNetwork(imageId, "", descText, "", null);
    }

    public void showEmptyNetwork(
            int imageId,
            String errorText,
            String descText,
            String extraText,
            RetryListener retryListener) {

        if (rootLoadingLayout != null && emptyNetworkLayout != null
                && emptyNetworkImage != null && emptyNetworkText != null
                && emptyNetworkDescText != null && emptyNetworkExtraText != null) {
            hideLoading();
            rootLoadingLayout.setVisibility(View.VISIBLE);
            emptyNetworkLayout.setVisibility(View.VISIBLE);
            emptyNetworkImage.setVisibility(View.VISIBLE);
            // This listener only records the click through onEmptyNetworkClick.
            rootLoadingLayout.setOnClickListener(v -> onEmptyNetworkClick(v));


            if (imageId != 0) {
                emptyNetworkImage.setImageResource(imageId);
            } else {
                emptyNetworkImage.setImageResource(R.drawable.img_no_net);
            }
            // Each text is shown only when non-empty; a null or empty value hides its view and
            // clears old text, so nothing from an earlier call shows through.
            if (!TextUtils.isEmpty(errorText)) {
                emptyNetworkText.setVisibility(View.VISIBLE);
                emptyNetworkText.setText(errorText);
                // Uses the normal color, unlike the remind color set by showNetworkError; the same
                // view serves both, so the color is set on each call.
                emptyNetworkText.setTextColor(AppGlobals
                        .getYoga()
                        .getResources()
                        .getColor(R.color.cn_textview_normal_color));
            } else {
                emptyNetworkText.setVisibility(View.GONE);
                emptyNetworkText.setText("");
            }
            if (!TextUtils.isEmpty(descText)) {
                emptyNetworkDescText.setVisibility(View.VISIBLE);
                emptyNetworkDescText.setText(descText);
            } else {
                emptyNetworkDescText.setVisibility(View.GONE);
                emptyNetworkDescText.setText("");
            }
            if (!TextUtils.isEmpty(extraText)) {
                emptyNetworkExtraText.setVisibility(View.VISIBLE);
                emptyNetworkExtraText.setText(extraText);
                ClickBinder.bindClick(new ClickBinder.ClickListener<View>() {
                    @Override
                    public void accept(View o) {
                        // retryListener may be null, as showEmptyNetworkDesc passes, and the click
                        // then does nothing.
                        if (retryListener != null) {
                            retryListener.onRetry();
                        }
                    }
                }, emptyNetworkExtraText);
            } else {
                emptyNetworkExtraText.setVisibility(View.GONE);
                emptyNetworkExtraText.setText("");
            }
        }
    }

    @SensorsDataInstrumented
    private void onToolbarNavigationClick(View view) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public static void onEmptyNetworkClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Passed to showEmptyNetwork; onRetry runs on each click of the extra text, and only when that
     * call had non-empty extra text.
     */
    public interface RetryListener {
        void onRetry();
    }
}
