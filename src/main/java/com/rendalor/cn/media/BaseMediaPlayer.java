/*
 * Gives each backend a single optional listener and final notify methods that forward its events,
 * passing the player itself as the MediaPlayer2 argument. Subclasses call the notify methods as
 * events occur; when no listener is set, each call does nothing.
 */
package com.rendalor.cn.media;

/**
 * Hands a backend's events (prepared, completion, info, error, video size) to its listener.
 */
public abstract class BaseMediaPlayer implements MediaPlayer2 {

    public interface Listener {
        void onPrepared(MediaPlayer2 mp);

        void onCompletion(MediaPlayer2 mp);

        void onInfo(MediaPlayer2 mp, int what, int extra);

        void onError(MediaPlayer2 mp, int what, int extra, Exception e);

        void onVideoSizeChanged(MediaPlayer2 mp, int width, int height, int sarNum, int sarDen);
    }

    /**
     * Only one listener is held; setListener replaces any earlier one, and null turns
     * notifications off.
     */
    private Listener mediaListener;

    public void setListener(Listener listener) {
        mediaListener = listener;
    }

    protected final void notifyPrepared() {
        if (mediaListener != null) mediaListener.onPrepared(this);
    }

    protected final void notifyCompletion() {
        if (mediaListener != null) mediaListener.onCompletion(this);
    }

    protected final void notifyInfo(int what, int extra) {
        if (mediaListener != null) mediaListener.onInfo(this, what, extra);
    }

    /**
     * The exception is forwarded as given, alongside the what and extra codes.
     */
    protected final void notifyError(int what, int extra, Exception e) {
        if (mediaListener != null) mediaListener.onError(this, what, extra, e);
    }

    protected final void notifyVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (mediaListener != null) mediaListener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
    }
}
