// Stand-in for the Tencent LiteAV VOD player (com.tencent.rtmp.TXVodPlayer): plays through android.media.MediaPlayer and reports the SDK's event codes (2013 prepared, 2004 begin, 2005 progress, 2006 end, 2003 first frame, 2007/2014 loading, -2301/-2303 errors).
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.tencent.liteav.txcvodplayer.renderer.TextureRenderView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final MediaPlayer mp = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TextureRenderView renderView;
    private boolean prepared;
    private boolean mute;
    private float volume = 1f;
    private float rate = 1f;
    private float startTime;

    /** Progress events every half second while playing. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                event(2005);
                handler.postDelayed(this, 500);
            }
        }
    };

    public TXVodPlayer(Context context) {
        mp.setOnPreparedListener(p -> {
            prepared = true;
            event(2013);
            if (startTime > 0) mp.seekTo((int) (startTime * 1000));
            setRate(rate);
            resume();
            event(2004);
        });
        mp.setOnCompletionListener(p -> event(2006));
        // All MediaPlayer errors become -2301, which the SDK reserves for a lost network
        // connection after retries.
        mp.setOnErrorListener((p, what, extra) -> {
            prepared = false;
            event(-2301);
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) event(2003);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) event(2007);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) event(2014);
            return true;
        });
    }

    private void event(int code) {
        // The bundle is always empty; the SDK fills it with values such as progress and duration
        // that listeners read.
        if (listener != null) listener.onPlayEvent(this, code, new Bundle());
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    /**
     * onNetStatus is never called here, though the SDK reports network status to it at intervals.
     */
    public void setVodListener(ITXVodPlayListener l) {
        listener = l;
    }

    /** Adds the texture the video is drawn into to the view. */
    public void setPlayerView(TXCloudVideoView view) {
        renderView = new TextureRenderView(view.getContext());
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mp.setSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                mp.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        view.addView(renderView);
    }

    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    /** Starts playing the url once it is prepared; -1 when the source cannot be opened. */
    public int startVodPlay(String url) {
        stopPlay(true);
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
            return 0;
        } catch (Exception e) {
            event(-2303);
            return -1;
        }
    }

    /**
     * clearLastFrame is ignored; the SDK clears the last frame only when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progress);
        prepared = false;
        mp.reset();
        return 0;
    }

    public void pause() {
        if (isPlaying()) mp.pause();
    }

    public void resume() {
        if (!prepared) return;
        mp.start();
        handler.removeCallbacks(progress);
        progress.run();
    }

    public boolean isPlaying() {
        return prepared && mp.isPlaying();
    }

    /** Seconds. */
    public float getCurrentPlaybackTime() {
        return prepared ? mp.getCurrentPosition() / 1000f : 0;
    }

    /** Seconds. */
    public float getDuration() {
        return prepared ? mp.getDuration() / 1000f : 0;
    }

    public void seek(int seconds) {
        if (prepared) mp.seekTo(seconds * 1000);
    }

    public void setLoop(boolean loop) {
        mp.setLooping(loop);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        setAudioPlayoutVolume((int) (volume * 100));
    }

    /** 0 to 100. */
    public void setAudioPlayoutVolume(int volume) {
        this.volume = volume / 100f;
        float v = mute ? 0 : this.volume;
        mp.setVolume(v, v);
    }

    public void setRate(float rate) {
        this.rate = rate;
        if (!prepared) return;
        try {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(rate));
        } catch (RuntimeException ignored) {
        }
    }

    public void setMirror(boolean mirror) {
        if (renderView != null) renderView.setScaleX(mirror ? -1 : 1);
    }

    /** Fill or fit: the texture always fills its view here. */
    public void setRenderMode(int mode) {
    }
}
