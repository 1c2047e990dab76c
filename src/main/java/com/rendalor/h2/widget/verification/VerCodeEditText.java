/*
 * Builds a row of VerEditText boxes from XML attributes and hands each one to VerCodeLayout for
 * focus and input handling. The constructor copies the vc attributes into final fields and then
 * calls createBoxes. For each box, setDefault applies text, cursor, length filter and input type,
 * and getMarginLayoutParams sizes and spaces it. setBackground then installs the normal drawable
 * and a focus listener that swaps drawables, and setPadding resolves padding against that
 * background. Because the helpers read these final fields, createBoxes can only run once every
 * attribute has been read.
 */
package com.rendalor.h2.widget.verification;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.ColorInt;

import com.rendalor.cn.lite.R;
import util.IntelligenceDetailListener;

/**
 * 一个多个EditText组合起来的验证码输入
 **/
public class VerCodeEditText extends VerCodeLayout {

    /**
     * Drawn behind a box when it lacks or has focus. Either may be null, and then that state
     * leaves the box's background unchanged.
     */
    public final Drawable normalBackground, focusedBackground;
    /**
     * Text size in pixels from getDimensionPixelSize. A value of 0 keeps the EditText default,
     * because setDefault skips it.
     */
    public final float textSize;

    @ColorInt
    public final int textColor;

    /**
     * Cursor drawable resource id, or -1 when the attribute is absent, which leaves the default
     * cursor in place.
     */
    public final int cursorDrawableRes;

    /**
     * Number of boxes createBoxes makes. It defaults to 0, so without vcCount the view gets no
     * boxes.
     */
    public final int count;

    public final int inputType;

    public final int gravity;

    /**
     * Characters each box accepts through a LengthFilter; defaults to 1.
     */
    public final int maxLength;
    public final int minWidth;
    public final int minHeight;
    /**
     * A nonzero margin overrides all four per-side margins; 0 means the per-side values are used.
     */
    public final int margin;
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;
    /**
     * All padding values default to -1, meaning unset. setPadding prefers padding, then the
     * per-side values mixed with the background's own padding.
     */
    public final int padding;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    /**
     * Fixed box size in pixels; 0 keeps WRAP_CONTENT.
     */
    public final int boxWidth, boxHeight;

    /**
     * Makes new params on every call, so boxes share no layout object. Example: margin 0 and
     * marginLeft 6 with the other sides 0 gives left 6 and the rest 0. Margin 4 gives 4 on all
     * sides whatever the per-side values are.
     */
    private ViewGroup.MarginLayoutParams getMarginLayoutParams() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (margin != 0) {
            layoutParams.leftMargin = margin;
            layoutParams.topMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.bottomMargin = margin;
        } else {
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;
            layoutParams.rightMargin = marginRight;
            layoutParams.bottomMargin = marginBottom;
        }

        if (boxWidth != 0) {
            layoutParams.width = boxWidth;
        }
        if (boxHeight != 0) {
            layoutParams.height = boxHeight;
        }

