/*
 * Wraps a player created in the constructor, forwarding playback commands to it and relaying its
 * events to registered PlayerListener objects. The wrapper registers itself as both event and
 * analytics listener, so state changes, errors, first-frame and video-size events arrive here and
 * fan out to every listener. Play/pause and playback state are reported together as a pair, and
 * only when that pair differs from the last one reported, which is cached in the playWhenReady and
 * playbackState fields. release detaches the wrapper before releasing the player.
 */
package player;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.rendalor.cn.media.exo.demo.player.DemoUtil;
import com.rendalor.plugin.droidassist.LogTransform;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import track.TrackInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages the {@link SimpleExoPlayer}.
 */
public class ExoPlayerWrapper implements Player.EventListener, AnalyticsListener {

    public static final String TAG = "a";

    public final SimpleExoPlayer player;
    /**
     * Copy-on-write list, so listeners can be added or removed while a notification loop is
     * iterating without disturbing that loop.
     */
    public final CopyOnWriteArrayList<PlayerListener> listeners;
    public Surface surface;

    /**
     * Last reported pair; it starts as idle with playWhenReady false, so the first notification
     * fires only once either value departs from that.
     */
    public int playbackState = Player.STATE_IDLE;
    public boolean playWhenReady;

    public ExoPlayerWrapper(Context context) {
        player = DemoUtil.createPlayer(context);
        player.addListener(this);
        player.addAnalyticsListener(this);
        listeners = new CopyOnWriteArrayList<>();
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public void setMediaItem(MediaItem mediaItem) {
        player.setMediaItem(mediaItem);
    }

    /**
     * Compares the pair before preparing so that a playWhenReady change made beforehand is
     * reported; any state change prepare causes is reported later through onPlaybackStateChanged.
     */
    public void prepare() {
        notifyStateIfChanged();
        player.prepare();
    }

    /**
     * Both listener registrations are removed before the player is released, so this wrapper gets
     * no further callbacks from it; registered PlayerListeners stay in the list.
     */
    public void release() {
        surface = null;
        player.removeListener(this);
        player.removeAnalyticsListener(this);
        player.release();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Keeps its own reference to the surface as well as handing it to the player; release clears
     * that reference.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        player.setVideoSurface(surface);
    }

    public void seekTo(long millis) {
        player.seekTo(millis);
    }

    /**
     * Only logs a readable state name (empty for unrecognised values) and then runs the pair
     * comparison, which reads the state from the player rather than using this argument.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        String stateString;
        switch (state) {
            case Player.STATE_BUFFERING:
                stateString = "STATE_BUFFERING";
                break;
            case Player.STATE_ENDED:
                stateString = "STATE_ENDED";
                break;
            case Player.STATE_READY:
                stateString = "STATE_READY";
                break;
            case Player.STATE_IDLE:
                stateString = "STATE_IDLE";
                break;
            default:
                stateString = "";
                break;
        }
        LogTransform.d("com.rendalor.cn.media.exo.demo.player.DemoPlayer.onPlaybackStateChanged(int)", TAG,
                "onPlaybackStateChanged()--" + "state:" + stateString);
        notifyStateIfChanged();
    }

    // Informs listeners only when playWhenReady or the playback state differs from the last reported pair.
    public final void notifyStateIfChanged() {
        // Fresh values come from the player, so calls from prepare and from callbacks compare
        // against the same source.
        final boolean playWhenReady = player.getPlayWhenReady();
        final int playbackState = getPlaybackState();
        if (this.playWhenReady != playWhenReady || this.playbackState != playbackState) {
            for (PlayerListener listener : listeners) {
                listener.onPlayStateChanged(playWhenReady, playbackState);
            }
            // For example, with (false, IDLE) cached and the player at (true, IDLE), listeners are
            // told once, the cache becomes (true, IDLE), and an immediate repeat call does
            // nothing.
            this.playWhenReady = playWhenReady;
            this.playbackState = playbackState;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Prints the stack trace, then passes the same exception to each listener.
        e.printStackTrace();
        for (PlayerListener listener : listeners) {
            listener.onPlayerError(e);
        }
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        // The output object and render time are dropped; listeners only learn that a first frame
        // was rendered.
        for (PlayerListener listener : listeners) {
            listener.onRenderedFirstFrame();
        }
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        for (PlayerListener listener : listeners) {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    // The player has a single volume, so the louder of the two channels is applied.
    public void setVolume(float leftVolume, float rightVolume) {
        LogTransform.d("com.rendalor.cn.media.exo.demo.player.DemoPlayer.setVolume(float,float)", TAG,
                "setVolume()--leftVolume:" + leftVolume + "--rightVolume:" + rightVolume);
        // For example, left 0.3 and right 0.8 set the player volume to 0.8.
        player.setVolume(Math.max(leftVolume, rightVolume));
    }

    public TrackInfo[] getTrackInfos() {
        // Yields one TrackInfo per current track group of the player.
        return TrackInfoImpl.fromPlayer(player);
    }

    /**
     * Receivers of the wrapper's events; each method is called once per registered listener for
     * each relayed event.
     */
    public interface PlayerListener {
        void onPlayerError(ExoPlaybackException exception);
        void onPlayStateChanged(boolean playWhenReady, int playbackState);
        void onRenderedFirstFrame();
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }
}
