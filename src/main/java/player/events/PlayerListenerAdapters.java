/*
 * Turns ExoPlayer listener callbacks into three simpler hooks for subclasses: a finished-playback
 * signal, any other state change, and playback errors. PlayerEventAdapter implements
 * Player.EventListener. Its onPlayerStateChanged sends each state report to either onEnded or
 * onPlayerStateUpdate, and onPlayerError passes the error on to onPlayerFailure. Every other
 * listener method is overridden only to hand its arguments, together with this listener, to a
 * matching static method of f0, so a subclass has to supply just the three abstract hooks.
 */
package player.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

public class PlayerListenerAdapters {

    /**
     * Subclasses implement onPlayerFailure, onPlayerStateUpdate and onEnded. The adapter keeps no
     * fields, so all routing depends only on the arguments of each call.
     */
    public static abstract class PlayerEventAdapter implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playState) {
            // Only playWhenReady true together with STATE_ENDED counts as the end. An ENDED state
            // with playWhenReady false is reported through onPlayerStateUpdate instead, so a
            // subclass never gets both hooks for one call.
            if (playWhenReady && playState == Player.STATE_ENDED) {
                onEnded();
            } else {
                onPlayerStateUpdate(playWhenReady, playState);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The error object is passed on unchanged; nothing here catches or inspects it.
            onPlayerFailure(error);
        }

        public abstract void onPlayerFailure(ExoPlaybackException error);

        public abstract void onPlayerStateUpdate(boolean playWhenReady, int playState);

        public abstract void onEnded();

        /**
         * From here down, each override forwards its parameters to f0 in the same order, after
         * this listener; a subclass can override any of them to handle the event itself.
         */
        @Override
        public void onEvents(Player player, Player.Events events) {
            f0.a(this, player, events);
        }

        @Override
        public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
            f0.b(this, offloadSchedulingEnabled);
        }

        @Override
        public void onExperimentalSleepingForOffloadChanged(boolean sleepingForOffload) {
            f0.c(this, sleepingForOffload);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            f0.d(this, isLoading);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            f0.e(this, isPlaying);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            f0.f(this, isLoading);
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            f0.g(this, mediaItem, reason);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            f0.h(this, playWhenReady, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            f0.i(this, playbackParameters);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            f0.j(this, state);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            f0.k(this, playbackSuppressionReason);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            f0.n(this, reason);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            f0.o(this, repeatMode);
        }

        @Override
        public void onSeekProcessed() {
            f0.p(this);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            f0.q(this, shuffleModeEnabled);
        }

        @Override
        public void onStaticMetadataChanged(List metadataList) {
            f0.r(this, metadataList);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            f0.s(this, timeline, reason);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            f0.t(this, timeline, manifest, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            f0.u(this, trackGroups, trackSelections);
        }
    }
}
