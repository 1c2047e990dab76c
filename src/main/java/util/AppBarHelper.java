package util;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar helpers for collapsing headers.
 */
public final class AppBarHelper {

    private AppBarHelper() {
    }

    /**
     * Lets the user drag the app bar open or closed (true), or keeps it where it is (false), as
     * while a page is still loading.
     */
    public static void setLocked(AppBarLayout appBarLayout, boolean draggable) {
        if (!(appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) return;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior == null) {
            behavior = new AppBarLayout.Behavior();
            params.setBehavior(behavior);
        }
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout layout) {
                return draggable;
            }
        });
    }
}
