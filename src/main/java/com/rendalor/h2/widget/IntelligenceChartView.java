/*
 * Draws a horizontally scrollable line chart: y labels with dashed grid lines, a dashed goal line,
 * a bottom baseline with x labels, and one point per x label whose height comes from the value
 * stored under that label. setValue stores the data and sets needsLayout. The next onLayout then
 * derives the left margin, baseline, chart base and scroll limits once. onDraw paints the grid and
 * labels first and the chart layer on top. Drags move scrollOffsetX between minOffsetX and
 * maxOffsetX, and a tap on a point or its x label changes selectedIndex. Scratch values such as
 * labelBounds, gridY, labelX and linePointX live in shared fields and are overwritten by each draw
 * step, so they carry nothing between calls.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.rendalor.cn.lite.R;
import com.rendalor.plugin.droidassist.LogTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.CommonUtil;

public class IntelligenceChartView extends View {

    /**
     * One-based: point i is drawn as selected when i equals selectedIndex - 1, so 0 or a value
     * past the label count selects nothing.
     */
    public int selectedIndex = 1;

    public int viewWidth, viewHeight;
    /**
     * contentLeft is the width kept on the left for y labels; anything the chart layer draws left
     * of it is erased in drawChartLayer.
     */
    public int contentBottom, contentRight, contentLeft;

    /**
     * x 轴
     */
    public List<String> xLabels = new ArrayList<>();
    /**
     * y 轴
     */
    public List<Integer> yValues = new ArrayList<>();
    /**
     * value
     */
    public Map<String, Float> values = new HashMap<>();

    /**
     * Reused each frame through rewind rather than reallocated.
     */
    public final Path gridPath = new Path();
    public final Path goalPath = new Path();
    /**
     * 画笔
     */
    public Paint baselinePaint;    //第一条横线画笔
    public Paint dashedAxisPaint;        // y轴虚线画笔
    public Paint goalPaint;                //目标线画笔
    public Paint goalLabelPaint;           //体重目标标画笔
    public Paint selectedLabelPaint;        //选中 label 画笔
    public Paint labelPaint;               // label 的画笔
    public Paint linePaint;                // 曲线画笔


    /**
     * Set in onLayout to the widest y value text in labelPaint, never narrower than "000"; it
     * decides contentLeft.
     */
    public float maxYLabelWidth;
    public final boolean hasData = false;

    public Path linePath;
    /**
     * Rectangle erased on the chart layer so the scrolled line and points never cover the y
     * labels; a new one is assigned every frame.
     */
    public RectF clipRect;     //裁剪区域


    /**
     * X 轴的起始点
     */
    public int baselineY;
    /**
     * 图表的起始点
     */
    public int chartBaseY; // = baselineY - dp(16)

    /**
     * Field initializers run after View's constructor has stored the context, so dp() and sp()
     * work here; readAttributes may then replace these defaults.
     */
    public int strokeWidth = dp(1);    // 画笔的粗细
    public int labelColor = 0xFF999999, labelTextSize = sp(12);  // label 颜色, 大小
    public int axisColor = 0xFFE5E5E5;                  // 左边竖轴和下面横轴的颜色
    public int lineColor = 0xFF8CA5FF;                  // 曲线颜色
    /**
     * point 的间距
     */
    public int pointSpacing = dp(50);


    /**
     * 底部最后文字和 x 轴的距离
     */
    public final int bottomTextToAxis = dp(0);
    /**
     * 最左侧文字和 y 轴的距离
     */
    public final int yLabelPadding = dp(12);
    /**
     * 底部文字距离底部的距离
     */
    public final int bottomLabelMargin = dp(8);
    /**
     * 曲线点 radius 大小
     */
    public final float pointRadius = dp(2);
    /**
     * 选选点中的曲线点大小
     */
    public final float selectedPointRadius = dp(5);
    /**
     * 字体和点之间的距离
     */
    public final float valueTextOffset = dp(7);
    public int backgroundColor = Color.WHITE;

    /**
     * 滑动相关
     */
    public float lastTouchX;               // 上一个点击X
    /**
     * The x of point 0; point i sits at scrollOffsetX + pointSpacing * i, the same formula used
     * for labels, line, points and tap tests.
     */
    public float scrollOffsetX;               // 当前滚动偏移量
    /**
     * With a content width of 980 px (1080 - contentLeft 100), spacing 150 and 7 labels, onLayout
     * gives 980 - 98 - 900 = -18, so the last point lands at -18 + 900 = 882, leaving the right
     * 10% empty.
     */
    public float minOffsetX;                  // 允许的最小偏移量（确保不空白）
    /**
     * Equal to contentLeft + dp(20). A chart that fits starts here, and grid and goal lines begin
     * dp(12) left of it, i.e. dp(8) right of contentLeft.
     */
    public float maxOffsetX;                  // 允许的最大偏移量（确保不超边界）


    /**
     * 其他
     */
    public float labelHeight;  //最大底部标签的高度
    /**
     * Starts as the bounds of "000" and is replaced during onLayout by the bounds of any wider x
     * label.
     */
    public Rect maxLabelBounds; // 使用最大尺寸测量
    /**
     * Held as an int and compared as text with the y labels, so setGoalLine drops any fraction.
     */
    public int goalValue;
    public boolean showLabels = false;
    public float linePointX,linePointY;

    /**
     * Share of chartBaseY spanned by the y range for grid and goal lines; the line, point and tap
     * code repeat the same 0.9f as a literal.
     */
    public final float chartScale = 0.9f;  // 图表占比
    /**
     * Makes onLayout recompute metrics only after setValue, not on every layout pass.
     */
    public boolean needsLayout = true;

    /**
     * Save count from saveLayer, handed to restoreToCount so the layer is composited back.
     */
    public int saveLayerId;

    public IntelligenceChartView(Context context) {
        this(context,null);
    }

    public IntelligenceChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntelligenceChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // readAttributes must run before initPaints, or the paints would keep the default colors,
        // sizes and stroke width.
        readAttributes(context,attrs,defStyleAttr);
        initPaints();
    }

    /**
     * Set during drawGridAndLabels when a y label equals the goal; only then is the goal's text
     * drawn.
     */
    public boolean goalInLabels = false; // 目标值是否与 y 轴刻度重合
    public String currentLabel;
    public float gridY;
    public float labelX;

    @Override
    public void onDraw(Canvas canvas) {
        // Fills the whole view first so nothing from earlier frames shows through.
        canvas.drawColor(backgroundColor);

        drawGridAndLabels(canvas);

        // Drawn last so the line and points cover the grid lines.
        drawChartLayer(canvas);

    }

    /**
     * 绘制网格和 y，x 轴标签
     * @param canvas 画布
     */
    public final void drawGridAndLabels(Canvas canvas) {
        //绘制虚线
        goalInLabels = false;
        // The goal check compares "<value>kg" strings, so with goalValue 60 the y value 60 gets no
        // grey grid line and the goal line takes its place.
        for (int i = 0; i < yValues.size(); i++) {
            currentLabel = yValues.get(i) + "kg";

            //此处判断如果是目标线的话则不绘制虚线
            if (currentLabel.equals(goalValue+"kg")){
                goalInLabels = true;
                continue;
            }
            // 计算网格线Y坐标（基于图表基准线）
            gridY = chartBaseY - chartBaseY * chartScale * getYLabelRatio(i);
            // 绘制网格线
            gridPath.rewind();
            // gridY maps ratio 0 (first y value) to chartBaseY and ratio 1 (last y value) to a
            // tenth of it; with chartBaseY 400 these are 400 and 40.
            gridPath.moveTo(maxOffsetX-dp(12),gridY);
            gridPath.lineTo(contentRight, gridY);
            canvas.drawPath(gridPath,dashedAxisPaint);

            // bounds
            labelBounds = measureText(currentLabel, labelPaint);
            // Right-aligns the text dp(12) plus the stroke width left of contentLeft. Since
            // contentLeft = 2 * yLabelPadding + maxYLabelWidth + strokeWidth, a label no wider
            // than maxYLabelWidth starts at least yLabelPadding from the view edge. Using gridY
            // plus half the text height as the baseline roughly centres the text on the line.
            canvas.drawText(currentLabel, 0, currentLabel.length(),
                    contentLeft - strokeWidth - dp(12) - labelBounds.width(),
                    gridY + labelBounds.height() / 2,
                    labelPaint);
        }

        //绘制目标线
        if (!yValues.isEmpty()) {
            // Drawn whenever any y values exist, even when goalValue is outside the labelled
            // range; a goal below the first y value then falls below chartBaseY.
            gridY = chartBaseY - chartBaseY * chartScale * getGoalLine();
            // 绘制网格线
            goalPath.rewind();
            goalPath.moveTo(maxOffsetX-dp(12),gridY);
            goalPath.lineTo(contentRight, gridY);
            canvas.drawPath(goalPath,goalPaint);

            //绘制标签
            if (goalInLabels) {
                // The goal text appears only when the goal equals a y label, taking that label's
                // place in the goal color.
                labelBounds = measureText(goalValue + "kg", goalLabelPaint);
                canvas.drawText(goalValue + "kg", 0, (goalValue + "kg").length(),
                        contentLeft - strokeWidth - dp(12) - labelBounds.width(),
                        gridY + labelBounds.height() / 2,
                        goalLabelPaint);
            }
        }


        // 绘制基准线（底部横线）
        canvas.drawLine(0, baselineY+strokeWidth/2,
                contentRight, baselineY+strokeWidth/2,
                baselinePaint);

        // Labels whose centre has scrolled left of contentLeft are skipped. A label centred just
        // right of it can still reach into the y label column, because the erasing happens only on
        // the chart layer.
        for (int i = 0; i < xLabels.size(); i++) {
            labelX = scrollOffsetX + pointSpacing * i;

            if (labelX >= contentLeft) {

                //今天的 label 使用高亮
                if (xLabels.get(i).equals("今天")) {

                    // Only a label exactly equal to "今天" uses selectedLabelPaint, which carries
                    // lineColor; each label's baseline is baselineY + strokeWidth + dp(2) + its
                    // own height.
                    currentLabel = xLabels.get(i);
                    labelBounds = measureText(currentLabel, selectedLabelPaint);
                    canvas.drawText(currentLabel, 0, currentLabel.length(),
                            labelX - labelBounds.width() / 2,
                            baselineY + strokeWidth+dp(2) + labelBounds.height(),
                            selectedLabelPaint);
                } else {
                    currentLabel = xLabels.get(i);
                    labelBounds = measureText(currentLabel, labelPaint);
                    canvas.drawText(currentLabel, 0, currentLabel.length(),
                            labelX - labelBounds.width() / 2,
                            baselineY + strokeWidth+dp(2) + labelBounds.height(),
                            labelPaint);
                }
            }
        }
    }


    /**
     * 绘制图表层（线、点、选中状态等）
     */
    public final void drawChartLayer(Canvas canvas) {
        // With no x labels nothing is drawn, which also keeps getDataRatio(0) from running on an
        // empty list.
        if (xLabels.isEmpty()) return;
        // 1. 创建离屏缓冲区
        saveLayerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        // 2. 绘制折线和数据点
        drawLinePath(canvas);
        drawDataPoints(canvas);


        // 3. 绘制覆盖层（纯色+模式切换）
        linePaint.setStyle(Paint.Style.FILL);        // 填充样式
        linePaint.setColor(backgroundColor);            // 覆盖颜色
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR erases everything on the layer from x 0 to contentLeft, whatever the paint color,
        // so points and line scrolled into the y label column disappear.
        canvas.drawRect(clipRect = new RectF(0,0,contentLeft,viewHeight), linePaint);
        // Reset so the shared linePaint does not keep erasing in later draws.
        linePaint.setXfermode(null);                 // 清除模式


        // 4. 合并图层并释放资源
        canvas.restoreToCount(saveLayerId);
    }



    /**
     * 绘制折线（显式样式配置）
     */
    public final void drawLinePath(Canvas canvas) {
        // Style and color are set here because drawDataPoints and the erasing step leave linePaint
        // filled and recolored.
        linePaint.setStyle(Paint.Style.STROKE); // 线条样式
        linePaint.setColor(lineColor);        // 线条颜色
        // A new path each frame, starting with moveTo at point 0, so a single x label gives a path
        // with no segment.
        linePath = new Path();

        // 绘制直线
        linePointX = scrollOffsetX + pointSpacing * 0;
        linePointY = chartBaseY - chartBaseY * 0.9f * getDataRatio(0);
        linePath.moveTo(linePointX, linePointY);
        for (int i = 1; i < xLabels.size(); i++) {
            linePointX = scrollOffsetX + pointSpacing * i;
            linePointY = chartBaseY - chartBaseY * 0.9f * getDataRatio(i);
            linePath.lineTo(linePointX, linePointY);

        }
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 绘制数据点
     */
    public final void drawDataPoints(Canvas canvas) {
        for (int i = 0; i < xLabels.size(); i++) {
            linePointX = scrollOffsetX + pointSpacing * i;
            linePointY = chartBaseY - chartBaseY * 0.9f * getDataRatio(i);

            // 选中状态绘制
            if (i == selectedIndex-1) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(Color.rgb(140, 165, 255));
                canvas.drawCircle(linePointX, linePointY, selectedPointRadius, linePaint);

                // 绘制选中值
                drawSelectedValue(canvas, linePointX, linePointY-valueTextOffset, ""+values.get(xLabels.get(i)));
            }

            // 普通数据点
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(lineColor);
            canvas.drawCircle(linePointX, linePointY, pointRadius, linePaint);
        }
    }

    /**
     * 绘制选中值文本
     */
    public final void drawSelectedValue(Canvas canvas, float x, float y, String value) {
        final int verticalGap = dp(6);
        final int bgHeight = dp(18);

        // 文本
        linePaint.setColor(Color.rgb(140, 165, 255));
        // Sets the text size on the shared linePaint, and it stays there afterwards.
        linePaint.setTextSize(sp(12));

        Rect textBounds = measureText(value+"kg", linePaint);

        // Centres the text on x. With y already valueTextOffset above the point, the baseline is y
        // - dp(6) - (dp(18) - text height) / 2; at density 2 with a 24 px high text that is y - 12
        // - 6 = y - 18.
        canvas.drawText(value+"kg",
                x - textBounds.width()/2,
                y -verticalGap - (bgHeight - textBounds.height())/2,
                linePaint);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Because of this flag, a later size change with the same data keeps the old viewWidth,
        // contentLeft and scroll limits.
        if (needsLayout) {
            needsLayout = false;
            viewWidth = getWidth();
            viewHeight = getHeight();

            //公共属性
            contentBottom = viewHeight - dp(5);
            contentRight = viewWidth;



            //默认以 "000" 的宽度为准
            maxYLabelWidth = measureText("000", labelPaint).width();
            //获取Y轴最大的label宽度
            for (int i = 0; i < yValues.size(); i++) {
                if (measureText("" + yValues.get(i), labelPaint).width() > maxYLabelWidth) {
                    maxYLabelWidth = measureText("" + yValues.get(i), labelPaint).width();
                }
            }

            //计算左侧空白距离
            contentLeft = (int) (yLabelPadding + maxYLabelWidth + yLabelPadding + strokeWidth);

            //获取底部最大的label宽度
            labelHeight = (maxLabelBounds = measureText("000", labelPaint)).height();
            // Also tracks the tallest x label, starting from "000", for labelHeight. This feeds
            // baselineY = contentBottom - dp(8) - labelHeight - strokeWidth (bottomTextToAxis is
            // dp(0)). At density 2 with height 600, labelHeight 24 and stroke 2: 590 - 16 - 24 - 2
            // = 548, and chartBaseY = 548 - 32 = 516.
            for (int i = 0; i < xLabels.size(); i++) {
                labelBounds = measureText("" + xLabels.get(i), labelPaint);
                if (labelBounds.height() > labelHeight) {
                    labelHeight = labelBounds.height();
                }
                if (labelBounds.width() > maxLabelBounds.width()) {
                    maxLabelBounds = labelBounds;
                }
            }

            //计算基准线Y坐标和图表基准线
            // 确定底部基准线Y坐标
            baselineY = (int) (contentBottom
                    - bottomLabelMargin                 // 1.AXIS_LABEL_BOTTOM （axis label上下左右都需要留空白）
                    - labelHeight                       // 2.BOTTOM_LABEL_HEIGHT
                    - bottomTextToAxis                  // 3.BOTTOM_TEXT_TO_AXIS偏差
                    - strokeWidth);                     // 4.BASELINE_STROKE_WIDTH
            // 明确图表基准线（考虑点半径）
            chartBaseY = baselineY - dp(16);                      //pointRadius 是选中的点绘制


            // 计算最小偏移量（确保最后一个点可见）
            minOffsetX = (contentRight - contentLeft)  - (contentRight - contentLeft)*0.1f - pointSpacing * (xLabels.size() - 1);
            // If all points fit (minOffsetX >= 0), the chart starts at contentLeft + dp(20).
            // Otherwise it starts at minOffsetX so the last point is visible. Each recompute
            // resets any earlier scroll.
            scrollOffsetX = (minOffsetX >=0)?contentLeft+dp(20):minOffsetX;
            // 设置最大偏移量（允许右侧留白）
            maxOffsetX = contentLeft + dp(20);

        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 当前测量的 label 尺寸
     */
    public Rect labelBounds ;
    /**
     * Returns tight glyph bounds in a new Rect, measured from the baseline, so the height excludes
     * font leading.
     */
    public final Rect measureText(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Sent on every event, so a scrolling parent never takes over a gesture that began on the
        // chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();

                break;
            case MotionEvent.ACTION_MOVE:
                // 只有当数据宽度超过可视区域时才允许滑动
                if (pointSpacing * xLabels.size() > (contentRight - contentLeft)) {
                    float dx = event.getX() - lastTouchX;
                    lastTouchX = event.getX();

                    // 新的偏移量（边界约束）
                    if (scrollOffsetX + dx < minOffsetX){
                        scrollOffsetX = minOffsetX;
                        LogTransform.e("com.rendalor.h2.widget.IntelligenceChartView.onTouchEvent(android.view.MotionEvent)", "TAG1", "" + scrollOffsetX);
                    }else if(scrollOffsetX + dx > maxOffsetX) {
                        scrollOffsetX = maxOffsetX;
                        LogTransform.e("com.rendalor.h2.widget.IntelligenceChartView.onTouchEvent(android.view.MotionEvent)", "TAG2", "" + scrollOffsetX);
                    }else {
                        scrollOffsetX = scrollOffsetX + dx;
                        LogTransform.e("com.rendalor.h2.widget.IntelligenceChartView.onTouchEvent(android.view.MotionEvent)", "TAG3", "" + scrollOffsetX);
                    }
                    LogTransform.e("com.rendalor.h2.widget.IntelligenceChartView.onTouchEvent(android.view.MotionEvent)", "IntelligenceChartView", "" + System.currentTimeMillis() + "_start");

                    invalidate(); // 重绘
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every UP, including the end of a drag, is tried as a tap.
                handleTap(event);
                break;
        }
        // Always true, so the view keeps getting the events of the gesture.
        return true; // 消费触摸事件
    }

    /**
     * 处理点击事件（选中数据点或 label）
     */
    public final void handleTap(MotionEvent event) {
        // Each hit box reaches dp(8) on every side of a point centre, or around a label's text
        // bounds.
        final int touchTargetSize =  dp(8);// 点击目标尺寸
        float tapX = event.getX();
        float tapY = event.getY();

        // 遍历所有数据点检查点击
        for (int i = 0; i < xLabels.size(); i++) {
            float linePointX = scrollOffsetX + pointSpacing * i;
            float linePointY = chartBaseY - chartBaseY * 0.9f * getDataRatio(i);
            // 点击范围（圆点中心±目标尺寸）
            if (tapX >= linePointX - touchTargetSize && tapX <= linePointX + touchTargetSize &&
                    tapY >= linePointY - touchTargetSize && tapY <= linePointY + touchTargetSize) {
                // If the hit item is already selected, the loop goes on without a redraw. The
                // first hit on an unselected point or label selects it and returns.
                if (selectedIndex != i + 1) {  // 避免无效刷新
                    selectedIndex = i + 1;
                    invalidate();
                    return;
                }
            }

            // 检查底部 label 点击
            Rect bounds = measureText(xLabels.get(i), labelPaint);
            float labelX = scrollOffsetX + pointSpacing * i;
            // The label box starts where the label text starts, dp(2) plus the stroke below
            // baselineY, matching drawGridAndLabels.
            float labelY = baselineY + strokeWidth + dp(2);

            if (tapX >= labelX - bounds.width() / 2 - touchTargetSize &&
                    tapX <= labelX + bounds.width() / 2 + touchTargetSize &&
                    tapY >= labelY - touchTargetSize &&
                    tapY <= labelY + bounds.height() + touchTargetSize) {
                if (selectedIndex != i + 1) {
                    selectedIndex = i + 1;
                    invalidate();
                    return;
                }
            }
        }
    }


    /**
     * 读取 xml 属性
     */
    public final void readAttributes(Context context,AttributeSet attrs, int defStyleAttr) {
        // getIndexCount covers only attributes actually present, so unset ones keep the field
        // defaults; the array is recycled once the loop ends.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);

        final int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                //线图颜色
                case R.styleable.chartView_linecolor:
                    lineColor = array.getColor(attr, lineColor);
                    break;
                //point的间距
                case R.styleable.chartView_interval:
                    // The default stays the current pixel value.
                    pointSpacing = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pointSpacing, getResources().getDisplayMetrics()));
                    break;
                //是否显示label
                case R.styleable.chartView_isScroll:
                    showLabels = array.getBoolean(attr, showLabels);
                    break;
                //背景颜色
                case R.styleable.chartView_bgcolor:
                    backgroundColor = array.getColor(attr, backgroundColor);
                    break;
                //竖轴和底轴的颜色
                case R.styleable.chartView_xylinecolor:
                    axisColor = array.getColor(attr, axisColor);
                    break;
                case R.styleable.chartView_xylinewidth:
                    // Truncated to whole pixels.
                    strokeWidth = (int) array.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth, getResources().getDisplayMetrics()));
                    break;
                //label颜色和大小
                case R.styleable.chartView_xytextcolor:
                    labelColor = array.getColor(attr, labelColor);
                    break;
                case R.styleable.chartView_xytextsize:
                    labelTextSize = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, labelTextSize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        array.recycle();
    }

    /**
     * Each paint copies the color and size fields at construction. Later changes to those fields
     * are not picked up, except lineColor, which the drawing code sets on linePaint every frame.
     */
    public final void initPaints() {
        //绘制baseline,贯穿屏幕的线
        baselinePaint = new Paint();
        baselinePaint.setAntiAlias(true);
        baselinePaint.setStrokeWidth(strokeWidth);
        baselinePaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆形画笔
        baselinePaint.setColor(axisColor);

        //绘制y轴虚线
        dashedAxisPaint = new Paint();
        dashedAxisPaint.setAntiAlias(true);
        // Grid and goal dashes use a 1 px stroke, independent of strokeWidth, in 8 px on and 4 px
        // off steps.
        dashedAxisPaint.setStrokeWidth(1);
        dashedAxisPaint.setColor(axisColor);
        dashedAxisPaint.setStyle(Paint.Style.STROKE);
        dashedAxisPaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0)); //画虚线

        //目标线条画笔
        goalPaint = new Paint();
        goalPaint.setAntiAlias(true);
        goalPaint.setStrokeWidth(1);
        goalPaint.setColor(Color.rgb(250,134,42));
        goalPaint.setStyle(Paint.Style.STROKE);
        goalPaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0)); //画虚线

        //目标文字label
        goalLabelPaint = new Paint();
        goalLabelPaint.setAntiAlias(true);
        goalLabelPaint.setTextSize(labelTextSize);
        goalLabelPaint.setStrokeCap(Paint.Cap.ROUND);
        goalLabelPaint.setColor(Color.rgb(250,134,42));
        goalLabelPaint.setStyle(Paint.Style.STROKE);

        //底部label画笔和最上面label
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(labelColor);
        labelPaint.setStyle(Paint.Style.STROKE);

        //选择的labe画笔和最上面label
        selectedLabelPaint = new Paint();
        selectedLabelPaint.setAntiAlias(true);
        selectedLabelPaint.setTextSize(labelTextSize);
        selectedLabelPaint.setStrokeCap(Paint.Cap.ROUND);
        // The highlighted x label uses the chart line's color.
        selectedLabelPaint.setColor(lineColor);
        selectedLabelPaint.setStyle(Paint.Style.STROKE);

        //线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆形画笔
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);

    }


    /**
     * @param value dp 值
     * @return 对应的像素值
     */
    public final int dp(int value) {
        // Rounds half away from zero: at density 2.5, dp(3) = (int) 8.0 = 8 and dp(-3) = (int)
        // -8.0 = -8.
        float density = getContext().getResources().getDisplayMetrics().density;

        int sign;
        if (value >= 0)
            sign = 1;
        else
            sign = -1;
        return (int) (value * density + sign * 0.5f); //四舍五入
    }

    /**
     * @param value sp 值
     * @return 对应的像素值
     */
    public final int sp(int value) {
        // Uses scaledDensity, so text sizes follow the user's font scale.
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        int sign;
        if (value >= 0)
            sign = 1;
        else
            sign = -1;
        return (int) (scaledDensity * value + sign * 0.5f);
    }

    //根据真实值转化成比例值称高度
    public final float getDataRatio(int index) {
        // Feeds CommonUtil the value stored under the label at index against the first y value,
        // and the last y value against the first, with a scale of 10. Callers subtract the result
        // times 0.9 * chartBaseY from chartBaseY. yValues must be non-empty.
        return CommonUtil.divideScaled(CommonUtil.subtractFloats(values.get(xLabels.get(index)), yValues.get(0)), CommonUtil.subtractFloats(yValues.get(yValues.size() - 1), yValues.get(0)), 10);
    }

    /**
     * 计算目标线比例
     */
    private float getGoalLine() {
        // Same calculation as getDataRatio, with goalValue in place of a data value.
        float numerator = CommonUtil.subtractFloats(goalValue, yValues.get(0));
        float denominator = CommonUtil.subtractFloats(yValues.get(yValues.size() - 1), yValues.get(0));
        return CommonUtil.divideScaled(numerator, denominator, 10);
    }

    //根据测量y轴label的文字比例值称高度，相当于把轴从0点，转移到0.9f * parentHeight处
    public final float getYLabelRatio(int index) {
        // Same calculation for the y value at index, so index 0 is measured against itself.
        float numerator = CommonUtil.subtractFloats(yValues.get(index), yValues.get(0));
        float denominator = CommonUtil.subtractFloats(yValues.get(yValues.size() - 1), yValues.get(0));
        return CommonUtil.divideScaled(numerator, denominator, 10);
    }

    /**
     * 设置多组数据 每组数据对应组名
     */

    public void setValue(Map<String, Float> mResult, List<String> xAxis, List<Integer> yAxis) {
        // requestLayout only schedules the pass, and the lists are assigned before it runs. The
        // lists are kept by reference, so later caller changes appear on the next draw.
        needsLayout = true; // 标记需要重新计算布局
        // 清除缓存路径
        gridPath.rewind();
        goalPath.rewind();
        // 重新触发测量和布局
        requestLayout();
        values = mResult;
        xLabels = xAxis;
        yValues = yAxis;
        // Selects the point whose one-based number equals the map's entry count; that is the last
        // point when there is one entry per label.
        selectedIndex = mResult.size(); //默认最后一个选中
        //通知图表画图
        invalidate();
    }

    /**
     * Replaces the values only; margins and scroll limits stay as the last onLayout left them.
     */
    public void setValue(Map<String, Float> mResult) {
        values = mResult;
        //通知图表画图
        invalidate();
    }

    public Map<String, Float> getValue() {
        return values;
    }

    /**
     * Asks for no redraw or layout, so scroll limits and margins still reflect the previous
     * labels.
     */
    public void setxValue(List<String> xValue) {
        this.xLabels = xValue;
    }

    public List<String> getxValue() {
        return xLabels;
    }

    public void setyValue(List<Integer> yValue) {
        this.yValues = yValue;
        //通知图表画图
        invalidate();
    }

    public List<Integer> getyValue(){
        return this.yValues;
    }

    /**
     * One-based, as with selectedIndex.
     */
    public void setSelectIndex(int selectIndex){
        this.selectedIndex = selectIndex;
        invalidate();
    }


    public void setGoalLine(float goalLine){
        // The cast truncates toward zero: 65.8 becomes 65.
        this.goalValue = (int)goalLine;
    }

}
