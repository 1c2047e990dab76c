/*
 * Applies XML styling to Android views. applyAttributes reads one TypedArray and passes it through
 * three steps in order: image tinting, compound-drawable sizing and tinting, and a generated shape
 * background. The shape step recycles the TypedArray, so it has to run last, and the array can't
 * be read after it. The compound-drawable helpers work on parallel arrays indexed left, top,
 * right, bottom, which is the order a TextView returns its compound drawables in.
 */
package com.rendalor.ui;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import ui.drawable.IntrinsicBounds;
import ui.drawable.ShapeDrawableBuilder;
import ui.drawable.ShapeDrawableFactory;
import widget.DrawableCreatorHolder;

public class ViewDrawableUtils {
    /**
     * Reads the AttributeView attrs of a view's XML and applies them; the widgets' constructors
     * call this.
     */
    public static void applyAttributes(View view, AttributeSet attrs) {
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.AttributeView);
        applyImageTint(ta, view);
        applyCompoundDrawables(ta, view);
        // This call must stay last because it recycles ta in its finally block, whether it builds
        // a background, finds no attributes or throws.
        applyDrawableCreator(ta, view);
    }

    /**
     * Pairs each size with the drawable at the same index. Arrays of different lengths are ignored
     * altogether, and a null entry on either side skips only that index.
     */
    public static void applyDrawableSizes(final IntrinsicBounds[] intrinsicBounds, final Drawable[] drawables) {
        if (null == intrinsicBounds || null == drawables) {
            return;
        }

        if (intrinsicBounds.length != drawables.length) {
            return;
        }

        for (int i = 0; i < intrinsicBounds.length; i++) {
            IntrinsicBounds intrinsicBound = intrinsicBounds[i];
            Drawable drawable = drawables[i];
            if (intrinsicBound == null || drawable == null) {
                continue;
            }
            intrinsicBound.applyIntrinsicSize(drawable);
        }
    }
    public static void setBackgroundWithStroke(Drawable drawable, View view, TypedArray ta) {
        // Both stroke attributes must be present; otherwise the drawable is set as the background
        // without being wrapped.
        if (ta.hasValue(R.styleable.AttributeView_attr_stroke_width)
                && ta.hasValue(R.styleable.AttributeView_attr_stroke_position)) {
            float strokeWidth = ta.getDimension(R.styleable.AttributeView_attr_stroke_width, 0);
            int strokePosition = ta.getInt(R.styleable.AttributeView_attr_stroke_position, 0);
            // Each side whose bit is set in stroke_position (0x2 left, 0x4 top, 0x8 right, 0x10
            // bottom) is inset by strokeWidth, and every other side by -strokeWidth, which is
            // outward. Example: width 4 and position 0xA give insets of 4, -4, 4, -4.
            float left = hasFlag(strokePosition, 0x00000002) ? strokeWidth : -strokeWidth;
            float top = hasFlag(strokePosition, 0x00000004) ? strokeWidth : -strokeWidth;
            float right = hasFlag(strokePosition, 0x00000008) ? strokeWidth : -strokeWidth;
            float bottom = hasFlag(strokePosition, 0x00000010) ? strokeWidth : -strokeWidth;

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
            // The int casts truncate the insets to whole pixels, so 2.7 becomes 2.
            layerDrawable.setLayerInset(0, (int) left, (int) top, (int) right, (int) bottom);

            drawable = layerDrawable;
        }
        view.setBackground(drawable);
    }

    public static void applyImageTint(final TypedArray ta, final View view) {
        Drawable src = null;
        if (view instanceof ImageView) {
            src = ((ImageView) view).getDrawable();
        }

        if (null == src) {
            return;
        }
        // A missing attr_src_tint reads as 0, which tintDrawable treats as no tint.
        tintDrawable(src, ta.getColor(R.styleable.AttributeView_attr_src_tint, 0));
    }

    public static boolean hasFlag(int flag, int target) {
        // Returns true only when every bit of target is set in flag. With flag 0xA, target 0x8
        // gives true and target 0x4 gives false.
        return (flag & target) == target;
    }
    public static void applyCompoundDrawables(final TypedArray ta, final View view) {
        Drawable[] drawables = null;
        if (view instanceof TextView) {
            drawables = ((TextView) view).getCompoundDrawables();
        }

        if (drawables == null) {
            return;
        }
        // Tints and sizes are listed left, top, right, bottom to match the order of
        // getCompoundDrawables, and a missing attribute reads as 0.
        int[] tints = new int[]{
                ta.getColor(R.styleable.AttributeView_attr_drawable_left_tint, 0),
                ta.getColor(R.styleable.AttributeView_attr_drawable_top_tint, 0),
                ta.getColor(R.styleable.AttributeView_attr_drawable_right_tint, 0),
                ta.getColor(R.styleable.AttributeView_attr_drawable_bottom_tint, 0),
        };
        IntrinsicBounds[] intrinsicBounds = new IntrinsicBounds[4];
        intrinsicBounds[0] = new IntrinsicBounds();
        intrinsicBounds[0].width = ta.getDimension(R.styleable.AttributeView_attr_drawable_left_width, 0);
        intrinsicBounds[0].height = ta.getDimension(R.styleable.AttributeView_attr_drawable_left_height, 0);
        intrinsicBounds[1] = new IntrinsicBounds();
        intrinsicBounds[1].width = ta.getDimension(R.styleable.AttributeView_attr_drawable_top_width, 0);
        intrinsicBounds[1].height = ta.getDimension(R.styleable.AttributeView_attr_drawable_top_height, 0);
        intrinsicBounds[2] = new IntrinsicBounds();
        intrinsicBounds[2].width = ta.getDimension(R.styleable.AttributeView_attr_drawable_right_width, 0);
        intrinsicBounds[2].height = ta.getDimension(R.styleable.AttributeView_attr_drawable_right_height, 0);
        intrinsicBounds[3] = new IntrinsicBounds();
        intrinsicBounds[3].width = ta.getDimension(R.styleable.AttributeView_attr_drawable_bottom_width, 0);
        intrinsicBounds[3].height = ta.getDimension(R.styleable.AttributeView_attr_drawable_bottom_height, 0);
        // Sizes are applied before setCompoundDrawables, which uses each drawable's bounds as they
        // stand rather than measuring the drawable.
        applyDrawableSizes(intrinsicBounds, drawables);
        ((TextView) view).setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        tintDrawables(drawables, tints);
    }
    public static void tintDrawable(final Drawable drawable, final int tintColor) {
        // A tint of 0 means none, so a fully transparent tint can't be requested.
        if (null == drawable || 0 == tintColor) {
            return;
        }
        // mutate() gives the drawable its own state, so the tint does not reach other users of the
        // same resource.
        Drawable tintDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tintDrawable, tintColor);
    }
    public static void tintDrawables(final Drawable[] drawables, final int[] tintColors) {
        if (null == drawables || null == tintColors) {
            return;
        }

        // tintColors must be at least as long as drawables, or indexing it throws.
        for (int i = 0; i < drawables.length; i++) {
            tintDrawable(drawables[i], tintColors[i]);
        }
    }
    public static View applyDrawableCreator(TypedArray typedArray, View view) {
        if (view == null || typedArray == null) {
            return null;
        }
        try {
            // If no attributes were set in the XML, the view is returned untouched, and the
            // finally block still recycles the array.
            if (typedArray.getIndexCount() == 0) {
                return view;
            }
            ShapeDrawableBuilder shapeDrawableBuilder = ShapeDrawableFactory.create(typedArray);
            // Views that can hold a builder receive it before its drawable becomes the background.
            if (view instanceof DrawableCreatorHolder) {
                ((DrawableCreatorHolder) view).setDrawableCreator(shapeDrawableBuilder);
            }
            setBackgroundWithStroke(shapeDrawableBuilder.build(), view, typedArray);
            return view;
        } catch (Exception e) {
            // Any failure while building the shape is printed and swallowed, and the view is still
            // returned.
            e.printStackTrace();
            return view;

        } finally {
            typedArray.recycle();
        }
    }
}
