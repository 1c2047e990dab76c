/*
 * Custom View that draws a rounded track, a filled progress span, circular markers at interval
 * positions and a round thumb, and turns touches into seek callbacks. onDraw draws background,
 * progress, then markers and thumb, and those draw methods also rebuild the thumb and track hit
 * boxes that onTouchEvent needs, so touches are ignored until one draw pass has run. Dragging the
 * thumb moves progress live and reports the section index; releasing the drag, or a quick tap on
 * the track, reports the section index and remaining offset through onPlayerSeek. setProgress is
 * ignored during a drag, so outside updates do not override the finger. Seeking stays off until
 * setSeekEnable(true).
 */
package com.rendalor.cn.module.course.play.session;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalor.cn.lite.R;
import com.rendalor.plugin.droidassist.LogTransform;

import app.util3.CommonUtil;

/**
 * 自定义“带间隔标记”的进度条，支持拖动、点击定位与分段标记。
 */
public class IntervalProgressBar extends View {

    /**
     * Shared by all draw steps; each step sets the style and color before drawing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 进度
    public long progress;
    // 最大值
    public long maxProgress;
    // 最小值
    public long minProgress;
    // 默认索引
    public int translateIndex = 0;
    // 偏移量 跟默认索引计算偏移量  就是看 当前进度的允许范围  就是 下个章节开始到当前的 值还剩多少
    public long translateOffset = 0;
    // 标记分隔尺寸
    public final float markerWidth;
    // 标签颜色
    public final int intervalColor;
    // 进度颜色
    public final int progressColor;
    // 背景颜色
    public final int backgroundColor;
    // 拖动点直径
    public final float thumbRadius;
    // 主条高度
    public final float barHeight;
    // 分段数组
    public long[] intervalArrays;
    /**
     * Thumb circle plus 2 dp, widened by 30 px on every side; rebuilt on each draw and null until
     * the first draw.
     */
    public RectF thumbTouchArea;
    /**
     * Full track width, extended 20 px above and below the bar.
     */
    public RectF trackTouchArea;
    /**
     * Set only when a down lands on the thumb; while true, setProgress does nothing.
     */
    public boolean isDragging;
    public float dragDeltaX;
    public float downX;
    /**
     * Time of the last accepted track down or quick tap; track downs within 1000 ms after it are
     * ignored.
     */
    public long lastTapTime;
    /**
     * Set by an accepted track down and cleared only when a quick tap seeks.
     */
    public boolean awaitingDoubleTap;
    // 按下时的进度段值
    public long progressAtDown;
    //默认非可拖动
    public boolean seekEnabled = false;
    /**
     * May be null; each place that calls it checks first.
     */
    public OnSeekBarChangeListener seekListener;

    public IntervalProgressBar(Context context) {
        this(context, null);
    }

