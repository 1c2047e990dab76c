/*
 * Base activity that wraps each subclass screen in a shared title-bar layout. onCreate sets that
 * layout, looks its views up into the public fields, positions the content container and applies
 * status-bar styling. It then inflates the optional floating, right-side, single-custom and
 * content layouts that subclasses supply through the layout-id getters, and only after that calls
 * the subclass hooks. Subclasses configure behaviour by overriding the getters and boolean
 * switches, which are read during onCreate. The public setters and show/hide methods act on the
 * looked-up fields, so they only work once initViews has run. Back-icon clicks go to
 * onBackPressed, and clicks on the floating layout hide it.
 */
package com.rendalor.cn.components.titlebar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;

import com.rendalor.cn.base.BaseActivity;
import com.rendalor.cn.lite.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import statusbar.ImmersiveBarUtils;

import click.ClickBinder;

@Deprecated
public abstract class TitleBarActivity extends BaseActivity {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LAYOUT_TYPE {

    }

    public RelativeLayout rootLayout;
    public FrameLayout baseContentLayout;
    public FrameLayout titleBarLayout;

    public ImageView backIcon;
    public TextView leftTitle;
    public TextView middleTitle;
    public FrameLayout rightCustomLayout;

    public FrameLayout singleCustomLayout;
    public FrameLayout floatingLayout;

    /**
     * Every view field stays null until this runs, so onCreate must call it after setContentView
     * and before initParams, which reads the layout params of baseContentLayout.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.rl_root_layout);
        baseContentLayout = findViewById(R.id.fl_base_content);
        titleBarLayout = findViewById(R.id.fl_title_bar);

        backIcon = findViewById(R.id.iv_back);
        leftTitle = findViewById(R.id.tv_left_title);
        middleTitle = findViewById(R.id.tv_middle_title);
        rightCustomLayout = findViewById(R.id.fl_right_custom);

        singleCustomLayout = findViewById(R.id.fl_single_custom);
        floatingLayout = findViewById(R.id.fl_floating);
    }

    /**
     * 设置根布局背景色
     */
    public void setRootBackgroundColor(@ColorRes int rootResId) {
        // The argument is a color resource id, not a color value; ImmersiveBarUtils.getColor turns
        // it into the color actually applied.
        rootLayout.setBackgroundColor(ImmersiveBarUtils.getColor(this, rootResId));
    }

    /**
     * 设置标题栏背景色
     */
    public void setTitleBarBackgroundColor(@ColorRes int titleResId) {
        titleBarLayout.setBackgroundColor(ImmersiveBarUtils.getColor(this, titleResId));
    }

    /**
     * 设置左标题色
     */
    public void setLeftTitleColor(@ColorRes int leftTitleColorResId) {
        // The resource id is boxed and passed to resolveColor rather than getColor, so the value
        // given here is interpreted by that helper.
        leftTitle.setTextColor(ImmersiveBarUtils.resolveColor(this, Integer.valueOf(leftTitleColorResId)));
    }

    /**
     * 设置标题栏中间标题
     */
    public void setMiddleTitle(Object object) {
        // Takes an Object so that any form resolveText accepts can be passed, with the conversion
        // to text left to that helper.
        middleTitle.setText(ImmersiveBarUtils.resolveText(this, object));
    }

    /**
     * 设置标题栏中间标题颜色
     */
    public void setMiddleTitleColor(@ColorRes int middleTitleColorResId) {
        middleTitle.setTextColor(ImmersiveBarUtils.resolveColor(this, Integer.valueOf(middleTitleColorResId)));
    }

