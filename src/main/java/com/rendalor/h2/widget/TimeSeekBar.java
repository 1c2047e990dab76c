/*
 * Draws a horizontal time progress bar: a rounded track, a filled progress part, and a pill-shaped
 * thumb that shows "progress/max" as minutes and seconds. Touch events run through onTouchDown and
 * seekToTouch, which turn the finger's x into progress. refreshProgress then clamps the value,
 * rebuilds the shared text and invalidates both views. onDraw places the thumb and calls
 * updateBubblePosition. While a drag is in progress, the inner BubbleView appears above the bar
 * and follows the thumb. It only shows once setParentView has added it to the bar's
 * ConstraintLayout parent. Both views read the same text and size fields, and the listener
 * receives start, stop and progress callbacks.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rendalor.cn.lite.R;

import java.util.Locale;

/**
 * <pre>
 *     desc   : 时间进度条，拖动时在父布局中展示 Bubble View。
 * </pre>
 */
public class TimeSeekBar extends View {

    public static final String TAG = TimeSeekBar.class.getSimpleName();

    // 最大进度
    public long max;
    // 当前进度
    public long progress;
    // 最小进度
    public long min;
    // 进度轨道背景高度
    public final int trackHeight;
    // 进度轨道背景颜色
    public final int trackColor;
    // 进度的前景颜色
    public final int progressColor;
    // 进度条上滑块的高度
    public final int thumbHeight;
    // 进度条上滑块的宽度
    public int thumbWidth;
    // 进度条上滑块的背景色
    public final int thumbColor;
    // 进度条上文字大小
    public final int thumbTextSize;
    // 进度条上文字颜色
    public final int thumbTextColor;
    // 文字需要显示的字段
    public String text = "00:00/00:00";
    // 进度条的 Bubble View 的高度
    public final int bubbleHeight;
    // 进度条的 Bubble View 的宽度
    public int bubbleWidth;
    // Bubble View 的背景色值
    public final int bubbleColor;
    // Bubble View 的字体大小
    public final int bubbleTextSize;
    // Bubble View 的字体颜色
    public final int bubbleTextColor;
    // 绘制画笔
    public final Paint paint = new Paint();
    // 进度轨道背景所在的区域
    public final RectF trackRect = new RectF();
    // 当前进度所所在的区域
    public final RectF progressRect = new RectF();
    // 滑块所在的区域
    public final RectF thumbRect = new RectF();
    // 指示器
    public final BubbleView bubbleView;
    // 拖动时指示器在 X 方向的偏移量
    public float bubbleOffset;
    // 拖动事件监听
    public OnProgressChangeListener listener;
    // Bubble View 所在的父布局
    public ConstraintLayout parentLayout;
    // 存在 ConstraintLayout 里的布局参数
    public ConstraintLayout.LayoutParams bubbleParams;
    // 是否位于拖动中的标识位
    public boolean tracking;

    public TimeSeekBar(Context context) {
        this(context, null);
    }

