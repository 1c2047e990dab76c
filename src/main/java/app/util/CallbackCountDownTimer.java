/*
 * Forwards each tick of the CountDownTimer, and its end, to the listener given at construction, so
 * callers can react without subclassing.
 */
package app.util;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that hands each tick and the end to a listener.
 */
public class CallbackCountDownTimer extends CountDownTimer {
    public final TickListener listener;

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval, TickListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener must not be null: it is called without a check on every tick and at the
        // end.
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
