/*
 * A ViewPager that can block swiping, ignores arrow-key paging, and uses reflection to swap its
 * internal scroller for one with a fixed duration. Each touch handler and scroller call catches
 * any Throwable, prints it, reports it through BuglyUtil, and then falls through: the touch
 * handlers return false.
 */
package com.rendalor.cn.components.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.util3.BuglyUtil;

public class BannerViewPager extends ViewPager {
  /**
   * When false, touches are neither intercepted nor handled, so the pager cannot be swiped.
   */
  public boolean scrollable = true;

  public BannerViewPager(Context context) {
    super(context);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      if (scrollable) {
        // An empty pager ignores touch.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
          return false;
        } else {
          return super.onInterceptTouchEvent(ev);
        }
      } else {
        return false;
      }
    } catch (Throwable e) {
      e.printStackTrace();
      BuglyUtil.reportCaughtThrowable(e);
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    try {
      if (scrollable) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
          return false;
        } else {
          return super.onTouchEvent(ev);
        }
      } else {
        return false;
      }
    } catch (Throwable e) {
      e.printStackTrace();
      BuglyUtil.reportCaughtThrowable(e);
    }
    return false;
  }

  @Override
  public boolean arrowScroll(int direction) {
    // Arrow keys never change the page.
    return false;
  }

  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }

  public void setDuration(int duration) {
    try {
      // Replaces ViewPager's private mScroller field. If the lookup fails, the error is reported
      // and the default scroller remains.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new AccelerateInterpolator());
      scroller.setDuration(duration);
      mScroller.set(this, scroller);
    } catch (Throwable e) {
      e.printStackTrace();
      BuglyUtil.reportCaughtThrowable(e);
    }

  }

  public static class FixedSpeedScroller extends Scroller {
    public int duration = 300;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      try {
        // Routes to the five-argument overload, which is where the fixed duration is applied.
        startScroll(startX, startY, dx, dy, duration);
      } catch (Throwable e) {
        e.printStackTrace();
        BuglyUtil.reportCaughtThrowable(e);
      }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      try {
        // The duration argument is ignored: every page animation, including a smooth
        // setCurrentItem, takes this.duration, 300 ms by default.
        super.startScroll(startX, startY, dx, dy, this.duration);
      } catch (Throwable e) {
        e.printStackTrace();
        BuglyUtil.reportCaughtThrowable(e);
      }

    }

    public void setDuration(int duration) {
      this.duration = duration;
    }

  }
}
