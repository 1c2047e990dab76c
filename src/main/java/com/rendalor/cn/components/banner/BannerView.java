/*
 * A carousel that pairs a BannerViewPager with a BannerIndicator. setBannerList copies the banners
 * and builds one page view per banner through the image loader. With two or more banners, it also
 * puts a copy of the last banner in front and a copy of the first at the end, so swiping wraps.
 * pageChangeListener maps pager positions back to banner indices, updates the indicator, reports
 * to BannerListener, and jumps silently from a copy to its real page. Auto-play is a main-thread
 * runnable that reposts itself every 3 s while autoPlay is set; it advances only when the view is
 * shown and not touched.
 */
package com.rendalor.cn.components.banner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.Banner;
import com.rendalor.plugin.droidassist.LogTransform;

import java.util.ArrayList;
import java.util.List;

import banner.BannerImageLoader;
import banner.BannerListener;
import support.IntelligenceDetailListener;

import app.util3.CommonUtil;

import click.ClickBinder;

/**
 * 轮播图
 * <p>
 * 使用说明:
 * 1. 调用 setImageLoader 方法设置加载图片的 ImageLoader，
 * 2. 设置 setBannerList设置轮播图数据
 * 3. 如果需要轮播图滚动特效，调用 setViewPagerTransformer
 */
public class BannerView extends FrameLayout {
  /**
   * It is read by createPageViews, so setImageLoader must run before setBannerList for the new
   * loader to take effect.
   */
  public BannerImageLoader imageLoader = new BannerImageLoader();
  public final BannerViewPager viewPager;
  public final BannerIndicator indicator;
  /**
   * Both flags start true, so isReallyShown can pass before the first attach or focus callback.
   */
  public boolean attached = true;
  public boolean windowFocused = true;

  public BannerPagerAdapter adapter;
  public final Handler autoPlayHandler = new Handler(Looper.getMainLooper());
  public BannerListener bannerListener;
  public final List<Banner> bannerList = new ArrayList<>();
  /**
   * The page views in pager order, including the loop copies; the adapter count is its size.
   */
  public final List<View> viewList = new ArrayList<>();

  public boolean indicatorVisible = true;
  public int realCount;
  /**
   * A pager position, not a banner index; in loop mode banner k sits at position k + 1.
   */
  public int currentPosition;
  public boolean autoPlay;
  public boolean loop;
  /**
   * The shown state recorded by the last auto-play tick; non-loop mode compares against it to
   * re-report banner 0.
   */
  public boolean visibleToUser;
  public boolean touching;

  public BannerView(@NonNull Context context) {
    this(context, null);
  }

