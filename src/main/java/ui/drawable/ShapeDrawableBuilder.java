/*
 * Reads shape attributes from a TypedArray and turns them into a GradientDrawable. The constructor
 * fills every field through readAttributes, so build can be called at any time afterwards; the
 * fields are public and may be changed in between. createGradientDrawable applies shape, corners,
 * size, plain colors, gradient settings and padding. build adds ColorStateList fill and stroke
 * only when at least one of the two colors has states, since a plain color has already been set as
 * a single value. Absent attributes leave flags such as hasSize and hasGradientCenter false, or
 * padding and gradientColors null, which makes createGradientDrawable skip those settings.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import com.rendalor.ui.R;

import java.lang.reflect.Field;

/**
 * Description: GradientDrawable创建者
 */
public class ShapeDrawableBuilder {

    public int shape;

    /**
     * Set to null by readAttributes unless all four padding sides are given; null skips padding
     * entirely.
     */
    public Rect padding = new Rect();

    public float sizeWidth;

    public float sizeHeight;

    public float strokeWidth = -1;

    public float dashWidth;

    public float dashGap;

    public float cornerRadius;

    /**
     * Per-corner radii in GradientDrawable order: top-left, top-right, bottom-right, bottom-left,
     * each as an x value then a y value. All zeros means the uniform cornerRadius applies.
     */
    public float[] cornerRadii = new float[8];

    public int[] gradientColors;

    public float gradientCenterX;

    public float gradientCenterY;

    public int gradientType = GradientDrawable.LINEAR_GRADIENT;

    public float gradientRadius = 0.0f;

    public GradientDrawable.Orientation gradientOrientation;

    public boolean hasSize;

    public boolean hasGradientCenter;

    public boolean useLevel;

    public ColorStateList strokeColor;

    public ColorStateList solidColor;

    public int[] stateSet = {
            android.R.attr.state_enabled, -android.R.attr.state_enabled,
            android.R.attr.state_focused, -android.R.attr.state_focused,
            android.R.attr.state_checked, -android.R.attr.state_checked,
            android.R.attr.state_selected, -android.R.attr.state_selected,
            android.R.attr.state_pressed, -android.R.attr.state_pressed};

    public ShapeDrawableBuilder(TypedArray typedArray) {
        readAttributes(typedArray);
    }

    /**
     * 创建GradientDrawable，颜色带状态时使用ColorStateList设置填充和描边
     *
     * @return 创建的GradientDrawable
     */
    public Drawable build() {
        // Non-stateful colors are already applied here as single colors; when neither color has
        // states, the drawable is returned as is.
        GradientDrawable drawable = createGradientDrawable();
        if (!hasStatefulColor()) {
            return drawable;
        }

        // Once either color is stateful, the fill is set as a full ColorStateList even if this
        // list has no states, replacing the single color set earlier.
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }

        // A stroke needs a positive width; the width is cut to whole pixels, so 2.6 becomes 2.
        if (strokeWidth > 0 && strokeColor != null) {
            drawable.setStroke((int) strokeWidth, strokeColor, dashWidth, dashGap);
        }

