/*
 * Answers ScrollCondition checks by forwarding to a delegate when one is set, else by asking
 * ScrollUtils about the MotionEvent last passed to setEvent, so the event must be updated before
 * each check to reflect the current touch.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;

import scroll.ScrollCondition;

import util.ScrollUtils;

public class TouchEventDelegate implements ScrollCondition {

    public MotionEvent event;
    public boolean inverted;
    public ScrollCondition delegate;

    @Override
    public boolean canDragStart(View draggableView) {
        if (delegate != null) {
            return delegate.canDragStart(draggableView);
        }
        return ScrollUtils.canDragStart(draggableView, event);
    }

    @Override
    public boolean canDragEnd(View draggableView) {
        if (delegate != null) {
            return delegate.canDragEnd(draggableView);
        }
        // Inverted mode reports drag end when the view cannot scroll further, replacing
        // ScrollUtils.canDragEnd with the negated scroll test.
        if (inverted) {
            return !ScrollUtils.canScrollFurther(draggableView, event);
        } else {
            return ScrollUtils.canDragEnd(draggableView, event);
        }
    }

    public void setEvent(MotionEvent event) {
        this.event = event;
    }

    public void setInverted(boolean isInverted) {
        this.inverted = isInverted;
    }

    public void setDelegate(ScrollCondition scrollCondition) {
        this.delegate = scrollCondition;
    }
}