  public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final View bannerLayout = LayoutInflater.from(context).inflate(R.layout.view_banner, this);
    viewPager = bannerLayout.findViewById(R.id.viewPager);
    viewPager.setDuration(300);
    indicator = bannerLayout.findViewById(R.id.bannerIndicator);
    indicator.setIndicatorColor(getResources().getColor(R.color.yoga_base_color), getResources().getColor(R.color.cn_black_20_color));
    indicator.setStyle(2);
  }

  public void setBannerList(List<Banner> imageUrls, boolean auto) {
    setBannerList(imageUrls, auto, false);
  }

  public void setBannerList(List<Banner> imageUrls, boolean auto, boolean isForce) {
    // Null or empty lists count as unchanged, so they are ignored unless isForce is set.
    if (!isForce && !isBannerListChanged(imageUrls)) {
      return;
    }
    autoPlay = auto;
    bannerList.clear();
    viewList.clear();
    bannerList.addAll(imageUrls);
    realCount = bannerList.size();
    //调整loop变量
    loop = realCount > 1;

    indicator.setCount(realCount);
    indicator.setVisibility(!indicatorVisible || !loop ? GONE : VISIBLE);

    // Must run before setupViewPager, because the adapter count and the offscreen limit both read
    // viewList.
    createPageViews();
    setupViewPager();
  }

  public void setIndicatorGravity(int position) {
    if (indicator == null || getContext() == null) {
      return;
    }
    final FrameLayout.LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
    // -1 places the indicator at the bottom left, 0 at the bottom centre, and any other value at
    // the bottom right; side margins are 16dp.
    if (position == -1) {
      layoutParams.leftMargin = CommonUtil.dpToPx(getContext(), 16.0F);
      layoutParams.rightMargin = 0;
      layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
    } else if (position == 0) {
      layoutParams.leftMargin = 0;
      layoutParams.rightMargin = 0;
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    } else {
      layoutParams.leftMargin = 0;
      layoutParams.rightMargin = CommonUtil.dpToPx(getContext(), 16.0F);
      layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
    }
    indicator.setLayoutParams(layoutParams);
  }

  public void setIndicatorPaddingBottom(int padding) {
    if (indicator == null) {
      return;
    }
    final FrameLayout.LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
    // The padding is given in dp and converted to px.
    layoutParams.bottomMargin = CommonUtil.dpToPx(getContext(), padding);
    indicator.setLayoutParams(layoutParams);
  }

  public void setIndicatorPaddingRight(int padding) {
    if (indicator == null) {
      return;
    }
    final FrameLayout.LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
    layoutParams.rightMargin = CommonUtil.dpToPx(getContext(), padding);
    indicator.setLayoutParams(layoutParams);
  }

  public void setIndicatorStyle(int type) {
    indicator.setStyle(type);

    final FrameLayout.LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
    // This resets the gravity and the right margin, undoing setIndicatorGravity; the left margin
    // is left as it was.
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    layoutParams.rightMargin = 0;
    indicator.setLayoutParams(layoutParams);
  }

  public void setOnBannerListener(BannerListener listener) {
    this.bannerListener = listener;
  }

  public void setViewAspect(int viewWidth, float viewAspectRatio) {
    // Example: width 1080 with ratio 2.0 gives a height of 540. Existing params keep their width,
    // and only the height changes.
    int viewHeight = (int) (viewWidth / viewAspectRatio);
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params == null) {
      params = new LayoutParams(viewWidth, viewHeight);
    } else {
      params.height = viewHeight;
    }
    setLayoutParams(params);
  }


  /**
   * 跳到指定pos
   */
  public void setViewPagerCurrentItem(int position) {
    // Expects a pager position; in loop mode, pass banner index + 1.
    if (viewPager != null && adapter != null && position >= 0 && position < adapter.getCount()) {
      viewPager.setCurrentItem(position, true);
    }
  }

  /**
   * 设置当前Page动画
   */
  public void setViewPagerTransformer(ViewPager.PageTransformer pageProvider) {
    if (viewPager != null) {
      viewPager.setPageTransformer(false, pageProvider);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    if (autoPlay) {
      startAutoPlay();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    // Clears the pending tick; onAttachedToWindow restarts it when autoPlay is set.
    autoPlayHandler.removeCallbacks(autoPlayRunnable);
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    windowFocused = hasWindowFocus;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Tracked at dispatch so that touches on any child pause auto-play. Actions other than down,
    // up, cancel and outside leave the flag unchanged.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touching = true;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
        touching = false;
        break;
      default:
    }
    return super.dispatchTouchEvent(ev);
  }

  public final boolean isReallyShown() {
    return attached && windowFocused && isGlobalVisible() && isShown();
  }

  public final boolean isGlobalVisible() {
    final Rect rect = new Rect();
    // getGlobalVisibleRect returns false when no part of the view is on screen.
    return getGlobalVisibleRect(rect);
  }

  public final boolean isBannerListChanged(List<Banner> imageUrls) {
    if (imageUrls == null || imageUrls.isEmpty()) {
      return false;
    }
    if (bannerList.size() != imageUrls.size()) {
      return true;
    }
    // List.equals compares element by element using Banner.equals.
    return !bannerList.equals(imageUrls);
  }

  public final void setupViewPager() {
    // The adapter and listener are created once, so the listener is never added twice. Setting the
    // adapter again makes the pager re-read the new count.
    if (adapter == null) {
      adapter = new BannerPagerAdapter();
      viewPager.addOnPageChangeListener(pageChangeListener);
    }
    viewPager.setAdapter(adapter);
    if (loop) {
      // Starts at position 1, the first real banner, because position 0 is a copy of the last
      // banner.
      currentPosition = 1;
      viewPager.setCurrentItem(currentPosition);
      viewPager.setScrollable(true);
    } else {
      // The state is recorded first so auto-play can compare against it. The direct
      // onPageSelected(0) reports the single banner; with an empty list, index 0 is out of range
      // and nothing is reported.
      visibleToUser = isReallyShown();
      pageChangeListener.onPageSelected(0);
      viewPager.setScrollable(false);
    }
    viewPager.setFocusable(true);
    // Uses the page count so the pager keeps every page rather than destroying and re-creating it.
    viewPager.setOffscreenPageLimit(viewList.size());
    if (autoPlay) {
      startAutoPlay();
    }
  }

  public final void createPageViews() {
    // 循环时首尾各多一页：首页放最后一张，末页放第一张
    for (int i = 0, size = loop ? realCount + 2 : realCount; i < size; i++) {
      Banner banner;
      if (i == 0) {
        banner = bannerList.get(realCount - 1);
      } else if (i == realCount + 1) {
        banner = bannerList.get(0);
      } else {
        banner = bannerList.get(i - 1);
      }
      // Each page gets a fresh holder, and the pager shows the holder's view.
      IntelligenceDetailListener listener = imageLoader.createHolder(getContext());
      imageLoader.loadBanner(banner, listener);
      viewList.add(listener.view);
    }
  }

  public final void startAutoPlay() {
    // Removing the callback first keeps at most one tick pending.
    autoPlayHandler.removeCallbacks(autoPlayRunnable);
    autoPlayHandler.postDelayed(autoPlayRunnable, 3000L);
  }

  public void setImageLoader(BannerImageLoader imageLoader) {
    if (imageLoader == null) {
      return;
    }
    this.imageLoader = imageLoader;
  }

  public final Runnable autoPlayRunnable = new Runnable() {
    @Override
    public void run() {
      // Once autoPlay is false, the chain ends because nothing is reposted.
      if (viewPager == null
          || autoPlayHandler == null
          || !autoPlay) {
        return;
      }
      if (!touching && isReallyShown()) {
        if (loop) {
          // Example with 3 banners: 2 advances to 3, and 3 advances to 4, the copy of A. After
          // that scroll settles, the listener jumps to 1, so the next tick gives 2. If a tick
          // finds the view still on copy 0 or copy 4, the result is 1: it jumps there without
          // animation and ticks again at once.
          currentPosition = (currentPosition % (realCount + 1) + 1);
          if (currentPosition == 1) {
            viewPager.setCurrentItem(currentPosition, false);
            autoPlayHandler.post(autoPlayRunnable);
          } else {
            viewPager.setCurrentItem(currentPosition);
            autoPlayHandler.postDelayed(autoPlayRunnable, 3000L);
          }
        } else {
          // Inside this branch the view is shown, so this fires only when it has just become
          // visible, and banner 0 is reported again.
          if (visibleToUser != isReallyShown()) {
            pageChangeListener.onPageSelected(0);
          }
          autoPlayHandler.postDelayed(autoPlayRunnable, 3000L);
        }
      } else {
        // While the view is touched or hidden, it keeps polling every 3 s without moving.
        autoPlayHandler.postDelayed(autoPlayRunnable, 3000L);
      }
      visibleToUser = isReallyShown();
    }
  };

  public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // Stored before the range check, because both auto-play and the wrap jump read it.
      currentPosition = position;
      final int realPosition = toRealPosition(position);

      if (isPositionOutOfRange(realPosition)) {
        return;
      }
      indicator.setCurrent(realPosition);
      // The copies of the first and last banners update the indicator but are not reported; the
      // jump to their real pages reports them.
      if (loop && (position == 0 || position == (realCount + 1))) {
        return;
      }
      LogTransform.d("com.rendalor.cn.components.banner.BannerView$2.onPageSelected(int)","BannerView", "可见-->position:" + position + "-->realPosition:" + realPosition);

      if (bannerListener != null) {
        bannerListener.onBannerSelected(realPosition, bannerList);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      // The jump happens when a scroll settles or when a drag starts on a copy. Example with 3
      // banners: position 4 jumps to 1, and position 0 jumps to 3.
      if (state != ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_DRAGGING) {
        return;
      }
      if (!loop) {
        return;
      }
      if (currentPosition == (realCount + 1)) {
        viewPager.setCurrentItem(1, false);
      } else if (currentPosition == 0) {
        viewPager.setCurrentItem(realCount, false);
      }
    }
  };

  public final int toRealPosition(int position) {
    if (!loop) {
      return position;
    }
    // Java's % keeps the sign of the dividend, hence the correction. With 3 banners, position 0
    // gives -1 + 3 = 2, position 4 gives 0, and position 2 gives 1.
    int realPosition = (position - 1) % realCount;
    if (realPosition < 0) {
      realPosition += realCount;
    }
    return realPosition;
  }

  public final boolean isPositionOutOfRange(int position) {
    return position < 0 || position >= bannerList.size();
  }

  public class BannerPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
      // Returns the view built in createPageViews; nothing is inflated here.
      final View view = viewList.get(position);
      container.addView(view);

      ClickBinder.bind(view).subscribe(new ClickBinder.ClickListener<View>() {
        @Override
        public void accept(View view) throws Exception {
          // The captured pager position is converted on each click, so a click on a copy reports
          // the real banner.
          final int realPosition = toRealPosition(position);

          if (isPositionOutOfRange(realPosition)) {
            return;
          }
          if (bannerListener != null) {
            bannerListener.onBannerClick(realPosition, bannerList);
            // onItemClick also receives the raw pager position.
            bannerListener.onItemClick(realPosition, position, bannerList);
          }
        }
      });
      return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // The view stays in viewList, so instantiateItem can add the same view again later.
      container.removeView((View) object);
    }
  }

}
