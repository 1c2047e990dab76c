package app.util;

import android.os.SystemClock;
import android.text.format.DateUtils;

/**
 * Measures play time: it runs from keepAlive until cancelTick or stop. Each tick tells the listener
 * when play time has reached another whole minute.
 */
public class MinuteTimer {
    private long accumulated;
    private long startedAt = -1;
    private long notifiedMinutes;
    private TimerListener listener;

    public void keepAlive() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void cancelTick() {
        if (startedAt >= 0) {
            accumulated += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void stop() {
        cancelTick();
        listener = null;
    }

    /**
     * Play time in ms.
     */
    public long getDuration() {
        return accumulated + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public void tick(TimerListener listener) {
        long duration = getDuration();
        long minutes = duration / DateUtils.MINUTE_IN_MILLIS;
        if (minutes > notifiedMinutes) {
            notifiedMinutes = minutes;
            if (listener != null) {
                listener.onMinuteElapsed(duration);
            }
        }
    }

    public void startListening(TimerListener listener) {
        setListener(listener);
        tick(listener);
    }
}
