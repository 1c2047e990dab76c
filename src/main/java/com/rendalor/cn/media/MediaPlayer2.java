/*
 * Declares the operations a backend must support; BaseMediaPlayer implements it and adds event
 * dispatch to one listener.
 */
package com.rendalor.cn.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import track.TrackInfo;

/**
 * A media player backend, in the form of android.media.MediaPlayer: data source, surface, prepare,
 * start, pause, seek, release.
 */
public interface MediaPlayer2 {
    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setAudioStreamType(int streamtype);

    void setDataSource(Context context, Uri uri, Map<String, String> headers);

    /**
     * getCurrentPosition and getDuration return long, matching the long msec that seekTo takes.
     */
    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    /**
     * getVideoSarNum and getVideoSarDen return the same pair that onVideoSizeChanged reports as
     * sarNum and sarDen.
     */
    int getVideoSarNum();

    int getVideoSarDen();

    boolean isPlaying();

    /**
     * pause, prepareAsync, seekTo and start declare IllegalStateException, for calls made in a
     * state the backend does not accept.
     */
    void pause() throws IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void release();

    void reset();

    void seekTo(long msec) throws IllegalStateException;

    TrackInfo[] getTrackInfo();

    void start() throws IllegalStateException;
}