    public TimeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each styled attribute falls back to a default. The thumb and bubble default sizes come from
     * the bounds of the first character of text at each text size, plus 2dp. Those widths are
     * small, and onDraw widens them later to fit the whole text.
     */
    public TimeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Center alignment makes every drawText x coordinate the horizontal centre of the string,
        // which is how onDraw centres the text in the thumb.
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);

        TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.TimeSeekBar, defStyleAttr, 0);
        trackHeight = a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_track_height,
            dpToPx(4));
        trackColor =
            a.getColor(R.styleable.TimeSeekBar_tsb_track_color,
                ContextCompat.getColor(context, R.color.yoga_base_color));
        progressColor =
            a.getColor(R.styleable.TimeSeekBar_tsb_progress_color,
                ContextCompat.getColor(context, R.color.yoga_sub_color));
        thumbTextSize =
            a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_thumb_text_size,
                spToPx(9));
        thumbTextColor =
            a.getColor(R.styleable.TimeSeekBar_tsb_thumb_text_color, Color.WHITE);
        // The paint's text size must be set before getTextBounds, because the measured glyph at
        // the thumb size gives the default thumb height and width.
        Rect rect = new Rect();
        paint.setTextSize(thumbTextSize);
        paint.getTextBounds(text, 0, 1, rect);
        thumbHeight =
            a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_thumb_height,
                rect.height() + dpToPx(2));
        thumbWidth =
            a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_thumb_width,
                rect.width() + dpToPx(2));
        thumbColor =
            a.getColor(R.styleable.TimeSeekBar_tsb_thumb_color,
                ContextCompat.getColor(context, R.color.yoga_sub_color));

        bubbleTextSize =
            a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_section_text_size,
                spToPx(16));
        bubbleTextColor =
            a.getColor(R.styleable.TimeSeekBar_tsb_section_text_color, Color.WHITE);
        // The text size is switched to the bubble size so the second measurement gives the bubble
        // defaults. This leaves the paint at the bubble size, which is why onDraw sets the thumb
        // size again before drawing text.
        paint.setTextSize(bubbleTextSize);
        paint.getTextBounds(text, 0, 1, rect);
        bubbleHeight =
            a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_section_height,
                rect.height() + dpToPx(2));
        bubbleWidth =
            a.getDimensionPixelSize(R.styleable.TimeSeekBar_tsb_section_width,
                rect.width() + dpToPx(2));
        bubbleColor =
            a.getColor(R.styleable.TimeSeekBar_tsb_section_color,
                ContextCompat.getColor(context, R.color.yoga_sub_color));

        // Recycle only after the last attribute read; the TypedArray must not be used afterwards.
        a.recycle();

        // min and max both start at 0, so this call resets the range to 0..100 before any setter
        // runs.
        clampRange();

        // Created last because BubbleView is an inner class that draws with this bar's text,
        // colours and sizes.
        bubbleView = new BubbleView(context);
    }

    /**
     * 隐藏 Bubble View
     */
    public final void hideBubble() {
        // The guard returns quietly if this is reached before the constructor assigns bubbleView,
        // for example through the overridden setVisibility.
        if (bubbleView == null) {
            return;
        }
        bubbleView.setVisibility(View.GONE);
    }

    /**
     * 确定显示的对应的进度是在设定的范围内的
     */
    public final void clampRange() {
        // An empty range, including the initial 0/0, becomes 0..100. This keeps max - min non-zero
        // for the pixel ratio in onDraw and seekToTouch.
        if (min == max) {
            min = 0L;
            max = 100L;
        }
        // A reversed range is swapped rather than rejected: min 50 and max 10 become 10..50.
        if (min > max) {
            // Swap min/max
            long tmp = max;
            max = min;
            min = tmp;
        }
        // Progress is pulled into the range, so a value of 120 on 0..100 becomes 100, and a
        // negative drag position becomes min.
        if (progress < min) {
            progress = min;
        }
        if (progress > max) {
            progress = max;
        }
    }

    /**
     * 更新 Bubble View 的位置
     */
    public final void updateBubblePosition() {
        // 每次绘制时调用，跟随滑块更新 Bubble View 的位置
        // 如果没有父布局，就不需要去更新 Bubble View 的位置
        if (parentLayout == null) {
            // Until setParentView has run, the bubble is not laid out in any parent, so there is
            // nothing to move.
            return;
        }
        // 如果没有设置对应的位置信息，直接返回
        if (bubbleParams == null) {
            return;
        }
        // 调整 translationX 的位置，偏移 bubbleView 的 x
        bubbleOffset = (bubbleWidth - thumbWidth) * 0.5f;
        // This centres the bubble over the thumb. With a bubble 120 wide and a thumb 60 wide, the
        // offset is 30. For a thumb left of 200 the translation is 170, so the bubble spans
        // 170–290, sharing the thumb's centre at 230. Because the bubble is laid out left-to-left
        // with this bar, the translation is measured from the bar's left edge.
        bubbleView.setTranslationX(-bubbleOffset + thumbRect.left);
        // 这里未做 Y 轴的偏移处理
    }

    /**
     * 设置拖动监听
     */
    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public long getMax() {
        return max;
    }

    /**
     * 开始拖动的时候，展示 Bubble View，设置拖动的标识位
     */
    public void startTracking() {
        // onTouchDown calls this only when not already tracking, so listeners get one
        // onStartTrackingTouch per drag.
        tracking = true;
        // The bubble is made visible before the listener hears about the drag start.
        showBubble();
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    /**
     * 停止拖动 ，隐藏 Bubble View，设置拖动的标识位
     */
    public void stopTracking() {
        // The flag is cleared first, so the next touch down counts as a new drag and calls
        // startTracking again.
        tracking = false;
        hideBubble();
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    /**
     * 刷新控件的时候，更新该控件的显示状态
     */
    public final void refreshProgress() {
        //更新显示的时间进度信息
        clampRange();
        // For example, progress 65000 and max 600000 produce "01:05/10:00". The clamp runs before
        // formatting, so the text never shows a value outside the range.
        text = (formatTime(progress) + "/" + formatTime(max));
        // Both views are invalidated because the bubble draws the same text field as the thumb.
        invalidate();
        if (bubbleView != null) {
            bubbleView.invalidate();
        }
    }


    /**
     * 绘制本控件展示的进度条
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(trackColor);
        // A corner radius of half the track height gives the track semicircular ends; the progress
        // bar below uses the same radius.
        canvas.drawRoundRect(trackRect, trackHeight * .5f, trackHeight * .5f, paint);
        paint.setColor(progressColor);
        // The ratio is pixels per progress unit. A width of 600 over a range of 0..600000 gives
        // 0.001, so progress 300000 puts the progress bar's right edge at 300.
        float ratio = (float) getMeasuredWidth() / (max - min);
        progressRect.set(0, trackRect.top, progress * ratio, trackRect.bottom);
        canvas.drawRoundRect(progressRect, trackHeight * .5f, trackHeight * .5f, paint);
        // The thumb and its text are drawn only when text is non-empty; the progress bar is drawn
        // either way.
        if (!TextUtils.isEmpty(text)) {
            paint.setColor(thumbColor);
            float start;
            // This keeps the thumb inside the view. With a thumb 60 wide on a view 600 wide: a
            // right edge of 20 gives start 0, a right edge of 590 gives start 540, and a right
            // edge of 300 centres the thumb at start 270.
            if (progressRect.right <= thumbWidth * .5f) {
                start = 0;
            } else if (progressRect.right >= getMeasuredWidth() - thumbWidth * .5f) {
                //progressRect.right + thumbWidth * .5f > getMeasuredWidth() ,表示左方向坐标值大于控件宽度
                start = getMeasuredWidth() - thumbWidth;
            } else {
                //按现在的时间显示位置
                start = progressRect.right - thumbWidth * .5f;
            }
            float end = start + thumbWidth;
            // Top 0 and height thumbHeight fill the view's full height, since onMeasure sets the
            // measured height to thumbHeight.
            thumbRect.set(start, 0, end, thumbHeight);
            // 滑块加上颜色，有滑块的中心位置需要是当前进度条的结束位置
            canvas.drawRoundRect(thumbRect, thumbHeight * .5f, thumbHeight * .5f, paint);
            // The text size is reset on every draw because the constructor left this paint at the
            // bubble text size.
            paint.setTextSize(thumbTextSize);
            paint.setColor(thumbTextColor);
            // The text width plus 8dp of padding is the width the thumb needs so the text fits.
            float width = paint.measureText(text) + dpToPx(8);
            // The thumb only ever grows, and it stays grown because the field is overwritten. It
            // is re-centred on its previous centre and clamped to 0..width - thumbWidth. The
            // background rectangle already drawn used the old width; later draws use the new one.
            if (width > thumbWidth) {
                thumbWidth = (int) width;
                start = Math.max(0, Math.min(thumbRect.centerX() - thumbWidth * .5f,
                    getMeasuredWidth() - thumbWidth));
                thumbRect.set(start, 0, start + thumbWidth, thumbHeight);
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // (bottom - top) / 2 - bottom is the distance from the text box's vertical centre to
            // its baseline. With top -20 and bottom 5 that gives 7.5, so the baseline sits 7.5
            // below centerY and the text looks vertically centred.
            float grap = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = thumbRect.centerY() + grap;
            // 滑块加上文字
            canvas.drawText(text, thumbRect.centerX(), baseline, paint);
        }
        // 更新 Bubble View 的位置
        updateBubblePosition();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always thumbHeight, whatever the height spec says; only the width follows
        // the spec's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设定控件的高度，确定高度的时候是由色块的高度决定的
        int height = thumbHeight;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The track is centred vertically within the thumb height: thumbHeight 20 and trackHeight
        // 4 give top 8, so the track spans 8..12. The progress and thumb rectangles start at the
        // left edge until the next draw recomputes them.
        setMeasuredDimension(width, height);
        // 底部进度条的高度要略小于滑块的高度
        float top = (thumbHeight - trackHeight) * .5f;
        // 设定底部进度条所在的矩形区域
        trackRect.set(0, top, width, top + trackHeight);
        // 确定当前进度条的初始绘制区域
        progressRect.set(0, trackRect.top, 0, trackRect.bottom);
        // 指定绘制区域的大小
        thumbRect.set(0, 0, thumbWidth, thumbHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理触摸事件
        switch (event.getActionMasked()) {
            // performClick runs on press so click and accessibility handling fire, then the drag
            // starts.
            case MotionEvent.ACTION_DOWN:
                performClick();
                onTouchDown(event);
                break;
            // Each move re-seeks. onTouchDown also starts tracking if the down event was missed,
            // and the listener is told the change came from the user.
            case MotionEvent.ACTION_MOVE:
                onTouchDown(event);
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), true);
                }
                break;
            // A tap with no drag in progress still gives the listener a full start/stop pair
            // around the seek.
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    seekToTouch(event);
                    stopTracking();
                    setPressed(false);
                } else {
                    startTracking();
                    seekToTouch(event);
                    stopTracking();
                }
                break;
            // Cancel does not seek, so progress stays where the last move left it.
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    stopTracking();
                    setPressed(false);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * 展示 Bubble View
     */
    public final void showBubble() {
        // The same guard as hideBubble covers calls made before bubbleView is assigned.
        if (bubbleView == null) {
            return;
        }
        bubbleView.setVisibility(View.VISIBLE);
    }

    /**
     * 页面滑动的时候，动态的给手指滑动的 x，y 轴
     * 让滑块滑动到手指滑动的位置
     */
    public final void onTouchDown(MotionEvent event) {
        setPressed(true);
        // Tracking starts only once per drag, however many move events follow.
        if (!tracking) {
            startTracking();
        }
        seekToTouch(event);
    }

    /**
     * 跳转到手指触摸到的位置
     */
    public final void seekToTouch(MotionEvent event) {
        if (event == null) {
            return;
        }
        // A touch at exactly x = 0 is ignored and leaves progress unchanged.
        float x = event.getX();
        if (x == 0) {
            return;
        }
        // This is the inverse of the onDraw mapping. A width of 600 over 0..600000 gives a ratio
        // of 0.001, so x = 150 becomes 150000. A negative x, or one past the width, is pulled back
        // into range by clampRange inside refreshProgress.
        float ratio = (float) getMeasuredWidth() / (max - min);
        progress = (int) (x / ratio);
        refreshProgress();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 设定之前，必须保证本控件是放置在 ContraintLayout 中的
     *
     * @param parent 父节点
     */
    public void setParentView(ConstraintLayout parent) {
        // 放置在 父类布局 中
        parentLayout = parent;
        // Built only once. The first translation uses the bubble and thumb widths as they are at
        // this call; updateBubblePosition recomputes bubbleOffset as they grow.
        if (bubbleParams == null) {
            // 根据本控件的位置，设定 bubbleView 的布局参数
            // bubbleParams 仅仅代表设置了布局参数规则
            bubbleParams = new ConstraintLayout.LayoutParams(bubbleWidth, bubbleHeight);
            // The bubble's bottom is pinned 4dp above this bar's top, and its left edge is aligned
            // with the bar's left edge. This relies on getId() being this bar's id within the same
            // ConstraintLayout.
            bubbleParams.bottomToTop = getId();
            bubbleParams.bottomMargin = dpToPx(4);
            bubbleParams.leftToLeft = getId();
            bubbleView.setLayoutParams(bubbleParams);
            // The first translation centres the bubble over a thumb at the left edge, before any
            // draw has moved the thumb.
            bubbleOffset = (bubbleWidth - thumbWidth) * 0.5f;
            // 需要注意， bubbleView 本身不是父类布局，所以要动态的平移 bubbleView
            bubbleView.setTranslationX(-bubbleOffset);
        }
        if (bubbleView == null) {
            return;
        }
        // A bubble that already has a parent is not added again, so repeated calls do not attach
        // it twice.
        if (bubbleView.getParent() != null) {
            return;
        }

        // The bubble enters the layout hidden and appears only when a drag starts.
        bubbleView.setVisibility(GONE);
        parentLayout.addView(bubbleView);
    }

    public long getProgress() {
        return progress;
    }

    /**
     * The listener receives the raw value with fromUser false before refreshProgress clamps it and
     * redraws.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), false);
        }
        refreshProgress();
    }

    /**
     * This clamps the range and progress but neither rebuilds text nor invalidates; the display
     * changes on the next refreshProgress.
     */
    public void setMax(long max) {
        this.max = max;
        clampRange();
    }

    /**
     * Callbacks for tracking: onProgressChanged has fromUser true for move events and false for
     * setProgress, and each drag brings one start and one stop.
     */
    public interface OnProgressChangeListener {

        void onProgressChanged(TimeSeekBar seekBar, long progress, boolean fromUser);

        void onStartTrackingTouch(TimeSeekBar seekBar);

        void onStopTrackingTouch(TimeSeekBar seekBar);
    }

    /**
     * The drag bubble reads the outer bar's text, colours and sizes, and widens bubbleWidth to fit
     * the text.
     */
    public class BubbleView extends View {

        public final RectF rect;
        public final Paint paint = new Paint();

        public BubbleView(Context context) {
            this(context, null);
        }

        public BubbleView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            rect = new RectF();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setColor(bubbleColor);
            // 背景为两端半圆的圆角矩形
            canvas.drawRoundRect(rect, rect.centerY(), rect.centerY(), paint);
            paint.setTextSize(bubbleTextSize);
            paint.setColor(bubbleTextColor);
            // If the text plus 16dp no longer fits, bubbleWidth grows and a re-layout is
            // requested. onMeasure then applies the new width, and updateBubblePosition recomputes
            // the offset from it.
            float width = paint.measureText(text) + dpToPx(16);
            if (width > bubbleWidth) {
                bubbleWidth = (int) width;
                requestLayout();
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float grap = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = rect.centerY() + grap;
            canvas.drawText(text, rect.centerX(), baseline, paint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The view's size always comes from bubbleWidth and bubbleHeight, whatever the
            // parent's specs; the background rectangle is sized to match.
            setMeasuredDimension(bubbleWidth, bubbleHeight);
            rect.set(0, 0, bubbleWidth, bubbleHeight);
        }
    }

    /**
     * 数字转换成时间格式
     */
    public static String formatTime(long time) {
        // Milliseconds are truncated to whole seconds. Hours are folded into minutes, so 3725000
        // ms gives 1 h 2 min 5 s and formats as "62:05".
        time = time / 1000;
        int second = (int) (time % 60);
        int min = (int) ((time / 60) % 60);
        int hour = (int) (time / 60 / 60);
        if (hour > 0) {
            min += (hour * 60);
        }
        return String.format(Locale.US, "%02d:%02d", min, second);
    }

    /**
     * 1dp = 1/160 inch
     *
     * @param dp 传入的大小，单位为 dp
     * @return 像素级别的大小
     */
    public static int dpToPx(int dp) {
        // Uses the system display metrics rather than a view's context, and the cast truncates any
        // fraction toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp 转 px
     *
     * @param sp 传入的大小，单位为 sp
     * @return 像素级别的大小
     */
    public static int spToPx(int sp) {
        // The same truncating conversion as dpToPx, but for scaled pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
            Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the bar also hides the bubble; making the bar visible does not show the bubble,
        // which waits for a drag.
        super.setVisibility(visibility);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            // 隐藏自己的时候，也需要把滑块一起隐藏
            hideBubble();
        }
    }
}