    public IntervalProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntervalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to 0 for the marker width and colors, and to 13 and 3
        // pixels for the thumb diameter and bar height.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.IntervalProgressBar);
        markerWidth = array.getDimension(R.styleable.IntervalProgressBar_intervalWidth, 0);
        intervalColor = array.getColor(R.styleable.IntervalProgressBar_intervalColor, 0);
        progressColor = array.getColor(R.styleable.IntervalProgressBar_progressColor, 0);
        backgroundColor = array.getColor(R.styleable.IntervalProgressBar_backgroundColor, 0);
        thumbRadius = array.getDimension(R.styleable.IntervalProgressBar_circleDiameter, 13);
        barHeight = array.getDimension(R.styleable.IntervalProgressBar_progressHeight, 3);
        array.recycle();
        // Default range and three default marker positions, replaced when the setters are called;
        // minProgress stays 0.
        setMax(2820000);
        setIntervalArrays(721702, 1416170, 1920000);
    }

    public final void drawBackground(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);

        // 背景宽度
        int backgroundWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        // 起始Y坐标
        int startY = (int) CommonUtil.divideScaled(getMeasuredHeight() - barHeight, 2, 2);
        // Recreated on every draw, so it follows size and padding changes.
        trackTouchArea = new RectF(getPaddingLeft(), startY - 20, backgroundWidth + getPaddingLeft(), startY + barHeight + 20);
        // 创建要绘制的矩形
        RectF rectF = new RectF(getPaddingLeft(), startY, backgroundWidth + getPaddingLeft(), startY + barHeight);
        // 绘制背景矩形
        canvas.drawRoundRect(rectF, CommonUtil.divideScaled(barHeight, 2, 2), CommonUtil.divideScaled(barHeight, 2, 2), paint);
    }

    public final void drawProgress(Canvas canvas) {
        // Skips drawing while unmeasured or when the range is zero; the division below needs a
        // nonzero range.
        if (getMeasuredWidth() == 0 || maxProgress - minProgress == 0) {
            return;
        }
        // 设置进度颜色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);

        // 进度总范围
        float curRatio = (maxProgress - minProgress);
        // Pixels per unit times progress: with 600 px of content, range 0 to 2820000 and progress
        // 1410000, the fill is 300 px wide.
        float progressWidth = (getMeasuredWidth() - getPaddingRight() - getPaddingLeft()) / curRatio * progress;
        // 起始Y坐标
        int startY = (int) CommonUtil.divideScaled(getMeasuredHeight() - barHeight, 2, 2);

        // 创建要绘制的矩形
        RectF rectF = new RectF(getPaddingLeft(), startY, progressWidth + getPaddingLeft(), startY + barHeight);

        // 绘制进度矩形
        canvas.drawRoundRect(rectF, CommonUtil.divideScaled(barHeight, 2, 2), CommonUtil.divideScaled(barHeight, 2, 2), paint);
    }


    public final void drawIntervals(Canvas canvas) {
        if (getMeasuredWidth() == 0 || maxProgress - minProgress == 0) {
            return;
        }
        // 设置圆弧颜色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(intervalColor);

        float curRatio = (maxProgress - minProgress);
        // 圆弧的半径
        float radAngle;
        radAngle = CommonUtil.divideScaled(markerWidth, 2.0f, 7);
        // 标记点提前变色的进度余量（按圆点半径换算）
        long progressMinAngle = (long) Math.ceil(CommonUtil.divideScaled(radAngle, (float) getMeasuredWidth(), 7) * maxProgress) + 500;
        // 绘制所有的章节划分星
        for (long interval : (markerWidth == 0 || intervalArrays == null) ? new long[0] : intervalArrays) {
            // 当前章节点指向 左角的 X坐标 便宜getPaddingLeft
            float intervalAngle = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / curRatio * interval + getPaddingLeft();
            // 往前多判断一段进度余量  将剩余的部分 预判
            if (interval - progressMinAngle <= progress) {
                paint.setColor(progressColor);
                canvas.drawCircle(intervalAngle - radAngle, CommonUtil.divideInts(getMeasuredHeight(), 2, 2),
                        radAngle,
                        paint);
            } else {
                paint.setColor(intervalColor);
                // 计算弧形矩形的范围
                float top = CommonUtil.divideInts(getMeasuredHeight(), 2, 4) - radAngle; // 矩形的上边界为圆心的 Y 坐标减标记半径
                // Mirrors top about the view's vertical center.
                float bottom = getMeasuredHeight() - top; // 矩形的下边界为圆心的 Y 坐标加标记半径
                RectF arcRectF = new RectF(intervalAngle - markerWidth, top, intervalAngle, bottom);
                // 绘制弧形
                float startAngle = Math.round(Math.toDegrees(CommonUtil.divideScaled(CommonUtil.divideScaled(barHeight, 2, 4), radAngle, 20)));
                float arcAngle = (90 - startAngle) * 2;
                // 绘制上方缺口的左半部分
                canvas.drawArc(arcRectF, 180 + startAngle + 2, arcAngle - 4, false, paint);
                // 绘制上方缺口的右半部分
                canvas.drawArc(arcRectF, startAngle - 2, arcAngle + 4, false, paint);
            }
        }


        // The thumb attribute is a diameter, so it is halved to get the drawn radius.
        radAngle = CommonUtil.divideScaled(thumbRadius, 2f, 7);
        // The 2 dp margin plus 30 px on each side give a hit box much larger than the drawn thumb.
        float touchRadius = CommonUtil.divideScaled(thumbRadius, 2f, 7) + CommonUtil.dpToPx(getContext(), 2);
        float cy = CommonUtil.divideInts(getMeasuredHeight(), 2, 2);
        float curWidth = CommonUtil.divideScaled(getMeasuredWidth() - getPaddingRight() - getPaddingLeft(), curRatio, 7);
        float cx = curWidth * progress;
        // 创建可实现拖动的矩形区域
        thumbTouchArea = new RectF(cx + getPaddingLeft() - touchRadius - 30, cy - touchRadius - 30, cx + getPaddingLeft() + touchRadius + 30, cy + touchRadius + 30);

        // 设置圆心颜色
        paint.setColor(progressColor);
        // 绘制圆心
        canvas.drawCircle(cx + getPaddingLeft(), cy, radAngle, paint);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
        drawIntervals(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isShown()) {
            return super.onTouchEvent(event);
        }
        // Until a draw has built both hit boxes, or while seeking is off, touches get the default
        // View handling.
        if (!seekEnabled || thumbTouchArea == null || trackTouchArea == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //判断是否点中滑动球
                if (thumbTouchArea.contains(event.getX(), event.getY())) {
                    downX = event.getX();
                    progressAtDown = progress;
                    isDragging = true;
                }
                //判断是否点中进度
                else if (trackTouchArea.contains(event.getX(), event.getY())) {
                    long nowTime = System.currentTimeMillis();
                    // Track downs are accepted at most once per 1000 ms after the last accepted
                    // down or quick tap.
                    if (nowTime - lastTapTime > 1000) {
                        lastTapTime = nowTime;
                        awaitingDoubleTap = true;
                        downX = event.getX();
                    }
                }
                // Returning true for every down keeps move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves only matter while dragging the thumb; otherwise the switch falls through
                // to return true.
                if (!isDragging) {
                    break;
                }
                dragDeltaX = event.getX() - downX;
                // Pixels converted to units: 60 px over 600 px of content with range 2820000 gives
                // 282000.
                long deltaProgress = (long) (dragDeltaX * (maxProgress - minProgress) / (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()));
                progress = progressAtDown + deltaProgress;
                clampValues();
                invalidate();
                // During a drag only the index is reported; onPlayerSeek waits for release.
                notifyIndexChanged();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the drag without any listener call, so progress keeps the value
                // from the last move.
                isDragging = false;
                dragDeltaX = (float) 0;
                downX = (float) 0;
                return true;
            case MotionEvent.ACTION_UP:
                if (seekListener != null) {
                    // Fires on every up, including taps that do not seek.
                    seekListener.onSeekEnd();
                }
                String direction;
                long milSec;
                float valueDivide = maxProgress - minProgress;
                if (isDragging) {
                    //dragging
                    isDragging = false;
                    downX = (float) 0;
                    // A press on the thumb with no movement reports no seek.
                    if (dragDeltaX != 0) {
                        milSec = (long) (dragDeltaX * valueDivide / (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()));
                        // The direction strings go to the listener unchanged: the first for no or
                        // leftward change, the second for rightward.
                        direction = (milSec <= 0) ? "向左" : "向右";
                        progress = progressAtDown + milSec;
                        clampValues();
                        dragDeltaX = (float) 0;
                        // The index and offset sent are the ones notifyIndexChanged computed on
                        // the last move.
                        resetPlayerCurrent(direction);
                        invalidate();
                    }
                } else {
                    if (awaitingDoubleTap) {
                        // A tap counts only if the up comes within 200 ms of the accepted down; a
                        // longer press seeks nothing and leaves awaitingDoubleTap set.
                        if (System.currentTimeMillis() - lastTapTime < 200) {
                            //快速点击
                            awaitingDoubleTap = false;
                            lastTapTime = System.currentTimeMillis();
                            // 根据手指的按下位置来设置进度
                            milSec = (long) ((downX - getPaddingLeft()) * valueDivide / (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()));
                            // Compared with progress before the jump.
                            direction = milSec <= progress ? "向左" : "向右";
                            progress = milSec;
                            downX = (float) 0;
                            clampValues();
                            // 更新默认索引
                            updateTranslateIndex();
                            // 重置播放器当前的值
                            resetPlayerCurrent(direction);
                            invalidate();
                            return true;
                        }
                    }
                }
        }
        return true;
    }


    public void setIntervalArrays(long... intervalArrays) {
        // Stored as given; updateTranslateIndex takes the first entry not below progress, so
        // entries must ascend for it to pick the containing section.
        this.intervalArrays = intervalArrays;
        invalidate();
    }

    public void setMax(long max) {
        this.maxProgress = max;
        // Clamps but does not invalidate, so the new range appears on the next redraw.
        clampValues();
    }

    public final void clampValues() {
        // Equal bounds reset the range to 0 to 100, reversed bounds are swapped, and progress is
        // then clamped into the range.
        if (minProgress == maxProgress) {
            minProgress = 0;
            maxProgress = 100;
        }
        if (minProgress > maxProgress) {
            long temp = maxProgress;
            maxProgress = minProgress;
            minProgress = temp;
        }
        if ((progress < minProgress)) {
            progress = minProgress;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
    }

    public void setProgress(long progress) {
        // Ignored while the thumb is dragged.
        if (isDragging) {
            return;
        }
        this.progress = progress;
        refresh();
    }

    public final void refresh() {
        clampValues();
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    /**
     * 更新播放器索引值（当前播放的是哪一组 以及动画位移）
     */
    public final void updateTranslateIndex() {
        // With no intervals, index 0 and the offset runs to maxProgress.
        if (intervalArrays == null || intervalArrays.length == 0) {
            translateIndex = 0;
            translateOffset = maxProgress - progress;
            return;
        }
        for (int i = 0; i < intervalArrays.length; i++) {
            long intervalValue = intervalArrays[i];
            // With intervals 721702, 1416170, 1920000: progress 1000000 gives index 1 and offset
            // 416170, and progress 721702 gives index 0 and offset 0.
            if (progress <= intervalValue) {
                translateIndex = i;
                translateOffset = intervalValue - progress;
                break;
            }
            if (i == intervalArrays.length - 1) {
                // Past the last interval the index equals the array length; with max 2820000,
                // progress 2000000 gives index 3 and offset 820000.
                translateIndex = intervalArrays.length;
                translateOffset = maxProgress - progress;
            }
        }
    }

    /**
     * 重置播放器当前的值（进度 以及 当前播放小节）
     *
     * @param direction 前进还是后退
     */
    public final void resetPlayerCurrent(String direction) {
        // Without a listener, nothing is logged or reported.
        if (seekListener == null) return;
        LogTransform.d("com.rendalor.cn.module.course.play.session.IntervalProgressBar.resetPlayerCurrent(java.lang.String)", "IntervalProgressBar", "resetPlayerCurrent()--mTranslateIndex" + translateIndex + "--mProgress:" + progress);
        seekListener.onPlayerSeek(translateIndex, translateOffset, direction);
    }

    public final void notifyIndexChanged() {
        // Computed before the listener check, so the values are ready for resetPlayerCurrent at
        // release.
        updateTranslateIndex();
        if (seekListener == null) return;
        seekListener.onIndexChanged(translateIndex);
    }

    /**
     * 监听回调，用来监听进度的变化
     */
    public interface OnSeekBarChangeListener {
        /**
         * 进度变化后需要跟新播放器的时间
         *
         * @param indexCurrent 需要播放的第几小节
         * @param current      距离该小节结束还剩的进度
         * @param direction    方向
         */
        void onPlayerSeek(int indexCurrent, long current, String direction);

        /**
         * 进度变化的回调
         *
         * @param index 需要播放的第几小节
         */
        void onIndexChanged(int index);

        /**
         * 手指抬起时回调
         */
        void onSeekEnd();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setSeekEnable(boolean enable) {
        // Off by default; while off, onTouchEvent uses the default View handling.
        seekEnabled = enable;
    }
}
