/*
 * Adapts an ExoPlayerWrapper to the BaseMediaPlayer interface, so callers can drive playback with
 * MediaPlayer-style calls. The surface, volume and media item are kept in fields until a wrapper
 * exists, and prepareAsync creates the wrapper and applies them. While no wrapper exists, most
 * other calls return early or give a zero, false or null value. The inner PlayerListener turns the
 * wrapper's state changes into prepared, buffering, completion, size and error notifications
 * through the base class. reset drops the wrapper and clears the listener's flags so that
 * prepareAsync can run again.
 */
package app.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.rendalor.cn.media.BaseMediaPlayer;
import com.rendalor.cn.media.exo.demo.player.DemoUtil;
import com.rendalor.plugin.droidassist.LogTransform;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.util.Map;

import player.ExoPlayerWrapper;
import track.TrackInfo;

public class ExoMediaPlayer extends BaseMediaPlayer {

    public static final String TAG = "a";

    /**
     * Null until prepareAsync and again after reset; most methods use this null check to tell
     * whether the player has been prepared.
     */
    public ExoPlayerWrapper exoPlayer;

    /**
     * Kept so that a surface set before preparation can be handed to the wrapper in prepareAsync.
     */
    public Surface surface;
    public String dataSourceUrl;
    public PlayerListener listener;
    public Context appContext;

    public int videoWidth;
    public int videoHeight;

    /**
     * Both channels start at full volume and are applied to each new wrapper in prepareAsync, so
     * values set before preparation are not lost.
     */
    public float leftVolume = 1;
    public float rightVolume = 1;

    public MediaItem mediaItem;

    public ExoMediaPlayer(Context context) {
        // Only the application context is kept, and the wrapper created later is built from it
        // rather than from the caller's context.
        appContext = context.getApplicationContext();
        listener = new PlayerListener();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // A null holder clears the surface instead of dereferencing it.
        if(sh == null) {
            setSurface(null);
        }else {
            setSurface(sh.getSurface());
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (exoPlayer != null) {
            // With a live player, a surface that is no longer valid is replaced with null before
            // it is passed down; without a player the given surface is stored as is.
            if (surface != null && !surface.isValid()) {
                this.surface = null;
            }
            exoPlayer.setSurface(this.surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (exoPlayer == null) {
            return;
        }
        LogTransform.d("com.rendalor.cn.media.exo.ExoMediaPlayer.setVolume(float,float)", TAG,
                "setVolume()--leftVolume:" + leftVolume + "--rightVolume:" + rightVolume);
        exoPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    @Override
    public void setAudioStreamType(int streamtype) {

    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        dataSourceUrl = uri.toString();
        // Only builds the MediaItem; nothing is loaded until prepareAsync hands it to the wrapper.
        mediaItem = DemoUtil.createMediaItem(context, uri, headers);
    }

    @Override
    public long getCurrentPosition() {
        if (exoPlayer == null) {
            return 0L;
        }
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (exoPlayer == null) {
            return 0L;
        }
        return exoPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        // The sample aspect ratio is reported as 1/1, which matches the values onVideoSizeChanged
        // passes to notifyVideoSizeChanged.
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public boolean isPlaying() {
        if (exoPlayer == null) {
            return false;
        }
        int playState = exoPlayer.getPlaybackState();
        // Playing means buffering or ready and wanting to play; for example, buffering with
        // playWhenReady true gives true, while idle or ended gives false even when playWhenReady
        // is true.
        if (playState == Player.STATE_BUFFERING || playState == Player.STATE_READY) {
            return exoPlayer.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public void pause() throws IllegalStateException {
        if (exoPlayer == null) {
            return;
        }
        // Only clears playWhenReady, so the player stays prepared and keeps its position.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (exoPlayer != null) {
            // A second prepare without an earlier reset or release is refused.
            throw new IllegalStateException("can't prepare a prepared player");
        }
        exoPlayer = new ExoPlayerWrapper(appContext);
        // The listener is attached before prepare so that the first buffering and ready changes
        // reach it and drive notifyPrepared.
        exoPlayer.addListener(listener);
        exoPlayer.setVolume(leftVolume, rightVolume);
        if (surface != null) {
            exoPlayer.setSurface(surface);
        }
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        // Preparation never starts playback by itself; start must be called to set playWhenReady.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        // With no wrapper this does nothing, so the listener is only dropped when a player
        // existed.
        if (exoPlayer != null) {
            reset();
            listener = null;
        }
    }

    @Override
    public void reset() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer.removeListener(listener);
            exoPlayer = null;
            // The flags are cleared so that the next preparation goes through the pending,
            // prepared sequence again.
            listener.buffering = false;
            listener.bufferingPending = false;
            listener.prepared = false;
        }
        // These are cleared even when no player exists, while mediaItem is kept.
        surface = null;
        dataSourceUrl = null;
        videoWidth = 0;
        videoHeight = 0;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.seekTo(msec);
    }

    @Override
    public TrackInfo[] getTrackInfo() {
        // Gives null before preparation.
        return exoPlayer == null ? null : exoPlayer.getTrackInfos();
    }

    @Override
    public void start() throws IllegalStateException {
        if (exoPlayer == null) {
            return;
        }
        // Only sets playWhenReady; sound and video begin once the wrapper reaches the ready state.
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * The three flags track preparation: bufferingPending marks buffering seen before the first
     * ready state, prepared is set at that first ready state, and buffering marks a reported
     * buffering start that still needs its end.
     */
    public class PlayerListener implements ExoPlayerWrapper.PlayerListener {

        public boolean buffering;
        public boolean bufferingPending;
        public boolean prepared;

        @Override
        public void onPlayStateChanged(boolean playWhenReady, int state) {
            // Trace: after prepare, BUFFERING with prepared false sets bufferingPending; READY
            // then sends notifyPrepared and sets prepared; a later BUFFERING sends
            // BUFFERING_START; the next READY or ENDED sends BUFFERING_END here, before the switch
            // runs.
            if (buffering && (state == Player.STATE_READY || state == Player.STATE_ENDED)) {
                notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, exoPlayer.getBufferedPercentage());
                buffering = false;
            }
            if (bufferingPending && state == Player.STATE_READY) {
                notifyPrepared();
                bufferingPending = false;
                prepared = true;
            }
            switch (state) {
                case Player.STATE_BUFFERING:
                    if (prepared) {
                        notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, exoPlayer.getBufferedPercentage());
                        buffering = true;
                    } else {
                        bufferingPending = true;
                    }
                    break;
                case Player.STATE_ENDED:
                    notifyCompletion();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException exception) {
            // what and extra stay 1 for each exception type, and the exception itself is passed
            // along with them.
            int what = 1;
            int extra = 1;
            switch (exception.type) {
                case ExoPlaybackException.TYPE_REMOTE:
                default:
                    break;
            }
            notifyError(what, extra, exception);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Stored for getVideoWidth and getVideoHeight; pixelWidthHeightRatio is not used, and
            // a rotation is only reported when it is positive.
            videoWidth = width;
            videoHeight = height;
            notifyVideoSizeChanged(width, height, 1, 1);
            if (unappliedRotationDegrees > 0) {
                // 10001: video rotation changed
                notifyInfo(10001, unappliedRotationDegrees);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            // The buffered percentage is passed as the extra value of the rendering-start
            // notification.
            notifyInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, exoPlayer.getBufferedPercentage());
        }
    }
}
