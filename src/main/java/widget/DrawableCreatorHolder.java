package widget;

import ui.drawable.ShapeDrawableBuilder;

/**
 * A view that keeps the builder of the background drawn from its attrs.
 */
public interface DrawableCreatorHolder {
    void setDrawableCreator(ShapeDrawableBuilder builder);
}