    public void showTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
    }

    public void hideTitleBar() {
        titleBarLayout.setVisibility(View.GONE);
    }

    public void hideBackIcon() {
        backIcon.setVisibility(View.GONE);
    }

    public void hideLeftTitle() {
        leftTitle.setVisibility(View.GONE);
    }

    public void hideMiddleTitle() {
        middleTitle.setVisibility(View.GONE);
    }

    public void hideRightCustomLayout() {
        rightCustomLayout.setVisibility(View.GONE);
    }

    public void hideFloatingLayout() {
        floatingLayout.setVisibility(View.GONE);
    }

    /**
     * Despite their names, onCreate calls both hooks one after the other, and only after
     * initContentView and every inflation step have finished.
     */
    public void onPreInitView() {
    }

    public void onPostInitView() {
    }

    /**
     * Called after all optional layouts and the content layout are inflated, so an implementation
     * can look up views inside them.
     */
    public abstract void initContentView();

    /**
     * 只能为int 表示颜色id
     * {@link R.color}
     */
    @ColorRes
    public int getStatusBarColor() {
        return R.color.cn_black_base_color;
    }

    /**
     * 是否启用状态栏透明,默认不启动
     */
    public boolean isStatusBarAlphaEnabled() {
        return false;
    }

    /**
     * 使用单独自定义布局时是否隐藏默认标题控件,默认隐藏
     */
    public boolean isTitleBarEnabled() {
        // The returned value is passed to inflateSingleCustomLayout as its reset flag. With the
        // default true, a screen that supplies a single custom layout loses the back icon, both
        // titles and the right-side layout.
        return true;
    }

    /**
     * 是否覆盖标题栏,默认不覆盖
     */
    public boolean isTitleBarOverlay() {
        return false;
    }

    /**
     * 除了标题栏布局,其余布局的LayoutId
     */
    public abstract int getContentLayoutId();

    /**
     * Any non-positive id, including this default 0, makes the matching inflate method skip
     * inflation.
     */
    public int getSingleCustomLayoutId() {
        return 0;
    }

    public int getRightCustomLayoutId() {
        return 0;
    }

    public int getFloatingLayoutId() {
        return 0;
    }

    /**
     * 状态栏透明度 取值 0x00~0xff
     * 例如:0.3透明度就是77
     */
    @IntRange(from = 0, to = 0xFF)
    public int getStatusBarAlpha() {
        // Alpha on a 0 to 255 scale: the default 77 is 77 / 255 ≈ 0.30, matching the 0.3 example
        // in the doc comment.
        return 77;
    }

    /**
     * 是否将模式设置为黑色字体（图标）
     * 否则为 false 白色字体（图标）
     * <p>
     * 默认为false
     */
    public boolean isStatusBarDarkMode() {
        return false;
    }

    /**
     * 是否应用状态栏颜色;默认不应用
     * {@link TitleBarActivity#getStatusBarColor()}
     */
    public boolean isStatusBarColorEnabled() {
        return false;
    }

    /**
     * Read by initParams: 1 puts the content below the title bar, 2 aligns it to the parent top so
     * it overlaps the bar, and any other value adds no positioning rule.
     */
    public int getTitleBarType() {
        return 1;
    }

    public final void inflateBaseContent() {
        if (getContentLayoutId() <= 0) return;
        LayoutInflater.from(this).inflate(getContentLayoutId(), baseContentLayout, true);
    }

    public void inflateSingleCustomLayout(boolean reset) {
        if (getSingleCustomLayoutId() <= 0) return;
        // Hides the default title-bar widgets so the single custom layout is the only visible
        // title content. The hiding happens only when a custom layout id exists, because the early
        // return comes first.
        if (reset) {
            hideBackIcon();
            hideLeftTitle();
            hideMiddleTitle();
            hideRightCustomLayout();
        }
        LayoutInflater.from(this).inflate(getSingleCustomLayoutId(), singleCustomLayout, true);
    }

    public void inflateRightCustomLayout() {
        if (getRightCustomLayoutId() <= 0) return;
        LayoutInflater.from(this).inflate(getRightCustomLayoutId(), rightCustomLayout, true);
    }

    public void inflateFloatingLayout() {
        // Without a floating layout the container is hidden so it takes no space. Otherwise it
        // keeps the visibility it has in the base layout.
        if (getFloatingLayoutId() <= 0) {
            hideFloatingLayout();
            return;
        }
        LayoutInflater.from(this).inflate(getFloatingLayoutId(), floatingLayout, true);
    }

    public final void applyStatusBarStyle(@ColorRes int statusColorResId,
                                          @IntRange(from = 0, to = 0xFF) int statusAlpha) {
        // Any exception from the styling calls is printed and swallowed, so a styling failure does
        // not abort onCreate.
        try {
            // Each switch is checked on its own, so several effects can be applied together. The
            // color call also receives statusAlpha.
            if (isStatusBarColorEnabled()) {
                ImmersiveBarUtils.setStatusBarColor(this,
                        ImmersiveBarUtils.getColor(this, statusColorResId),
                        statusAlpha);
            }
            if (isStatusBarAlphaEnabled()) {
                ImmersiveBarUtils.setStatusBarAlpha(this, statusAlpha);
            }
            if (isStatusBarDarkMode()) {
                ImmersiveBarUtils.setDarkMode(this);
            }
            // In overlay mode the root, the title-bar background and both title text colors are
            // all set to cn_black_0_color. setTranslucentForView is then applied with
            // titleBarLayout.
            if (isTitleBarOverlay()) {
                setRootBackgroundColor(R.color.cn_black_0_color);
                setTitleBarBackgroundColor(R.color.cn_black_0_color);
                setLeftTitleColor(R.color.cn_black_0_color);
                setMiddleTitleColor(R.color.cn_black_0_color);
                ImmersiveBarUtils.setTranslucentForView(this, statusAlpha, titleBarLayout);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public final void initParams() {
        // The cast requires this container's params to be RelativeLayout.LayoutParams; otherwise a
        // ClassCastException is thrown during onCreate.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) baseContentLayout.getLayoutParams();
        // 1: 内容位于标题栏下方; 2: 内容从顶部开始,与标题栏重叠
        switch (getTitleBarType()) {
            case 1:
                params.addRule(RelativeLayout.BELOW, R.id.fl_title_bar);
                break;
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
        }

        // Reassigning the params makes the newly added rule take effect.
        baseContentLayout.setLayoutParams(params);
        // Status-bar styling runs before any subclass layout is inflated, using the values the
        // overridable getters return.
        applyStatusBarStyle(getStatusBarColor(), getStatusBarAlpha());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_base_title_bar);
        initViews();
        initParams();
        // Order of inflation: floating, right-side, single-custom (which may hide the default
        // widgets), then the main content, all before subclass hooks run.
        inflateFloatingLayout();
        inflateRightCustomLayout();
        inflateSingleCustomLayout(isTitleBarEnabled());
        inflateBaseContent();
        initContentView();
        onPreInitView();
        onPostInitView();

        ClickBinder.bind(backIcon).onClick(view -> onBackIconClick(view));

        // The listener sits on the whole floating container, so a click anywhere on it hides the
        // layout.
        ClickBinder.bind(floatingLayout).onClick(view -> onFloatingCloseClick(view));
    }

    public void onBackIconClick(View view) {
        onBackPressed();
    }


    public void onFloatingCloseClick(View view) {
        hideFloatingLayout();
    }
}
