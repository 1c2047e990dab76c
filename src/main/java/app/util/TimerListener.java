package app.util;

public interface TimerListener {
    /**
     * Another whole minute of play has passed; duration is the play time in ms.
     */
    void onMinuteElapsed(long duration);
}
