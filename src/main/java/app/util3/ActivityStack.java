/*
 * Keeps open activities in a static list fed by the lifecycle callbacks that init registers, so
 * lookups return nothing until init has run. A second call to init registers again and adds each
 * activity twice. Lookups scan from the end of the list down and match the exact name given by
 * getName. finish removes each match at once and finishes it, so the later destroy callback finds
 * nothing to remove. contains, finish and getTopActivity have aliases.
 */
package app.util3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, bottom first, kept by lifecycle callbacks: an activity joins when
 * created and leaves when destroyed. Screens are named by class name.
 */
public final class ActivityStack {
    /**
     * Strong references are held until onActivityDestroyed; the last element is the most recently
     * created activity.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Activities join on create, not on resume, so the list keeps creation order; an
                // activity brought back to the front keeps its place.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /**
     * Position of the topmost activity of that class (0 is the bottom), or -1.
     */
    public static int indexOf(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // getName gives the binary name: an inner class reads "pkg.Outer$Inner", so callers
            // must pass that form.
            if (activities.get(i).getClass().getName().equals(className)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains(String className) {
        return indexOf(className) >= 0;
    }

    public static boolean containsActivity(String className) {
        return contains(className);
    }

    public static boolean hasActivity(String className) {
        return contains(className);
    }

    /**
     * Finishes every open activity of that class.
     */
    public static void finish(String className) {
        // Iterates over a copy, because removing from the list while iterating it directly would
        // throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public static void finishActivity(String className) {
        finish(className);
    }

    public static void remove(String className) {
        finish(className);
    }

    /**
     * The topmost activity that is not finishing, or null when none is open.
     */
    public static Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Activities that are finishing by other means stay in the list until
            // onActivityDestroyed, so they are skipped here.
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }
}
