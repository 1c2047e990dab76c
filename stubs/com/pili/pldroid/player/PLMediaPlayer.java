// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLMediaPlayer: plays through android.media.MediaPlayer and keeps the player state; no RTMP, raw frames or snapshots.
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class PLMediaPlayer {
    private final MediaPlayer mp = new MediaPlayer();
    private final Context context;
    private PlayerState state = PlayerState.IDLE;
    private boolean startWhenPrepared;
    private long prepareStart;
    private PLOnPreparedListener preparedListener;
    private PLOnVideoSizeChangedListener sizeListener;
    private PLOnSeekCompleteListener seekListener;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;
    private PLOnBufferingUpdateListener bufferingListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        mp.setOnPreparedListener(p -> {
            state = PlayerState.PREPARED;
            if (startWhenPrepared) start();
            if (preparedListener != null) preparedListener.onPrepared((int) (System.currentTimeMillis() - prepareStart));
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            if (sizeListener != null) sizeListener.onVideoSizeChanged(w, h);
        });
        mp.setOnSeekCompleteListener(p -> {
            if (seekListener != null) seekListener.onSeekComplete();
        });
        mp.setOnCompletionListener(p -> {
            state = PlayerState.COMPLETED;
            if (completionListener != null) completionListener.onCompletion();
        });
        // Every error reaches the listener as -1, whatever MediaPlayer reports, unlike
        // PLDroidPlayer, which passes its own error codes; with no listener the error still counts
        // as handled, so MediaPlayer does not go on to call the completion listener.
        mp.setOnErrorListener((p, what, extra) -> {
            state = PlayerState.ERROR;
            return errorListener == null || errorListener.onError(-1);
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (infoListener != null) infoListener.onInfo(what, extra);
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (bufferingListener != null) bufferingListener.onBufferingUpdate(percent);
        });
    }

    public static void setDeviceID(Context context, String id) {
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setDataSource(String path) throws IOException {
        setDataSource(path, null);
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        mp.reset();
        state = PlayerState.IDLE;
        startWhenPrepared = false;
        mp.setDataSource(context, Uri.parse(path), headers);
    }

    public void prepareAsync() {
        state = PlayerState.PREPARING;
        prepareStart = System.currentTimeMillis();
        mp.prepareAsync();
    }

    private boolean ready() {
        return state == PlayerState.PREPARED || state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.COMPLETED;
    }

    /** Before preparation ends, playback starts once the player is prepared. */
    public void start() {
        if (state == PlayerState.PREPARING) {
            startWhenPrepared = true;
        } else if (ready()) {
            mp.start();
            state = PlayerState.PLAYING;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == PlayerState.PLAYING) {
            mp.pause();
            state = PlayerState.PAUSED;
        }
    }

    public void stop() {
        if (ready()) mp.stop();
        state = PlayerState.IDLE;
    }

    public void release() {
        mp.release();
        state = PlayerState.DESTROYED;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING && mp.isPlaying();
    }

    public long getDuration() {
        return mp.getDuration();
    }

    public long getCurrentPosition() {
        return mp.getCurrentPosition();
    }

    public void seekTo(long msec) {
        mp.seekTo((int) msec);
    }

    public int getVideoWidth() {
        return mp.getVideoWidth();
    }

    public int getVideoHeight() {
        return mp.getVideoHeight();
    }

    public void setVolume(float left, float right) {
        mp.setVolume(left, right);
    }

    public void setLooping(boolean looping) {
        mp.setLooping(looping);
    }

    public void setWakeMode(Context context, int mode) {
        mp.setWakeMode(context, mode);
    }

    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        mp.setDisplay(holder);
    }

    public boolean setPlaySpeed(float speed) {
        try {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Buffering and video switches do nothing here, so both stay on whatever is passed, unlike
     * PLDroidPlayer, which applies them.
     */
    public void setBufferingEnabled(boolean enabled) {
    }

    public void setVideoEnabled(boolean enabled) {
    }

    public void setVideoArea(int left, int top, int right, int bottom) {
    }

    /**
     * Stream statistics are fixed here (-1 RTMP timestamps, empty response info and metadata, zero
     * buffer size, fps and bitrate), unlike PLDroidPlayer, which reports measured values.
     */
    public long getRtmpAudioTimestamp() {
        return -1;
    }

    public long getRtmpVideoTimestamp() {
        return -1;
    }

    public String getResponseInfo() {
        return "";
    }

    public BigInteger getHttpBufferSize() {
        return BigInteger.ZERO;
    }

    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    public int getVideoFps() {
        return 0;
    }

    public long getVideoBitrate() {
        return 0;
    }

    public void setOnPreparedListener(PLOnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener l) {
        sizeListener = l;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener l) {
        seekListener = l;
    }

    public void setOnCompletionListener(PLOnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(PLOnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(PLOnInfoListener l) {
        infoListener = l;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener l) {
        bufferingListener = l;
    }

    /** Raw frames are not available from MediaPlayer; the listener is never called. */
    public void setOnVideoFrameListener(PLOnVideoFrameListener l) {
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener l) {
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener l) {
    }
}
