/*
 * Builds and runs a horizontally scrolling row of text tabs that follows a ViewPager, a ViewPager2
 * or a plain list of titles. populateTabs fills a LinearLayout inside a FrameLayout that also
 * holds small badge views. The nested PageChangeListener turns pager scroll, selection and state
 * events into scrolling of the strip, restyling of the selected tab and redraws. onDraw paints an
 * underline, a rounded indicator that slides to the next tab over two halves of the page offset,
 * and dividers. With divide spacing and fewer than five tabs, a posted pass spreads equal gaps and
 * lets the selected tab widen into its neighbours' gaps; currentPosition, maxTabWidth and
 * tabMargin carry state between these passes.
 */
package com.rendalor.cn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicFragmentStateAdapter;
import com.rendalor.ui.widget.AttributeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Locale;

import app.util3.BuglyUtil;
import app.util3.CommonUtil;

/**
 * 自定义标签栏，基于 HorizontalScrollView，配合 ViewPager / ViewPager2 使用
 * 页面滚动事件由 {@link PageChangeListener} 处理
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The constructor reads these attributes by index, 0 for text size and 1 for text color, so
     * the order here and the indexes there must stay matched.
     */
    public static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize
            , android.R.attr.textColor
    };

    /**
     * Built only by initAnimations, so they stay null until divide spacing is enabled. Each is one
     * instance shared by every tab it is started on.
     */
    public ScaleAnimation scaleUpAnimation, scaleDownAnimation;
    //当前滚动的位置
    public int pendingScrollPosition;
    //未选中状态下计算的最大标签长度
    public float maxTabWidth = 0;
    //标签之间的间距
    public int tabMargin;
    /**
     * Set false once a scroll event moves the strip, and true again only when the pager reports
     * SCROLL_STATE_IDLE. onPageScrolled reads it to tell a settled jump from a continuous drag.
     */
    public boolean scrollStable = true;
    /**
     * Root child of this scroll view. It stacks tabsContainer with the badge views that
     * createIndicatorTextView adds, so badges can be placed by margin over any tab.
     */
    public final FrameLayout outerContainer;
    public final Paint indicatorPaint;
    public final Paint dividerPaint;
    /**
     * Its children are the tabs in position order. Several methods cast every child to TextView,
     * so only text tabs should be added here.
     */
    public final LinearLayout tabsContainer;
    /**
     * One callback object serves both pager kinds, because ViewPager2's callback methods have the
     * same signatures as ViewPager's listener.
     */
    public final PageChangeListener pageChangeCallback = new PageChangeListener();
    public int firstTabMargin = 0;
    /**
     * tabLayout总数
     */
    public int tabCount;
    /**
     * Index of the tab the strip treats as current. It drives indicator drawing, style updates and
     * the relayout pass, and is set from the pager on scroll and after the first layout.
     */
    public int currentPosition = 0;
    /**
     * Page scroll fraction between currentPosition and the next page, from 0 up to 1. onDraw may
     * lower it by 0.5 while interpolating.
     */
    public float positionOffset = 0f;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int indicatorColor = 0xEEFFFFFF;
    public int underlineColor = 0x33FFFFFF;
    public int dividerColor = 0xAAFFFFFF;
    public boolean shouldExpand = true;
    public boolean allCaps = true;
    public boolean boldSelectedText = false;
    /**
     * This default, and the defaults for indicator height, underline height, divider padding, tab
     * padding, edge margin, first-tab margin and divider width, are in dp. The constructor turns
     * them into pixels before layout attributes can replace them.
     */
    public int scrollOffset = 52;
    public int indicatorHeight = 2;
    public int indicatorOffset = 0;
    public int underlineHeight = 2;
    public int dividerPadding = 12;
    public int tabPaddingLeftRight = 10;
    public int tabInterval;
    public int dividerWidth = 1;
    /**
     * -1 means no cap. A cap is applied to new text tabs only when expandTabsToFit is set, and
     * then with an end ellipsis.
     */
    public int maxEms = -1;
    public int edgeMargin = 15;
    /**
     * Pixel size for the selected tab's text. It defaults to textSize, and becomes 14dp in pixels
     * when five or more tabs are built.
     */
    public int selectedTextSize;
    public int textSize = 12;
    public int textColor = 0xFFFFFFFF;
    public int selectedTextColor = 0xFF0000FF;
    /**
     * A resource id, where 0 means the selected tab keeps the normal tab background.
     */
    public int selectedTabBackground;
    public Typeface typeface = null;
    public int typefaceStyle = Typeface.NORMAL;
    /**
     * Last scroll position requested by scrollToTab, kept so a repeated target does not call
     * scrollTo again.
     */
    public int lastScrollX = 0;
    public int tabBackgroundRes = R.drawable.selector_bg_tab;
    public boolean expandTabsToFit = false;
    public Locale locale;
    /**
     * When shouldExpand is set and expandTabsToFit is not, this same object is handed to every
     * tab. Editing one such tab's params edits them all, and addTab rewrites its margins on each
     * call.
     */
    public LinearLayout.LayoutParams tabParams;
    public final LinearLayout.LayoutParams wrapTabParams;
    /**
     * Turns on the equal-gap layout, which runs only while there are fewer than five tabs. The
     * constructor and setDivideSpacing also build the scale animations when it is on.
     */
    public boolean divideSpacing;
    /**
     * Read only by the constructor, where it applies the tabMode text and indicator sizes.
     */
    public final boolean fixedTabSize;
    /**
     * 样式模式，来自布局属性
     */
    public final int tabMode;
    /**
     * Horizontal scroll of this view, cached in onScrollChanged and used by onDraw to clamp the
     * indicator to the visible window.
     */
    public int scrollX = 0;
    /**
     * Tab selected by the previous notifyPageSelected call, or -1 before the first one. It picks
     * the tab that plays the scale-down animation.
     */
    public int previousPosition = -1;
    /**
     * Rebuilt on every draw, so it holds the last drawn indicator bounds.
     */
    public RectF indicatorRect;
    /**
     * Centre x of the last tab, measured during notifyPageSelected from the layout in place before
     * that call's new params take effect.
     */
    public int lastCenterX;
    public ArrayList<String> tabTitles;
    /**
     * Starts from the tab_indicator_width dimension and is replaced by 28dp in a non-zero tabMode.
     * onDraw stores a narrower value back into it when a tab is thinner than the indicator.
     */
    public float indicatorWidth;
    public OnTabGlobalLayoutListener tabGlobalLayoutListener;
    public OnTabListener tabListener;
    /**
     * ViewPager / ViewPager2 的包装
     */
    public TabProvider tabProvider;
    public OnPageSelectedListener pageSelectedListener;
    /**
     * Reused by onPageScrolled to read a tab's visible rectangle without allocating on every
     * scroll event.
     */
    public final Rect tempRect = new Rect();

    /**
     * Tab size used when expandTabsToFit is set. A width of -1 leaves each tab's width alone,
     * while the height is always applied; both default to 0.
     */
    public int textWidth, textHeight;

    /**
     * Passed as the smoothScroll flag when a tab click changes the pager page.
     */
    public final boolean scrollOnTabClick;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyle is not passed on, so only attributes from the layout and theme take effect.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // Fill viewport makes the tab row at least as wide as the strip. Without willNotDraw set
        // to false, this ViewGroup would skip onDraw, and no indicator, underline or dividers
        // would appear.
        setFillViewport(true);
        setWillNotDraw(false);

        outerContainer = new FrameLayout(context);
        outerContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(outerContainer);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabsContainer.setGravity(Gravity.CENTER);
        outerContainer.addView(tabsContainer);

        // The defaults are converted first, so each stays in pixels whether an attribute overrides
        // it or not. textSize uses sp, so it follows the user's font scale.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingLeftRight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        edgeMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeMargin, dm);
        firstTabMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstTabMargin, dm);
        dividerWidth = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);

        // Plain android textSize and textColor from the layout override the defaults before the
        // custom styleable is read.
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
        tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPaddingLeftRight);
        edgeMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabMarginLeftRight, edgeMargin);
        firstTabMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabStripLeftRight, firstTabMargin);
        tabInterval = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabInterval, tabInterval);
        tabBackgroundRes = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundRes);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
        allCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, allCaps);
        boldSelectedText = a.getBoolean(R.styleable.PagerSlidingTabStrip_selectedTitleTextBold, boldSelectedText);
        selectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_selectedTitleColor, selectedTextColor);
        // The fallback is the textSize just resolved, so with no attribute the selected and normal
        // tabs start at the same size.
        selectedTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_selectedTitleTextSize, textSize);
        expandTabsToFit = a.getBoolean(R.styleable.PagerSlidingTabStrip_isDivide, false);
        divideSpacing = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsDivideSpacing, true);
        fixedTabSize = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsLeft, false);
        scrollOnTabClick = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTabHasAnimation, true);
        tabMode = a.getInteger(R.styleable.PagerSlidingTabStrip_pstsTabLevel, 1);

        // Expanding tabs are packed from the left. Otherwise the layout's own layout_gravity,
        // defaulting to centre, positions the tab row.
        int gravity = shouldExpand ? Gravity.LEFT : a.getInt(R.styleable.PagerSlidingTabStrip_android_layout_gravity, Gravity.CENTER);
        tabsContainer.setGravity(gravity);

        a.recycle();

        indicatorWidth = getResources().getDimension(R.dimen.tab_indicator_width);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);

        this.wrapTabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 makes expanding tabs share the row equally. Divide spacing
        // swaps in wrap-content params below, because relayoutTabs then sets each width itself.
        this.tabParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
        // applyModeDimensions runs here while tabsContainer is still empty, so tabMode 1 picks the
        // under-five-tabs normal size of 14dp.
        if (divideSpacing) {
            this.tabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            applyModeDimensions();
            initAnimations();
        }
        if (fixedTabSize) {
            applyModeDimensions();
        }

    }

    /**
     * Runs the same selection sequence as a click with no pager attached: restyle the tabs, scroll
     * the strip, then move the indicator target.
     */
    public void setTxtTabPosition(int position, boolean smoothScroll) {
        notifyPageSelected(position, smoothScroll);
        notifyPageScrollStateChanged(position);
        setScrollPosition(position);
    }

    public String getTitle(int position) {
        // Gives an empty string when no list is set or when the position is not below the list
        // size.
        return tabTitles != null && tabTitles.size() > position ? tabTitles.get(position) : "";
    }

    public void setTitleList(ArrayList<String> lstString) {
        // The field is assigned before the null check, so a null list leaves tabTitles null and
        // throws before any tabs are rebuilt.
        this.tabTitles = lstString;
        if (tabTitles == null) {
            throw new IllegalStateException("tab title is null");
        }
        populateTabs();
    }

    public final void removeTextViews() {
        // Walks backwards so that removing a child does not shift the indexes still to be visited.
        // Only direct TextView children of outerContainer, the badges, are removed; the tab row
        // itself is a LinearLayout and stays.
        for (int i = outerContainer.getChildCount() - 1; i >= 0; i--) {
            View view = outerContainer.getChildAt(i);
            if (view instanceof TextView) {
                outerContainer.removeView(view);
            }
        }
    }

    /**
     * 标签的点击事件，设置了tabProvider时切换pager的当前页，否则直接更新标签的选中状态
     */
    @SensorsDataInstrumented
    private void onTabItemClick(int position, View v) {
        // With a pager attached, styling follows from the pager's own callbacks once the page
        // changes, so no restyle is done here.
        if (tabProvider != null) {
            tabProvider.setCurrentItem(position, scrollOnTabClick);
        } else {
            if (tabTitles != null) {
                notifyPageSelected(position, true);
                notifyPageScrollStateChanged(position);
                setScrollPosition(position);
            }
        }
        if (tabListener != null) {
            tabListener.onTabSelected(position);
        }
        // Reports the click to the auto-track helper after the selection logic has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void populateTabs() {
        // A pager with an adapter takes precedence over the title list. If neither is available,
        // tabCount keeps its previous value while the row has already been emptied.
        tabsContainer.removeAllViews();
        if (tabProvider != null && tabProvider.hasAdapter()) {
            tabCount = tabProvider.getPageCount();
        } else {
            if (tabTitles != null) {
                tabCount = tabTitles.size();
            }
        }
        // A null pager title becomes an empty tab. With a ViewPager2 whose adapter is not a
        // BasicFragmentStateAdapter, every title is empty.
        for (int i = 0; i < tabCount; i++) {
            if (tabProvider != null && tabProvider.hasAdapter()) {
                CharSequence title = tabProvider.getPageTitle(i);
                String text = title != null ? title.toString() : "";
                addTextTab(i, text);
            } else if (tabTitles != null) {
                addTextTab(i, tabTitles.get(i));
            }
        }

        // Edge margins are set only after all tabs exist, because the first and last tab get
        // firstTabMargin on their outer side.
        if (expandTabsToFit) {
            setTabViewMargin();
        }

        updateTabStyles();
        // The equal-gap pass needs the strip's measured width, so the strip is hidden and the pass
        // is posted to run after layout; relayoutTabs makes it visible again.
        if (divideSpacing && tabsContainer.getChildCount() < 5) {
            setVisibility(INVISIBLE);
            post(this::relayoutTabs);
        }

        //最少有5个tab时，字体大小变为14
        if (tabsContainer.getChildCount() >= 5) {
            // From five tabs on, the equal-gap layout is skipped, and the titles use a fixed 14
            // size with their side padding restored.
            selectedTextSize = CommonUtil.dpToPx(getContext(), 14);
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                TextView textView = (TextView) tabsContainer.getChildAt(i);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
            }
        }

        // One-shot listener: it removes itself at once, then, after the first layout gives tabs
        // their positions, syncs currentPosition with the pager and scrolls to that tab.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (tabProvider != null) {
                    currentPosition = tabProvider.getCurrentItem();
                    scrollToTab(currentPosition, 0);
                }
            }
        });
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before tabs exist. Both the underline and the
        // dividers are skipped too.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // draw indicator line

        View currentTab = tabsContainer.getChildAt(currentPosition);
        // A position left from a longer title list has no tab; the indicator waits for a new one.
        if (currentTab == null) {
            return;
        }
        // Tab edges are relative to the tab row, so the left padding is added to reach this view's
        // content coordinates, where the canvas already accounts for scrolling.
        float lineLeft = currentTab.getLeft() + getPaddingLeft();
        float lineRight = currentTab.getRight() + getPaddingLeft();
        // A tab thinner than the indicator draws the indicator at the tab's full width; a wider
        // tab centres an indicator of indicatorWidth. For example, a tab from 100 to 200 with
        // indicatorWidth 28 gives 136 to 164.
        if (lineRight - lineLeft < indicatorWidth) {
            indicatorWidth = lineRight - lineLeft;
        } else {
            float center = (lineLeft + lineRight) / 2;
            lineLeft = center - indicatorWidth / 2;
            lineRight = center + indicatorWidth / 2;
        }
        // if there is an offset, move the indicator toward the next tab
        if (positionOffset > 0f && currentPosition < tabCount - 1 && tabProvider != null) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            if (nextTab == null) {
                return;
            }
            float nextTabLeft = nextTab.getLeft() + getPaddingLeft();
            float nextTabRight = nextTab.getRight() + getPaddingLeft();
            if (nextTabRight - nextTabLeft >= indicatorWidth) {
                float center = (nextTabLeft + nextTabRight) / 2;
                nextTabLeft = center - indicatorWidth / 2;
                nextTabRight = center + indicatorWidth / 2;
            }
            // In the first half of the offset, only the right edge stretches toward the next tab.
            // At offset 0.25 the right edge lies halfway between the current and next right edges,
            // while the left edge stays put.
            if (positionOffset < 0.5f) {
                lineRight = (1f - 2 * positionOffset) * lineRight + 2 * positionOffset * nextTabRight;
            } else {
                // In the second half, the right edge sits on the next tab and the left edge
                // catches up. Offset 0.75 becomes 0.25 here, placing the left edge halfway between
                // the two left edges. The reduced value is written back to the field.
                positionOffset = positionOffset - 0.5f;
                lineLeft = (1f - 2 * positionOffset) * lineLeft + 2 * positionOffset * nextTabLeft;
                lineRight = nextTabRight;
            }
        } else {
            // With no scroll offset and a title list present, the indicator goes under
            // pendingScrollPosition, set by setScrollPosition, rather than under currentPosition.
            if (tabTitles != null && tabTitles.size() > 0) {
                View lastTab = tabsContainer.getChildAt(pendingScrollPosition);
                if (lastTab == null) {
                    return;
                }
                float nextTabLeft = lastTab.getLeft() + getPaddingLeft();
                float nextTabRight = lastTab.getRight() + getPaddingLeft();
                if (nextTabRight - nextTabLeft >= indicatorWidth) {
                    float center = (nextTabLeft + nextTabRight) / 2;
                    nextTabLeft = center - indicatorWidth / 2;
                    nextTabRight = center + indicatorWidth / 2;
                }
                lineLeft = nextTabLeft;
                lineRight = nextTabRight;
            }
        }
        // The underline spans the whole tab row at the bottom edge, drawn with the same paint
        // before its color is switched for the indicator.
        indicatorPaint.setColor(underlineColor);
        canvas.drawRect(
                0,
                height - underlineHeight,
                tabsContainer.getWidth(),
                height,
                indicatorPaint
        );
        indicatorPaint.setColor(indicatorColor);
        // scrollX plus the measured width is the right edge of the visible window in content
        // coordinates. Clamping both edges keeps the indicator from running past the right
        // padding.
        int rightPaddingMax = scrollX + getMeasuredWidth();
        lineLeft = Math.min(lineLeft, rightPaddingMax - getPaddingRight());
        lineRight = Math.min(lineRight, rightPaddingMax - getPaddingRight());
        // The indicator's height comes from the tab_indicator_height dimension and is lifted by
        // indicatorOffset. A corner radius of half that height gives fully round ends.
        indicatorRect = new RectF(lineLeft, height - getResources().getDimension(R.dimen.tab_indicator_height) - indicatorOffset, lineRight, height - indicatorOffset);
        canvas.drawRoundRect(indicatorRect, getResources().getDimension(R.dimen.tab_indicator_height) / 2, getResources().getDimension(R.dimen.tab_indicator_height) / 2, indicatorPaint);

        // draw divider

        dividerPaint.setColor(dividerColor);
        // One divider at each tab's right edge except the last, so n tabs get n−1 lines, inset
        // dividerPadding from top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // In any tabMode other than 0, the height is forced to 44dp and the width taken straight
        // from the spec, overriding what the superclass measured.
        if (this.tabMode != 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    CommonUtil.dpToPx(getContext(), 44));
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Caching happens before the superclass call, so anything triggered by that call already
        // sees the new value.
        scrollX = l;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Clicks report the position captured here, so tabs must be added at their final index.
     */
    public final void addTab(final int position, View v) {
        v.setFocusable(true);
        v.setOnClickListener(view -> onTabItemClick(position, view));
        v.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        // Margins are set on tabParams itself, so with shared params every expanding tab gets the
        // same edgeMargin on both sides.
        tabParams.setMargins(edgeMargin, 0, edgeMargin, 0);
        if (expandTabsToFit) {
            // With expandTabsToFit, each expanding tab gets its own copy of tabParams so
            // setTabViewMargin can give it different margins; non-expanding tabs wrap content in
            // both directions.
            tabsContainer.addView(v, position, shouldExpand ? new LinearLayout.LayoutParams(tabParams) : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        } else {
            tabsContainer.addView(v, position, shouldExpand ? tabParams : wrapTabParams);

        }
    }

    public final void addTextTab(final int position, String title) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // maxEms caps the width in character units, and the END ellipsis cuts longer titles with a
        // trailing ellipsis.
        if (expandTabsToFit && maxEms != -1) {
            textView.setMaxEms(maxEms);
            textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }

        addTab(position, textView);
    }

    /**
     * Runs after layout, and only in divide-spacing mode with fewer than five tabs. Earlier badges
     * are cleared first because a new badge is created for each tab. Any exception is caught and
     * reported rather than rethrown.
     */
    private void relayoutTabs() {
        try {
            removeTextViews();
            setVisibility(VISIBLE);
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                View v = tabsContainer.getChildAt(i);
                TextView tab_title = (TextView) v;
                // Side padding is dropped so the measured width is close to the bare text width
                // that maxTabWidth and the gaps are computed from.
                tab_title.setPadding(0, tab_title.getPaddingTop(), 0, tab_title.getPaddingBottom());
                //缺省字体大小，未选择时字体大小
                float currentWidth = measureTextWidthNormal(tab_title);
                maxTabWidth = Math.max(maxTabWidth, currentWidth);
            }
            //所有tab的长度
            float allTabWidth = tabsContainer.getChildCount() * maxTabWidth;
            //标签间距
            tabMargin = Math.round(CommonUtil.divideScaled(getMeasuredWidth() - getPaddingRight() - getPaddingLeft() - allTabWidth, ((float) tabsContainer.getChildCount() + 1), 2));

            //选中tab的左间距，选中的下一个tab沿用
            float prefixSpace = 0f;
            int distanceX = 0;
            // tabMargin splits the spare width into count+1 equal gaps. A 360px strip with no
            // padding and four tabs of at most 60px leaves 120px, giving 24px per gap. The loop
            // then gives every tab the same maxTabWidth width with that left margin.
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                TextView tab_title = (TextView) tabsContainer.getChildAt(i);
                float selectedWidth = measureTextWidthBold(tab_title);
                float tabWidth = maxTabWidth;
                float leftMargin = tabMargin;

                LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tmpParams.gravity = Gravity.CENTER;

                // When the bold, larger selected title is wider than maxTabWidth, the tab grows to
                // that width and gives back half the excess from its left gap. Bold 80 against 60
                // gives an excess of 20, a half of 10, and a left margin of 24−10=14.
                if (currentPosition == i) {
                    float expandDx = 0f;
                    //选中状态tab长度大于其他tab的情况：当前精度不够需要四舍五入
                    if (selectedWidth > tabWidth) {
                        float currentWidth = selectedWidth - tabWidth;
                        expandDx = Math.round(CommonUtil.divideScaled(Math.abs(currentWidth), 2, 2));
                        tabWidth = selectedWidth;
                    }
                    prefixSpace = tabMargin - expandDx;
                    leftMargin = prefixSpace;
                } else if (currentPosition + 1 == i) {//选中的下一个tab
                    // The next tab also uses the reduced margin, 14 in the example, so the
                    // selected tab widens into both neighbouring gaps. The rest of the row then
                    // keeps its positions unless the selected tab is the last one.
                    leftMargin = prefixSpace;
                }
                tmpParams.width = Math.round(tabWidth);
                tmpParams.setMargins(Math.round(leftMargin), 0, 0, 0);
                tab_title.setLayoutParams(tmpParams);

                // distanceX is the running right edge of the current tab. translateX puts the
                // badge at the right end of the selected-size title centred in the tab; for a tab
                // ending at 98 with width 80 and bold text 80, that is 98.
                distanceX += tabWidth + leftMargin;
                //指示器的translate x
                float translateX = distanceX - tabWidth * 0.5f + selectedWidth * 0.5f;
                //指示器view(背景view固定左边0,translate是指示器内容整个view的偏移的)
                final AttributeTextView indicatorTV = createIndicatorTextView((int) translateX);
                //标签所占的区域
                RectF indicatorRect = new RectF();
                // The rectangle spans the tab's own width and the strip's full height, in tab-row
                // coordinates without the strip's padding.
                indicatorRect.left = distanceX - tabWidth;
                indicatorRect.top = 0;
                indicatorRect.right = distanceX;
                indicatorRect.bottom = getMeasuredHeight();
                // The listener receives each tab's area and its hidden badge, which it may fill in
                // and show.
                if (tabGlobalLayoutListener != null) {
                    tabGlobalLayoutListener.onTabLaidOut(i, indicatorRect, indicatorTV);
                }
            }
        } catch (Exception e) {
            // A failure leaves the strip visible but may leave some tabs without new params or
            // badges.
            e.printStackTrace();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    /**
     * 滚动到指定位置
     */
    public final void scrollToTab(int tabPosition, int positionOffset) {
        // Nothing happens before tabs exist or for a position with no tab.
        if (tabCount == 0) {
            return;
        }
        if (tabsContainer == null || tabsContainer.getChildAt(tabPosition) == null) {
            return;
        }
        // The target starts at the tab's left edge plus the extra offset. With expandTabsToFit,
        // the tab's leading margin is subtracted too. Except for the first tab at rest,
        // scrollOffset is then removed, so a tab at left 300 with scrollOffset 100 scrolls to 200
        // and stays clear of the edge.
        int newScrollX = expandTabsToFit ? tabsContainer.getChildAt(tabPosition).getLeft() - (tabPosition == 0 ? firstTabMargin : edgeMargin) + positionOffset : tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= scrollOffset;
        }
        // Skipping an unchanged target avoids repeated scrollTo calls on every scroll event.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    public final void applyModeDimensions() {
        // Mode 0 keeps the attribute values. Modes 1 and 2 set the text sizes, and every non-zero
        // mode sets the indicator height, width and lift. For mode 1 the normal size depends on
        // the current child count, so its result differs before and after tabs are built.
        if (tabMode != 0) {
            if (tabMode == 1) {
                selectedTextSize = CommonUtil.dpToPx(getContext(), 18);
                textSize = CommonUtil.dpToPx(getContext(), tabsContainer.getChildCount() >= 5 ? 16 : 14);
            } else if (tabMode == 2) {
                selectedTextSize = CommonUtil.dpToPx(getContext(), 14);
                textSize = CommonUtil.dpToPx(getContext(), 14);
            }
            indicatorHeight = CommonUtil.dpToPx(getContext(), 3);
            indicatorWidth = CommonUtil.dpToPx(getContext(), 28);
            indicatorOffset = CommonUtil.dpToPx(getContext(), 4);
        }
    }

    public final void setScrollPosition(int position) {
        // Only records the indicator target and schedules a redraw; it is safe to call from a
        // non-UI thread.
        pendingScrollPosition = position;
        postInvalidate();
    }


    public final void notifyPageScrollStateChanged(int pos) {
        if (tabProvider != null) {
            // With a pager attached, the argument is read as a scroll state, and only 0 (idle)
            // re-centres on the pager's current item. Without a pager, it is read as a tab index
            // to scroll to.
            if (pos == 0) {
                scrollToTab(tabProvider.getCurrentItem(), 0);
            }
        } else {
            if (tabTitles != null) {
                scrollToTab(pos, 0);
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(pos);
        }
    }

    public final void notifyPageSelected(int pos, boolean smoothScroll) {
        // External listeners are told first, then every tab is restyled for the new selection.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(pos);
        }
        if (pageSelectedListener != null) {
            pageSelectedListener.onPageSelected(pos);
        }
        //index位置的标签选中，其他置为默认格式
        boolean sExpand = divideSpacing && tabsContainer.getChildCount() < 5;
        // Animated scaling and the equal-gap width logic run only with divide spacing, fewer than
        // five tabs and a tabMode other than 3.
        sExpand = tabMode == 3 ? false : sExpand;

        // Loops to tabCount and casts each child, so tabCount must not exceed the number of
        // TextView children.
        for (int i = 0; i < tabCount; i++) {
            TextView txtView = (TextView) tabsContainer.getChildAt(i);
            TextPaint tp = txtView.getPaint();

            float selectedWidth = 0f;
            //是否采用伸缩布局算法
            if (sExpand) {
                selectedWidth = measureTextWidthBold(txtView);
            }
            if (pos == i) {//选中状态
                txtView.setTextColor(this.selectedTextColor);
                if (selectedTabBackground != 0) {
                    txtView.setBackgroundResource(selectedTabBackground);
                }
                // When the change is animated, the text size is left alone and the scale animation
                // enlarges the tab visually. The bold setting is applied only when an earlier
                // selection exists.
                if (sExpand && smoothScroll) {
                    startScaleUpAnimation(txtView);
                    if (previousPosition >= 0) {
                        tp.setFakeBoldText(this.boldSelectedText);
                        startScaleDownAnimation(tabsContainer.getChildAt(previousPosition));
                    }
                } else {
                    tp.setFakeBoldText(this.boldSelectedText);
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                }
                // Same widening as relayoutTabs, without rounding the half excess first. With
                // tabMargin 24, maxTabWidth 60 and a bold width 75, the half excess is 7.5 and the
                // margin becomes round(16.5)=17, with width 75.
                if (sExpand) {
                    float expandDx = 0f;
                    int distanceX = tabMargin;
                    float tabWidth = maxTabWidth;
                    //字体加权后的长度大于最大标签长度
                    if (selectedWidth > tabWidth) {
                        float currentWidth = selectedWidth - tabWidth;
                        expandDx = CommonUtil.divideScaled(currentWidth, 2, 2);
                        distanceX = Math.round(distanceX - expandDx);
                        tabWidth = selectedWidth;
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtView.getLayoutParams();
                    params.width = Math.round(tabWidth);
                    params.setMargins(distanceX, params.topMargin, params.rightMargin, params.bottomMargin);
                    txtView.setLayoutParams(params);
                    // The tab after the selection takes the reduced margin and the standard width,
                    // so the tabs beyond it keep their places. The last tab has no successor to
                    // adjust.
                    if (pos + 1 != tabCount) {
                        //为选中状态的下一个tab(选中状态tab向左扩张)
                        TextView nextTxtView = (TextView) tabsContainer.getChildAt(pos + 1);
                        LinearLayout.LayoutParams nextParams = (LinearLayout.LayoutParams) nextTxtView.getLayoutParams();
                        nextParams.setMargins(distanceX, params.topMargin, params.rightMargin, params.bottomMargin);
                        nextParams.width = Math.round(maxTabWidth);
                        nextTxtView.setLayoutParams(nextParams);
                    }
                }
            } else {//非选中状态,恢复到原来的样式
                txtView.setTextColor(this.textColor);
                txtView.setBackgroundResource(tabBackgroundRes);
                txtView.getPaint().setFakeBoldText(false);
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // Every other unselected tab is reset to the standard gap and width. The next tab
                // is skipped because the selected branch, reached earlier in index order, has
                // already set it.
                if (pos + 1 != i && sExpand) {
                    LinearLayout.LayoutParams nextParams = (LinearLayout.LayoutParams) txtView.getLayoutParams();
                    nextParams.setMargins(tabMargin, nextParams.topMargin, nextParams.rightMargin, nextParams.bottomMargin);
                    nextParams.width = Math.round(maxTabWidth);
                    txtView.setLayoutParams(nextParams);
                }
                // Uses the fixed text size from setTextWidth and setTextHeight, as updateTabStyles
                // does.
                if(expandTabsToFit){
                    LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)txtView.getLayoutParams();
                    if(textWidth!=-1){
                        params.width=textWidth;
                    }
                    params.height=textHeight;
                    txtView.setLayoutParams(params);
                }
            }
            txtView.postInvalidate();
            // The left and right edges read here are from the layout before this call's new params
            // are applied.
            if (tabCount - 1 == i) {
                lastCenterX = (int) ((txtView.getLeft() + txtView.getRight()) / 2.0f);
            }
        }
        // Kept for the next call so the outgoing tab can be scaled down.
        previousPosition = pos;
    }

    public final void startScaleUpAnimation(View v) {
        v.startAnimation(scaleUpAnimation);
    }

    /**
     * A null view is ignored, which covers a previousPosition that no longer has a tab.
     */
    public final void startScaleDownAnimation(final View v) {
        if (v == null) {
            return;
        }
        v.startAnimation(scaleDownAnimation);
        // Because the animation object is shared, each call replaces the listener, and only the
        // last view passed here is cleared at the end. Clearing removes the fill-after scale,
        // returning the tab to normal size.
        scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.clearAnimation();
            }
        });
    }

    /**
     * The badge sits in outerContainer at the given left offset and a fixed top margin. It starts
     * GONE, so it shows only if a listener makes it visible.
     */
    public final AttributeTextView createIndicatorTextView(int translateLeft) {
        AttributeTextView textView = createBadgeView();
        FrameLayout.LayoutParams textViewParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        textViewParams.leftMargin = translateLeft;
        textViewParams.topMargin = (int) getResources().getDimension(R.dimen.dp_9);
        textView.setLayoutParams(textViewParams);
        textView.setVisibility(View.GONE);
        outerContainer.addView(textView);
        return textView;
    }

    /**
     * A compact pill-shaped badge built in code: small padding, centred white text on a colored
     * rounded rectangle.
     */
    public final AttributeTextView createBadgeView() {
        AttributeTextView textView = new AttributeTextView(getContext());
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int badgePadding = (int) getResources().getDimension(R.dimen.dp_4);
        int badgePaddingTopBottom = (int) getResources().getDimension(R.dimen.dp_2);
        int cornerRadius = (int) getResources().getDimension(R.dimen.dp_100);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(badgePadding, badgePaddingTopBottom, badgePadding, badgePaddingTopBottom);
        textView.setLayoutParams(textViewParams);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getResources().getColor(R.color.color_EA5757));
        // The single-argument setTextSize uses sp units, so the badge text follows the font scale.
        textView.setTextSize(9);
        textView.setTextColor(getResources().getColor(R.color.cn_white_base_color));
        // Eight values give the x and y radius for each of the four corners. A radius far above
        // the badge height rounds both ends fully.
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        textView.setBackground(drawable);
        return textView;
    }

    /**
     * Only one listener is kept; a new one replaces the old. It is told of selection, scroll state
     * and scroll events.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Color and size setters like this one only redraw. Values read during layout or styling take
     * effect at the next populate or style pass.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        invalidate();
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }


    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        invalidate();
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Takes effect only for tabs added afterwards, because addTab chooses the params when each tab
     * is added.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    /**
     * Stored only; it is applied by the next updateTabStyles, and clearing it does not undo caps
     * on existing tabs.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * Applied at once to every tab, but the current tab is then set back to selectedTextSize.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColor(int textColor, int selectTextColor) {
        this.textColor = textColor;
        this.selectedTextColor = selectTextColor;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    /**
     * Stored only; existing tabs pick it up at the next restyle.
     */
    public void setTabBackground(int resId) {
        this.tabBackgroundRes = resId;
    }

    public int getTabBackground() {
        return tabBackgroundRes;
    }

    /**
     * The value is a drawable resource id; 0 keeps the normal background for the selected tab.
     */
    public void setCurrentTabBackgroundColor(int resId) {
        this.selectedTabBackground = resId;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    public void setTabInterval(int tabInterval) {
        this.tabInterval = tabInterval;
        invalidate();
    }


    /**
     * Read only when expandTabsToFit is set, by notifyPageSelected and updateTabStyles.
     */
    public void setTextHeight(int height) {
        this.textHeight = height;
    }

    public void setTextWidth(int width) {
        this.textWidth = width;
    }

    /**
     * The first tab gets firstTabMargin on its left, the last gets it on its right, and all others
     * get edgeMargin on both sides. A single tab gets firstTabMargin left and edgeMargin right.
     */
    public void setTabViewMargin() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (i == 0) {
                params.setMargins(firstTabMargin, 0, edgeMargin, 0);
            } else if (i == tabsContainer.getChildCount() - 1) {
                params.setMargins(edgeMargin, 0, firstTabMargin, 0);
            } else {
                params.setMargins(edgeMargin, 0, edgeMargin, 0);
            }
            if (i == 0 && tabsContainer.getChildCount() == 1) {
                params.setMargins(firstTabMargin, 0, edgeMargin, 0);
            }
            tabsContainer.getChildAt(i).setLayoutParams(params);
        }
    }

    public int getTabCount() {
        return tabCount;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getLastMid() {
        return lastCenterX;
    }

    /**
     * Only stores the index; no restyle or redraw is triggered.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Applies only to tabs created afterwards, and only with expandTabsToFit set.
     */
    public void setMaxEms(int ems) {
        this.maxEms = ems;
    }

    public void setDivideSpacing(boolean divideSpacing) {
        this.divideSpacing = divideSpacing;
        // The scale animations are otherwise made only for a strip built with divide spacing.
        if (divideSpacing && scaleUpAnimation == null) {
            initAnimations();
        }
    }

    public void setOnTabGlobalLayoutListener(OnTabGlobalLayoutListener tabGlobalLayoutListener) {
        this.tabGlobalLayoutListener = tabGlobalLayoutListener;
    }

    public void setOnTabListener(OnTabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * tab状态转换(点击、滑动等状态统一转换)
     */
    public final void updateTabStyles() {
        // The base style is applied first, and the current tab's color, background, bold and size
        // then override it, so the result depends on currentPosition being set beforehand.
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            v.setBackgroundResource(tabBackgroundRes);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTypeface(typeface, typefaceStyle);
                if (expandTabsToFit) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    if (textWidth != -1) {
                        params.width = textWidth;
                    }
                    params.height = textHeight;
                    tab.setLayoutParams(params);
                }
                TextPaint textPaint = tab.getPaint();
                if (currentPosition == i) {
                    tab.setTextColor(this.selectedTextColor);
                    if (selectedTabBackground != 0) {
                        tab.setBackgroundResource(selectedTabBackground);
                    }
                    textPaint.setFakeBoldText(this.boldSelectedText);
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } else {
                    tab.setBackgroundResource(tabBackgroundRes);
                    tab.setTextColor(textColor);
                    textPaint.setFakeBoldText(false);
                }
                if (allCaps) {
                    tab.setAllCaps(true);
                }
            }
        }
    }

    /**
     * 测量文本像素大小(非选择状态)
     */
    public final float measureTextWidthNormal(TextView tab) {
        // The tab's size and typeface are changed for the measurement and restored afterwards, so
        // the tab looks unchanged. The width is the padding plus the raw text measured at textSize
        // in a plain face.
        float currentFontSize = tab.getTextSize();
        Typeface face = tab.getTypeface();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        float w = tab.getPaddingLeft() + tab.getPaint().measureText(tab.getText().toString()) + tab.getPaddingRight();

        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize);
        tab.setTypeface(face);
        return w;
    }

    /**
     * 测量文本像素大小(选择状态)
     */
    public final float measureTextWidthBold(TextView tab) {
        // Same as the normal measure, but at selectedTextSize in a bold face, giving the width the
        // selected tab needs.
        float currentFontSize = tab.getTextSize();
        Typeface face = tab.getTypeface();

        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        float w = tab.getPaddingLeft() + tab.getPaint().measureText(tab.getText().toString()) + tab.getPaddingRight();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize);
        tab.setTypeface(face);
        return w;
    }

    /**
     * The provider is created before the adapter check, so the strip already points at the pager
     * when the exception is thrown.
     */
    public void setViewPager(ViewPager pager) {
        tabProvider = new TabProvider(pager);
        if (pager.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }
        // The pager's single legacy listener is replaced. Callers should watch pages through
        // setOnPageChangeListener on the strip, which forwards events.
        pager.setOnPageChangeListener(pageChangeCallback);
        populateTabs();
    }

    //传递滚动事件
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // SCROLL_STATE_IDLE is the only state that marks the strip settled again. The raw
            // state is then passed on, and 0 re-centres the current tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollStable = true;
            }
            notifyPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stored before any check so onDraw can interpolate the indicator even when this event
            // does not scroll the strip.
            PagerSlidingTabStrip.this.positionOffset = positionOffset;
            if (tabsContainer.getChildAt(position) != null) {
                // Handles an event while the strip is settled, for a position not exactly one away
                // from currentPosition (a difference of 0 also counts), whose tab is off screen or
                // only partly visible. Only the position is recorded and the listener told; nothing
                // scrolls or redraws.
                // scrollStable turns true again only on SCROLL_STATE_IDLE.
                if (scrollStable && Math.abs(currentPosition - position) != 1
                        && (!tabsContainer.getChildAt(position).getGlobalVisibleRect(tempRect)
                        || tempRect.width() < tabsContainer.getChildAt(position).getMeasuredWidth())) {
                    currentPosition = position;
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                }
                currentPosition = position;
                scrollStable = false;
                //标签偏移位置由position的tab距离边界的长度决定
                int factor = Math.round((tabsContainer.getChildAt(position).getWidth() + (position == 0 ? firstTabMargin : edgeMargin) + edgeMargin) * positionOffset);
                // The offset scales the tab's width plus its margins by the page fraction. A 100px
                // tab at position 1 with edgeMargin 15 at fraction 0.5 gives round(130×0.5)=65px
                // past its left edge.
                scrollToTab(position, factor);
                invalidate();
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Pager-driven changes always use the animated path when divide spacing applies.
            notifyPageSelected(position, true);
        }
    }

    /**
     * Both animations scale about the view centre. The up animation runs 200ms and the down 100ms,
     * and each keeps its end scale until cleared.
     */
    public final void initAnimations() {
        scaleUpAnimation = new ScaleAnimation(1.0f, 1.2857f, 1.0f, 1.2857f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnimation.setDuration(200);
        scaleUpAnimation.setFillAfter(true);

        scaleDownAnimation = new ScaleAnimation(1.2857f, 1.0f, 1.2857f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDownAnimation.setDuration(100);
        scaleDownAnimation.setFillAfter(true);
    }

    /**
     * Unlike setViewPager, tabs are not built here; populateTabs must be called afterwards for
     * tabs to appear.
     */
    public void setViewPager2(ViewPager2 pager) {
        tabProvider = new TabProvider(pager);
        if (pager.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }
        pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Wraps whichever pager kind was given, with exactly one of the two fields set by each
     * constructor. Each method checks ViewPager first and returns 0, an empty title or no action
     * when neither is set.
     */
    public static class TabProvider {

        public ViewPager viewPager;
        public ViewPager2 viewPager2;

        public TabProvider(ViewPager pager) {
            this.viewPager = pager;
        }

        public TabProvider(ViewPager2 pager) {
            this.viewPager2 = pager;
        }

        /**
         * Callers check this before getPageCount, which reads the adapter without a null check.
         */
        public boolean hasAdapter() {
            if (viewPager != null) {
                return viewPager.getAdapter() != null;
            } else if (viewPager2 != null) {
                return viewPager2.getAdapter() != null;
            }
            return false;
        }

        /**
         * ViewPager2 counts items through its RecyclerView adapter rather than the legacy count
         * method.
         */
        public int getPageCount() {
            if (viewPager != null) {
                return viewPager.getAdapter().getCount();
            } else if (viewPager2 != null) {
                return viewPager2.getAdapter().getItemCount();
            }
            return 0;
        }

        public int getCurrentItem() {
            if (viewPager != null) {
                return viewPager.getCurrentItem();
            } else if (viewPager2 != null) {
                return viewPager2.getCurrentItem();
            }
            return 0;
        }

        /**
         * ViewPager2 adapters have no title method of their own, so titles come only from a
         * BasicFragmentStateAdapter; any other adapter gives an empty title.
         */
        public CharSequence getPageTitle(int position) {
            if (viewPager != null) {
                return viewPager.getAdapter().getPageTitle(position);
            } else if (viewPager2 != null && viewPager2.getAdapter() instanceof BasicFragmentStateAdapter) {
                return ((BasicFragmentStateAdapter) viewPager2.getAdapter()).getPageTitle(position);
            }
            return "";
        }

        /**
         * Does nothing when no pager is set.
         */
        public void setCurrentItem(int position, boolean smoothScroll) {
            if (viewPager != null) {
                viewPager.setCurrentItem(position, smoothScroll);
            } else if (viewPager2 != null) {
                viewPager2.setCurrentItem(position, smoothScroll);
            }
        }
    }

    /**
     * Called after every tab click, once the selection logic has run.
     */
    public interface OnTabListener {
        void onTabSelected(int tabPosition);
    }

    /**
     * Called once per tab by the relayout pass with the tab's area and its hidden badge view.
     */
    public interface OnTabGlobalLayoutListener {
        void onTabLaidOut(int tabPosition, RectF indicatorRect, TextView indicatorTv);
    }

    /**
     * Called from notifyPageSelected for every selection, whether from a click or the pager.
     */
    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
}
