/*
 * Static notification hooks, one for each interactive-listener event of a coach video view: start,
 * stop, pause, size change, playing change, progress, prepared, completion, error, fullscreen
 * change and state change. Each takes the listener plus that event's values. Every body is empty,
 * so a call does not reach the listener and leaves no state behind.
 */
package com.rendalor.h2.widget;

/**
 * 空实现的静态辅助方法。
 */
public final class CoachVideoListenerHelper {

    public static void notifyStart(CoachVideoView.InteractiveListener l) {}

    public static void notifyStop(CoachVideoView.InteractiveListener l) {}

    public static void notifyPause(CoachVideoView.InteractiveListener l) {}

    public static void notifySizeChanged(CoachVideoView.InteractiveListener l, int width,
                                         int height) {}

    public static void notifyPlayingChanged(CoachVideoView.InteractiveListener l, boolean playing) {}

    public static void notifyProgress(CoachVideoView.InteractiveListener l, int progress) {}

    public static void notifyPrepared(CoachVideoView.InteractiveListener l) {}

    public static void notifyComplete(CoachVideoView.InteractiveListener l) {}

    public static void notifyError(CoachVideoView.InteractiveListener l) {}

    public static void notifyFullscreenChanged(CoachVideoView.InteractiveListener l,
                                               boolean fullScreen) {}

    public static void notifyStateChanged(CoachVideoView.InteractiveListener l, int state) {}
}
