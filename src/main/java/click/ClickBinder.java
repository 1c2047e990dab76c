/*
 * Wraps views so that each click reaches a ClickListener only outside a throttle window. Every
 * entry point, from the Binding methods to the many static aliases, ends in bindWithInterval. That
 * method installs one View.OnClickListener per non-null view, and each listener keeps its own
 * last-pass time. A Binding carries a view and an interval until a listener is supplied, while the
 * static forms take the listener and views at once.
 */
package click;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * Throttled clicks: a bound view passes a click on to its listener only when the last one it
 * passed on is at least the interval (1 s unless given) ago; faster repeats are dropped.
 */
public final class ClickBinder {
    public static final long DEFAULT_INTERVAL_MS = 1000;

    /**
     * The single callback shape; accept may throw any Exception, which the click handler catches
     * and prints rather than letting it reach the view.
     */
    public interface ClickListener<T> {
        void accept(T t) throws Exception;
    }

    /**
     * Consumer, ClickConsumer and OnClickListener add nothing, so a lambda typed as any of them is
     * accepted wherever a ClickListener is.
     */
    public interface Consumer<T> extends ClickListener<T> {
    }

    public interface ClickConsumer<T> extends ClickListener<T> {
    }

    public interface OnClickListener<T> extends ClickListener<T> {
    }

    /**
     * One view waiting for its listener.
     */
    public static final class Binding {
        private final View view;
        private final long intervalMs;

        Binding(View view, long intervalMs) {
            this.view = view;
            this.intervalMs = intervalMs;
        }

        /**
         * subscribe and its four aliases install the throttled listener at once; calling one again
         * on the same Binding replaces the view's listener and with it the throttle state.
         */
        public void subscribe(ClickListener<View> listener) {
            bindWithInterval(listener, intervalMs, TimeUnit.MILLISECONDS, view);
        }

        public void onClick(ClickListener<View> listener) {
            subscribe(listener);
        }

        public void listen(ClickListener<View> listener) {
            subscribe(listener);
        }

        public void setListener(ClickListener<View> listener) {
            subscribe(listener);
        }

        public void setClickListener(ClickListener<View> listener) {
            subscribe(listener);
        }
    }

    private ClickBinder() {
    }

    public static Binding bind(View view) {
        return new Binding(view, DEFAULT_INTERVAL_MS);
    }

    public static Binding of(View view) {
        return bind(view);
    }

    public static Binding with(View view) {
        return bind(view);
    }

    public static void bindWithInterval(ClickListener<View> listener, long interval, TimeUnit unit, View... views) {
        // toMillis truncates, so 1500 microseconds becomes 1 ms; an interval of 0 or less drops
        // nothing, since the elapsed time is never negative.
        long intervalMs = unit.toMillis(interval);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                // -1 marks that no click has passed yet, so the first click on each view goes
                // through; the state belongs to one view, so views bound together throttle
                // separately.
                private long lastClick = -1;

                @Override
                public void onClick(View v) {
                    // elapsedRealtime is monotonic, so changing the wall clock cannot open or
                    // close the window.
                    long now = SystemClock.elapsedRealtime();
                    // Example with 1000 ms: clicks at 0, 400 and 1000 ms pass, drop and pass; a
                    // dropped click does not move lastClick, so the window counts from the last
                    // click passed on.
                    if (lastClick >= 0 && now - lastClick < intervalMs) {
                        return;
                    }
                    // Set before the call, so a click whose listener throws still counts toward
                    // the throttle.
                    lastClick = now;
                    try {
                        listener.accept(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void bindThrottledClick(ClickListener<View> listener, long interval, TimeUnit unit, View... views) {
        bindWithInterval(listener, interval, unit, views);
    }

    public static void onThrottleClick(ClickListener<View> listener, long interval, TimeUnit unit, View... views) {
        bindWithInterval(listener, interval, unit, views);
    }

    /**
     * Uses the 1 s default; the aliases below all forward here.
     */
    public static void bind(ClickListener<View> listener, View... views) {
        bindWithInterval(listener, DEFAULT_INTERVAL_MS, TimeUnit.MILLISECONDS, views);
    }

    public static void bindClick(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void bindClicks(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void bindAll(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void bindClickListener(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void click(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void setOnClick(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void setOnClickListener(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void setClickListener(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }

    public static void onSingleClick(ClickListener<View> listener, View... views) {
        bind(listener, views);
    }
}
