/*
 * A custom view that draws a row of dots showing which banner is selected. setCount,
 * setIndicatorSize and setStyle all end in updateSize, which recomputes dotCount and totalWidth;
 * onMeasure and onDraw then read those values. setCurrent only moves the highlight and redraws.
 * Style 1 outlines the unselected dots with a 1dp stroke. Style 2 draws one extra dot and joins
 * the selected dot to the one after it as a pill.
 */
package com.rendalor.cn.components.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalor.cn.lite.R;

public class BannerIndicator extends View {
  public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF selectedRect = new RectF();
  /**
   * The number of banners; with one or none, onDraw draws nothing.
   */
  public int count;
  public int currentIndex;
  /**
   * The number of dots drawn, derived in updateSize: count + 1 for style 2, otherwise count.
   */
  public int dotCount;
  public int totalWidth;
  /**
   * The dot diameter in px; setIndicatorSize takes a radius and doubles it.
   */
  public int dotSize = (int) getResources().getDimension(R.dimen.dp_6);
  public int dotSpacing = (int) getResources().getDimension(R.dimen.dp_6);
  /**
   * Zero unless style 1 was set; it is added to the measured size, and half of it shifts each dot
   * centre so the stroke is not clipped.
   */
  public int strokeWidth;
  /**
   * Known values are 0, 1 and 2; any other value leaves dotCount unchanged in updateSize.
   */
  public int style = 0;

  public BannerIndicator(Context context) {
    this(context, null);
  }

  public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void updateSize() {
    // 样式2多绘制一个点，选中点与其后一个点连成长条
    switch (style) {
      case 2:
        dotCount = count + 1;
        break;
      case 0:
      case 1:
        dotCount = count;
        break;
    }
    // Example: count 3, style 2, dotSize 12, spacing 12 gives dotCount 4 and totalWidth 4*12 +
    // 3*12 = 84.
    totalWidth = dotCount * dotSize + (dotCount - 1) * dotSpacing;
    // Sets the size straight away, then requestLayout makes the parent measure again through
    // onMeasure, which recomputes the same content size.
    setMeasuredDimension((totalWidth + strokeWidth + getPaddingLeft() + getPaddingRight()), (dotSize + strokeWidth + getPaddingTop() + getPaddingBottom()));
    requestLayout();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (count <= 1) return;

    int radius = dotSize / 2;

    int cy = (int) (radius + getPaddingTop() + strokeWidth * 0.5);
    int paddingTop = getPaddingTop();
    for (int i = 0; i < dotCount; i++) {

      // Example: padding 0, dotSize 12, spacing 12, stroke 0, i = 2 gives 24 + 24 + 6 = 54.
      int cx = (int) (getPaddingLeft() + dotSize * i + dotSpacing * i + radius + strokeWidth * 0.5);

      if (i == currentIndex) {
        if (style != 2) {
          canvas.drawCircle(cx, cy, radius, selectedPaint);
        } else {
          float r = radius;
          canvas.drawCircle(cx, cy, r, selectedPaint);
          // The rect runs from the left edge of the selected dot to the right edge of the next
          // dot, so its width is dotSize + spacing + dotSize. Its top uses paddingTop without the
          // stroke offset.
          selectedRect.set(cx - radius, paddingTop,
              cx - radius + dotSize + dotSpacing + dotSize, paddingTop + dotSize);
          canvas.drawRoundRect(selectedRect, r, r, selectedPaint);
        }
      } else {
        if (style != 2) {
          canvas.drawCircle(cx, cy, radius, normalPaint);
        } else {
          // In style 2 the dot after the selected one is also filled, capping the end of the pill.
          // Because of the extra dot, the last banner still has a follower.
          if (i == currentIndex + 1) {
            canvas.drawCircle(cx, cy, radius, selectedPaint);
          } else {
            canvas.drawCircle(cx, cy, radius, normalPaint);
          }
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int w = totalWidth + strokeWidth + getPaddingLeft() + getPaddingRight();
    int h = dotSize + strokeWidth + getPaddingTop() + getPaddingBottom();
    int measuredWidth;
    int measuredHeight;
    // EXACTLY uses the given size; AT_MOST clamps the content size to the limit; UNSPECIFIED uses
    // the content size.
    if (widthMode == MeasureSpec.EXACTLY) {
      measuredWidth = widthSize;
    } else {
      if (widthMode == MeasureSpec.AT_MOST) {
        measuredWidth = Math.min(w, widthSize);
      } else {
        measuredWidth = w;
      }
    }
    if (heightMode == MeasureSpec.EXACTLY) {
      measuredHeight = heightSize;
    } else {
      if (heightMode == MeasureSpec.AT_MOST) {
        measuredHeight = Math.min(h, heightSize);
      } else {
        measuredHeight = h;
      }
    }
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  /**
   * 设置banner个数
   */
  public void setCount(int ct) {
    count = ct;
    updateSize();
  }

  /**
   * 切换banner指示点的位置
   *
   * @param position 当前选中的位置
   */
  public void setCurrent(int position) {
    currentIndex = position;
    // Only redraws: the size does not depend on the selected index.
    invalidate();
  }

  /**
   * 设置banner正常和选中颜色
   */
  public void setIndicatorColor(int selected, int normal) {
    // No invalidate here, so the new colours appear on the next draw.
    selectedPaint.setColor(selected);
    normalPaint.setColor(normal);
  }

  /**
   * 设置手动指示点大小
   *
   * @param size    小圆点半径,单位px
   * @param spacing 小圆点间距,单位px
   */
  public void setIndicatorSize(float size, float spacing) {
    // The cast binds before the multiplication, so the fraction is dropped first: a size of 3.7
    // gives 3 * 2 = 6.
    dotSize = (int) size * 2;
    dotSpacing = (int) spacing;
    updateSize();
  }

  /**
   * 设置指示器样式
   */
  public void setStyle(int style) {
    this.style = style;
    // Only style 1 sets a stroke. A later call with another style keeps the stroke width and the
    // STROKE paint style.
    if (this.style == 1) {
      strokeWidth = (int) getResources().getDimension(R.dimen.dp_1);
      normalPaint.setStrokeWidth(strokeWidth);
      normalPaint.setStyle(Paint.Style.STROKE);
    }
    updateSize();
  }
}