        return layoutParams;
    }

    /**
     * The focus listener is attached even when no drawables are set; onBoxFocusChanged then
     * returns early.
     */
    private void setBackground(EditText editText) {
        editText.setOnFocusChangeListener(this::onBoxFocusChanged);

        if (normalBackground != null) {
            editText.setBackgroundDrawable(normalBackground);
        }
    }

    private void onBoxFocusChanged(View view, boolean focused) {
        Drawable drawable = focused ? focusedBackground : normalBackground;
        if (drawable == null) {
            return;
        }
        // Padding is saved before the swap and restored after it. Setting a background drawable
        // can replace the view's padding with the drawable's own padding, which would undo what
        // setPadding applied.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundDrawable(drawable);
        view.setPadding(left, top, right, bottom);
    }

    private void setDefault(EditText editText) {
        editText.setMaxLines(1);
        if (textSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Color is always applied; it defaults to black.
        editText.setTextColor(textColor);

        if (cursorDrawableRes != -1) {
            // setTextCursorDrawable exists only from Android Q (API 29), so older versions go
            // through the helper.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                IntelligenceDetailListener.setCursorDrawable(editText, cursorDrawableRes);
            } else {
                editText.setTextCursorDrawable(cursorDrawableRes);
            }
        }

        // Replaces any existing filters with a single cap of maxLength characters per box.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(inputFilters);
        editText.setGravity(Gravity.CENTER);
        editText.setMinWidth(minWidth);
        editText.setMinHeight(minHeight);
        editText.setGravity(gravity);
        // Input type defaults to TYPE_CLASS_NUMBER, which gives a numeric keyboard.
        editText.setInputType(inputType);
    }

    private void setPadding(EditText child) {
        // 辅助函数，必须在setBackground()之后调用
        if (padding != -1) {
            // 优先级最高padding
            child.setPadding(padding, padding, padding, padding);
        } else if (child.getBackground() != null) {
            // 其次从background中获取
            Drawable background = child.getBackground();
            // Example: no vcPadding, a background whose padding is 8,4,8,4, and paddingLeft 12
            // gives 12,4,8,4. Each side takes its attribute unless it is -1, and then it takes the
            // drawable's value.
            Rect mPaddingRect = new Rect();
            background.getPadding(mPaddingRect);
            int mPaddingLeft = mPaddingRect.left;
            int mPaddingTop = mPaddingRect.top;
            int mPaddingRight = mPaddingRect.right;
            int mPaddingBottom = mPaddingRect.bottom;

            mPaddingLeft = paddingLeft == -1 ? mPaddingLeft : paddingLeft;
            mPaddingTop = paddingTop == -1 ? mPaddingTop : paddingTop;
            mPaddingRight = paddingRight == -1 ? mPaddingRight : paddingRight;
            mPaddingBottom = paddingBottom == -1 ? mPaddingBottom : paddingBottom;

            child.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        } else {
            // 最后从layout的xml文件中获取
            child.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public VerCodeEditText(Context context) {
        this(context, null);
    }

    public VerCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        count = ta.getInt(R.styleable.VerCodeEditText_vcCount, 0);
        maxLength = ta.getInt(R.styleable.VerCodeEditText_vcMaxLength, 1);

        normalBackground = ta.getDrawable(R.styleable.VerCodeEditText_vcNormalBackground);
        focusedBackground = ta.getDrawable(R.styleable.VerCodeEditText_vcFocusedBackground);

        // Dimensions become pixels here. Width, height, margins and paddings are truncated from
        // getDimension, while text size and minimum sizes come rounded from getDimensionPixelSize.
        textSize = ta.getDimensionPixelSize(R.styleable.VerCodeEditText_vcTextSize, 0);
        textColor = ta.getColor(R.styleable.VerCodeEditText_vcTextColor, Color.BLACK);
        cursorDrawableRes = ta.getResourceId(R.styleable.VerCodeEditText_vcTextCursorDrawable, -1);
        gravity = ta.getInt(R.styleable.VerCodeEditText_vcGravity, Gravity.CENTER);
        inputType = ta.getInt(R.styleable.VerCodeEditText_vcInputType, InputType.TYPE_CLASS_NUMBER);
        boxWidth = (int) ta.getDimension(R.styleable.VerCodeEditText_vcWidth, 0);
        boxHeight = (int) ta.getDimension(R.styleable.VerCodeEditText_vcHeight, 0);
        minWidth = ta.getDimensionPixelSize(R.styleable.VerCodeEditText_vcMinWidth, 0);
        minHeight = ta.getDimensionPixelSize(R.styleable.VerCodeEditText_vcMinHeight, 0);
        margin = (int) ta.getDimension(R.styleable.VerCodeEditText_vcMargin, 0);
        marginLeft = (int) ta.getDimension(R.styleable.VerCodeEditText_vcMarginLeft, 0);
        marginTop = (int) ta.getDimension(R.styleable.VerCodeEditText_vcMarginTop, 0);
        marginRight = (int) ta.getDimension(R.styleable.VerCodeEditText_vcMarginRight, 0);
        marginBottom = (int) ta.getDimension(R.styleable.VerCodeEditText_vcMarginBottom, 0);
        padding = (int) ta.getDimension(R.styleable.VerCodeEditText_vcPadding, -1f);
        paddingLeft = (int) ta.getDimension(R.styleable.VerCodeEditText_vcPaddingLeft, -1f);
        paddingTop = (int) ta.getDimension(R.styleable.VerCodeEditText_vcPaddingTop, -1f);
        paddingRight = (int) ta.getDimension(R.styleable.VerCodeEditText_vcPaddingRight, -1f);
        paddingBottom = (int) ta.getDimension(R.styleable.VerCodeEditText_vcPaddingBottom, -1f);
        ta.recycle();

        createBoxes();
    }

    /**
     * Each call appends count new boxes after any existing children; with count 0 or less nothing
     * is added.
     */
    public final void createBoxes() {
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            final VerEditText editText = new VerEditText(getContext());
            setDefault(editText);
            ViewGroup.MarginLayoutParams layoutParams = getMarginLayoutParams();

            setBackground(editText);
            setPadding(editText);

            // Bound here, so a view made in code works too; onFinishInflate skips bound boxes.
            addView(editText, layoutParams);
            // Index i leaves only the first box touchable at the start. bindEditText also wires
            // the key and text listeners that move focus between boxes.
            bindEditText(editText, i);
        }
    }

}
