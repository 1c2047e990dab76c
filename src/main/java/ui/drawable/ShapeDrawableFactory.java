/*
 * Creates a ShapeDrawableBuilder already filled from the given attributes.
 */
package ui.drawable;

import android.content.res.TypedArray;

public class ShapeDrawableFactory {

    public static ShapeDrawableBuilder create(TypedArray typedArray) {
        return new ShapeDrawableBuilder(typedArray);
    }
}
