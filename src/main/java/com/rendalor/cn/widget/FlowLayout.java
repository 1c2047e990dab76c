/*
 * Lays children out in rows that wrap when the next child would pass the available width, or in
 * columns when orientation is non-zero. onMeasure does all the work: it measures each visible
 * child, decides where lines wrap, and stores each child's top-left corner in its LayoutParams. It
 * then sizes the layout to the longest line and the summed line heights. onLayout only reads those
 * stored positions, so it relies on a measure pass having run first. The gap after a child comes
 * from its own LayoutParams when set, otherwise from the layout defaults.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rendalor.cn.lite.R;

public class FlowLayout extends ViewGroup {

    /**
     * Default gaps in pixels, used when a child's LayoutParams leave its own gap unset.
     */
    public int horizontalSpace = 0;
    public int verticalSpace = 0;
    // 0 为横向排列，其余为纵向排列
    public int orientation = 0;
    /**
     * When true, drawChild overlays gap arrows and new-line marks on each child.
     */
    public boolean debug = false;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
        init(context, null);
    }

    public final Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * Draws an arrow to the right of the child and one below it, each as long as its gap. The
     * arrow is yellow when the child sets its own positive gap, green when a positive layout
     * default applies, and absent otherwise. A child flagged newLine also gets a short red tick
     * across its leading edge: vertical in row mode, horizontal in column mode.
     */
    public final void drawDebugLines(Canvas canvas, View child) {
        if (!debug) return;

        Paint childSpaceLinePaint = createPaint(Color.YELLOW);
        Paint defaultSpaceLinePaint = createPaint(Color.GREEN);
        Paint newLineLinePaint = createPaint(Color.RED);

        LayoutParams params = (LayoutParams) child.getLayoutParams();
        if (LayoutParams.getHorizontalSpace(params) > 0) {
            float lineStartX = child.getRight();
            float lineStartY = child.getTop() + child.getHeight() / 2.0f;
            canvas.drawLine(lineStartX, lineStartY, lineStartX + LayoutParams.getHorizontalSpace(params), lineStartY, childSpaceLinePaint);
            // These two short lines meet the arrow's end point from 4 px away, forming the
            // arrowhead.
            canvas.drawLine(lineStartX + LayoutParams.getHorizontalSpace(params) - 4, lineStartY - 4, lineStartX + LayoutParams.getHorizontalSpace(params), lineStartY, childSpaceLinePaint);
            canvas.drawLine(lineStartX + LayoutParams.getHorizontalSpace(params) - 4, lineStartY + 4, lineStartX + LayoutParams.getHorizontalSpace(params), lineStartY, childSpaceLinePaint);
        } else if (horizontalSpace > 0) {
            float lineStartX = child.getRight();
            float lineStartY = child.getTop() + child.getHeight() / 2.0f;
            canvas.drawLine(lineStartX, lineStartY, lineStartX + horizontalSpace, lineStartY, defaultSpaceLinePaint);
            canvas.drawLine(lineStartX + horizontalSpace - 4, lineStartY - 4, lineStartX + horizontalSpace, lineStartY, defaultSpaceLinePaint);
            canvas.drawLine(lineStartX + horizontalSpace - 4, lineStartY + 4, lineStartX + horizontalSpace, lineStartY, defaultSpaceLinePaint);
        }

        if (LayoutParams.getVerticalSpace(params) > 0) {
            float lineStartX = child.getLeft() + child.getWidth() / 2.0f;
            float lineStartY = child.getBottom();
            canvas.drawLine(lineStartX, lineStartY, lineStartX, lineStartY + LayoutParams.getVerticalSpace(params), childSpaceLinePaint);
            canvas.drawLine(lineStartX - 4, lineStartY + LayoutParams.getVerticalSpace(params) - 4, lineStartX, lineStartY + LayoutParams.getVerticalSpace(params), childSpaceLinePaint);
            canvas.drawLine(lineStartX + 4, lineStartY + LayoutParams.getVerticalSpace(params) - 4, lineStartX, lineStartY + LayoutParams.getVerticalSpace(params), childSpaceLinePaint);
        } else if (verticalSpace > 0) {
            float lineStartX = child.getLeft() + child.getWidth() / 2.0f;
            float lineStartY = child.getBottom();
            canvas.drawLine(lineStartX, lineStartY, lineStartX, lineStartY + verticalSpace, defaultSpaceLinePaint);
            canvas.drawLine(lineStartX - 4, lineStartY + verticalSpace - 4, lineStartX, lineStartY + verticalSpace, defaultSpaceLinePaint);
            canvas.drawLine(lineStartX + 4, lineStartY + verticalSpace - 4, lineStartX, lineStartY + verticalSpace, defaultSpaceLinePaint);
        }

        if (LayoutParams.isNewLine(params)) {
            if (orientation == 0) {
                float lineStartX = child.getLeft();
                float lineStartY = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(lineStartX, lineStartY - 6, lineStartX, lineStartY + 6, newLineLinePaint);
            } else {
                float lineStartX = child.getLeft() + child.getWidth() / 2.0f;
                float lineStartY = child.getTop();
                canvas.drawLine(lineStartX - 6, lineStartY, lineStartX + 6, lineStartY, newLineLinePaint);
            }
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The overlay is drawn after the child so that it stays on top.
        boolean r = super.drawChild(canvas, child, drawingTime);
        drawDebugLines(canvas, child);
        return r;
    }

    /**
     * A value of -1 in the child's params means unset. Any other value, including 0, overrides the
     * layout default.
     */
    public final int getChildHorizontalSpace(LayoutParams params) {
        return params.hasHorizontalSpace() ? LayoutParams.getHorizontalSpace(params) : horizontalSpace;
    }

    public final int getChildVerticalSpace(LayoutParams params) {
        return params.hasVerticalSpace() ? LayoutParams.getVerticalSpace(params) : verticalSpace;
    }

    public final void init(Context context, AttributeSet attrs) {
        // With attrs null, as for a layout built in code, every value falls back to its default:
        // no gaps, row orientation and no debug drawing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            horizontalSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
            verticalSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
            orientation = ta.getInteger(R.styleable.FlowLayout_orientation, 0);
            debug = ta.getBoolean(R.styleable.FlowLayout_debugDraw, false);
        } finally {
            ta.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // onMeasure already computed the positions, padding included, so l/t/r/b are not needed.
        // Each child goes to its stored x/y with its measured size.
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            child.layout(LayoutParams.getX(params),
                    LayoutParams.getY(params),
                    LayoutParams.getX(params) + child.getMeasuredWidth(),
                    LayoutParams.getY(params) + child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes exclude padding; only widthSize, the flow length after any swap, decides
        // wrapping.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For columns the axes are swapped, so the loop can always treat the flow direction as
        // width. Gaps and child sizes are swapped the same way below, and the totals are swapped
        // back at the end.
        if (orientation != 0) {
            final int tmp = widthSize;
            widthSize = heightSize;
            heightSize = tmp;

            final int tmpMode = widthMode;
            widthMode = heightMode;
            heightMode = tmpMode;
        }

        // Running state: west is the far edge of the latest child and north the start of the
        // current line. rowWidth is the line length used so far, including the trailing gap.
        // rowHeight is the thickest child plus its cross gap, and rowChildHeight the same without
        // the gap. blockWidth and blockHeight hold the content size so far.
        int west = 0;
        int north = 0;
        int blockWidth = 0;
        int blockHeight = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int rowChildHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();

                // Children are measured against the unswapped parent specs minus padding, so their
                // sizes do not depend on orientation.
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft()
                                + getPaddingRight(), params.width), getChildMeasureSpec(
                        heightMeasureSpec, getPaddingTop()
                                + getPaddingBottom(), params.height)
                );

                // Resolved per child; these locals shadow the layout-wide fields of the same
                // names.
                final int horizontalSpace = getChildHorizontalSpace(params);
                final int verticalSpace = getChildVerticalSpace(params);

                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                int childHorizontalSpace;
                int childVerticalSpace;
                int childBlockWidth;
                int childBlockHeight;

                // In column mode the child's height is its length along the flow and its width is
                // its thickness across it.
                if (orientation == 0) {
                    childHorizontalSpace = horizontalSpace;
                    childVerticalSpace = verticalSpace;
                    childBlockWidth = childWidth;
                    childBlockHeight = childHeight;
                } else {
                    childHorizontalSpace = verticalSpace;
                    childVerticalSpace = horizontalSpace;
                    childBlockWidth = childHeight;
                    childBlockHeight = childWidth;
                }

                // 判断是否换行
                if (LayoutParams.isNewLine(params) || widthMode != MeasureSpec.UNSPECIFIED
                        && rowWidth + childBlockWidth > widthSize) {
                    // The wrap branch is taken when the child is flagged newLine, or when the flow
                    // size is bounded and rowWidth (still holding the previous gap) plus this
                    // child exceeds widthSize. Because && binds tighter than ||, newLine wraps
                    // even when the size is UNSPECIFIED. A first child that wraps adds a rowHeight
                    // of 0, so it stays at the top.
                    north += rowHeight;
                    rowWidth = childBlockWidth + childHorizontalSpace;
                    rowHeight = childBlockHeight + childVerticalSpace;
                    rowChildHeight = childBlockHeight;
                    west = rowWidth - childHorizontalSpace;
                } else {
                    // Same line: the child and its gap are added, and west drops the gap so it
                    // marks the child's far edge.
                    rowWidth += childBlockWidth + childHorizontalSpace;
                    west = rowWidth - childHorizontalSpace;
                }

                // 保留当前行最大高度
                rowHeight = Math.max(rowHeight, childBlockHeight + childVerticalSpace);
                // 当前行不含间距的最大高度
                rowChildHeight = Math.max(rowChildHeight, childBlockHeight);
                // 保存当前最大行宽
                blockWidth = Math.max(blockWidth, west);
                // 保存当前总高度
                blockHeight = north + rowChildHeight;

                if (orientation == 0) {
                    // Trace with widthSize 100, both gaps 10 and three 40×20 children. Child 1
                    // ends at west 40 and is placed at x 0, y 0. Child 2 fits (50+40=90), so west
                    // is 90 and x is 50. Child 3 would reach 140, so north becomes 25 and the
                    // child lands at x 0, y 25. Content size is 90×45.
                    params.setPosition(west + getPaddingLeft() - childWidth, north + getPaddingTop());
                } else {
                    // In column mode north is the column's x offset and west is the child's bottom
                    // edge.
                    params.setPosition(north + getPaddingLeft(), west + getPaddingTop() - childHeight);
                }
            }

        }

        // Trailing gaps are left out of the content size. That size is padded and then resolved
        // against the parent's specs, which may cap or replace it.
        if (orientation == 0) {
            widthSize = blockWidth + getPaddingLeft() + getPaddingRight();
            heightSize = blockHeight + getPaddingBottom() + getPaddingTop();
            setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));
        } else {
            widthSize = blockHeight + getPaddingLeft() + getPaddingRight();
            heightSize = blockWidth + getPaddingBottom() + getPaddingTop();
            setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes addView convert them through generateLayoutParams. That
        // keeps the casts to this LayoutParams valid in onMeasure, onLayout and drawDebugLines.
        return p instanceof LayoutParams;
    }

    @Override
    public FlowLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public FlowLayout.LayoutParams generateLayoutParams(
            ViewGroup.LayoutParams p) {
        // Only width and height carry over from the source; gaps stay unset (-1) and newLine stays
        // false.
        return new LayoutParams(p);
    }

    /**
     * Per-child options read from layout_ attributes, plus the x/y slot that onMeasure fills and
     * onLayout reads.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            parseAttributes(context, attrs);
        }

        public int x;
        public int y;
        /**
         * A value of -1 marks the gap as unset, so getChildHorizontalSpace and
         * getChildVerticalSpace fall back to the layout default.
         */
        public int horizontalSpace = -1;
        public int verticalSpace = -1;
        public boolean newLine = false;

        public final void parseAttributes(Context context, AttributeSet attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);

            try {
                horizontalSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1);
                verticalSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, -1);
                newLine = ta.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                ta.recycle();
            }
        }

        public boolean hasHorizontalSpace() {
            return horizontalSpace != -1;
        }

        public boolean hasVerticalSpace() {
            return verticalSpace != -1;
        }

        public static boolean isNewLine(LayoutParams params) {
            return params.newLine;
        }

        public static int getVerticalSpace(LayoutParams params) {
            return params.verticalSpace;
        }

        public static int getHorizontalSpace(LayoutParams params) {
            return params.horizontalSpace;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public static int getX(LayoutParams params) {
            return params.x;
        }

        public static int getY(LayoutParams params) {
            return params.y;
        }
    }
}