        return drawable;
    }

    /**
     * 填充色或描边色中是否有带状态的颜色
     */
    public final boolean hasStatefulColor() {
        if (solidColor == null && strokeColor == null) {
            return false;
        }
        // Null lists count as not stateful; the result is true when either list reports states.
        int count = 0;
        if (solidColor != null && solidColor.isStateful()) {
            count++;
        }
        if (strokeColor != null && strokeColor.isStateful()) {
            count++;
        }
        return count != 0;
    }

    public GradientDrawable createGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // The uniform radius is always set first; setCornerRadii below replaces it only when some
        // corner value is non-zero.
        drawable.setCornerRadius(cornerRadius);
        if (hasNonZeroRadius(cornerRadii)) {
            drawable.setCornerRadii(cornerRadii);
        }
        if (hasSize) {
            drawable.setSize((int) sizeWidth, (int) sizeHeight);
        }

        // Stateful colors are skipped here and left for build to apply.
        if (solidColor != null && !solidColor.isStateful()) {
            drawable.setColor(solidColor.getDefaultColor());
        }
        if (strokeWidth > 0 && strokeColor != null && !strokeColor.isStateful()) {
            drawable.setStroke((int) strokeWidth, strokeColor.getDefaultColor(), dashWidth, dashGap);
        }

        if (hasGradientCenter) {
            drawable.setGradientCenter(gradientCenterX, gradientCenterY);
        }
        if (gradientColors != null) {
            drawable.setColors(gradientColors);
        }
        drawable.setGradientRadius(gradientRadius);
        drawable.setGradientType(gradientType);
        if (gradientOrientation != null) {
            drawable.setOrientation(gradientOrientation);
        }
        drawable.setUseLevel(useLevel);

        // setPadding() 需要 API >= 29，低版本通过反射设置
        if (padding != null) {
            // Below API 29 there is no setPadding, so the declared mPadding field is written by
            // reflection and then holds this builder's own Rect object. If the field is missing or
            // inaccessible, the stack trace is printed and the drawable is returned without
            // padding.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    Field mPadding = drawable.getClass().getDeclaredField("mPadding");
                    mPadding.setAccessible(true);
                    mPadding.set(drawable, padding);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                drawable.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }
        }

        return drawable;
    }

    @SuppressWarnings("all")
    public final void readAttributes(TypedArray typedArray) {

        // Each getter falls back to the given default when the attribute is absent; hasValue
        // checks further down decide which of these values take effect.
        shape = typedArray.getInt(R.styleable.AttributeView_attr_shape, GradientDrawable.RECTANGLE);

        solidColor = typedArray.getColorStateList(R.styleable.AttributeView_attr_solid_color);

        cornerRadius = typedArray.getDimension(R.styleable.AttributeView_attr_corners_radius, 0);
        // Each corner attribute fills both its x slot and its y slot, so every corner is circular;
        // bottom-left uses slots 6 and 7.
        cornerRadii[6] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_bottomLeftRadius, 0);
        cornerRadii[7] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_bottomLeftRadius, 0);
        cornerRadii[4] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_bottomRightRadius, 0);
        cornerRadii[5] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_bottomRightRadius, 0);
        cornerRadii[0] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_topLeftRadius, 0);
        cornerRadii[1] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_topLeftRadius, 0);
        cornerRadii[2] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_topRightRadius, 0);
        cornerRadii[3] = typedArray.getDimension(R.styleable.AttributeView_attr_corners_topRightRadius, 0);

        // The -1 default is only a placeholder; the center is used only when both X and Y are
        // present.
        gradientCenterX = typedArray.getFloat(R.styleable.AttributeView_attr_gradient_centerX, -1f);
        gradientCenterY = typedArray.getFloat(R.styleable.AttributeView_attr_gradient_centerY, -1f);

        int gradientCenterColor = typedArray.getColor(R.styleable.AttributeView_attr_gradient_centerColor, 0);
        int gradientEndColor = typedArray.getColor(R.styleable.AttributeView_attr_gradient_endColor, 0);
        int gradientStartColor = typedArray.getColor(R.styleable.AttributeView_attr_gradient_startColor, 0);

        int gradientAngle = typedArray.getInteger(R.styleable.AttributeView_attr_gradient_angle, 0);
        gradientRadius = typedArray.getDimension(R.styleable.AttributeView_attr_gradient_gradientRadius, 0);
        gradientType = typedArray.getInt(R.styleable.AttributeView_attr_gradient_type, GradientDrawable.LINEAR_GRADIENT);
        useLevel = typedArray.getBoolean(R.styleable.AttributeView_attr_gradient_useLevel, false);

        padding.left = (int) typedArray.getDimension(R.styleable.AttributeView_attr_padding_left, 0);
        padding.top = (int) typedArray.getDimension(R.styleable.AttributeView_attr_padding_top, 0);
        padding.right = (int) typedArray.getDimension(R.styleable.AttributeView_attr_padding_right, 0);
        padding.bottom = (int) typedArray.getDimension(R.styleable.AttributeView_attr_padding_bottom, 0);

        sizeWidth = typedArray.getDimension(R.styleable.AttributeView_attr_size_width, 0);
        sizeHeight = typedArray.getDimension(R.styleable.AttributeView_attr_size_height, 0);

        strokeWidth = typedArray.getDimension(R.styleable.AttributeView_attr_stroke_width, 0);

        strokeColor = typedArray.getColorStateList(R.styleable.AttributeView_attr_stroke_color);

        dashWidth = typedArray.getDimension(R.styleable.AttributeView_attr_stroke_dashWidth, 0);
        dashGap = typedArray.getDimension(R.styleable.AttributeView_attr_stroke_dashGap, 0);


        // A gradient needs both start and end colors. A center color adds a middle stop, so start,
        // center and end give a three-entry array; without start or end, gradientColors stays
        // null.
        if (typedArray.hasValue(R.styleable.AttributeView_attr_gradient_startColor)
                && typedArray.hasValue(R.styleable.AttributeView_attr_gradient_endColor)) {
            if (typedArray.hasValue(R.styleable.AttributeView_attr_gradient_centerColor)) {
                gradientColors = new int[3];
                gradientColors[0] = gradientStartColor;
                gradientColors[1] = gradientCenterColor;
                gradientColors[2] = gradientEndColor;
            } else {
                gradientColors = new int[2];
                gradientColors[0] = gradientStartColor;
                gradientColors[1] = gradientEndColor;
            }
        }

        // Width and height must both be given; one alone leaves hasSize false, and no size is set.
        hasSize = typedArray.hasValue(R.styleable.AttributeView_attr_size_width)
                && typedArray.hasValue(R.styleable.AttributeView_attr_size_height);
        hasGradientCenter = typedArray.hasValue(R.styleable.AttributeView_attr_gradient_centerX)
                && typedArray.hasValue(R.styleable.AttributeView_attr_gradient_centerY);

        // The angle applies only to linear gradients. Values are taken modulo 360, so 405 maps to
        // 45 and BL_TR. Any result that is not one of the listed multiples of 45, such as 30 or
        // -90, falls to LEFT_RIGHT.
        if (gradientType == GradientDrawable.LINEAR_GRADIENT
                && typedArray.hasValue(R.styleable.AttributeView_attr_gradient_angle)) {
            // 只支持 45° 的倍数
            switch (gradientAngle % 360) {
                case 315:
                    gradientOrientation = GradientDrawable.Orientation.TL_BR;
                    break;
                case 270:
                    gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 225:
                    gradientOrientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 180:
                    gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 135:
                    gradientOrientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 90:
                    gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 45:
                    gradientOrientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 0:
                default:
                    //0° . 方向 LEFT_RIGHT
                    gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
            }
        }

        // 所有方向都设置了才有效
        if (!typedArray.hasValue(R.styleable.AttributeView_attr_padding_left)
                || !typedArray.hasValue(R.styleable.AttributeView_attr_padding_top)
                || !typedArray.hasValue(R.styleable.AttributeView_attr_padding_right)
                || !typedArray.hasValue(R.styleable.AttributeView_attr_padding_bottom)) {
            padding = null;
        }
    }

    /**
     * 通过比较所有元素来确定数组中是否有任何非零值。
     */
    public final boolean hasNonZeroRadius(float[] array) {
        // Stops at the first non-zero entry; an empty array gives false.
        boolean has = false;

        for (float v : array) {
            if (v != 0) {
                has = true;
                break;
            }
        }

        return has;
    }
}
