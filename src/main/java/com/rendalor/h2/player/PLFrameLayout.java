/*
 * Hosts a render view and drives a PLMediaPlayer behind it, acting as the playback control for an
 * attached IMediaController. A video opens only once both a URI and a surface exist: setVideoURI
 * and the render view's surface-created callback each call openVideo, and whichever comes second
 * succeeds. openVideo creates or reuses the player, reapplies stored settings (looping, wake mode,
 * volume), registers the internal listeners and starts asynchronous preparation. The internal
 * listeners update the view (video size, buffering indicator, cover, controller) and then forward
 * to the user listeners. The playerState field records the requested state, which can differ from
 * mediaPlayer.getPlayerState(): start() before preparation sets PLAYING, and onPrepared then
 * begins playback and applies any queued seek.
 */
package com.rendalor.h2.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnImageCapturedListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements MediaPlayerControl so an IMediaController can call start, pause, seekTo and the query
 * methods. Subclasses supply only the render view through getRenderView.
 */
abstract class PLFrameLayout extends FrameLayout implements IMediaController.MediaPlayerControl  {
    private static final String TAG = "PLBaseVideoView";

    // display
    public RenderView renderView;
    public Surface surface;
    public IMediaController mediaController;
    /**
     * Starts at 1 in initState. Changing it through setDisplayAspectRatio requests a relayout of
     * the first child view.
     */
    public int displayAspectRatio;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * True from initState until the first MEDIA_INFO_VIDEO_RENDERING_START. While true, each size
     * change pushes the new size to the render view. After that, InternalVideoSizeListener no
     * longer lays out, and only the rendering-start path does.
     */
    public boolean sizeLayoutPending;
    /**
     * Requested state, distinct from the player's own state. PLAYING set before preparation makes
     * onPrepared start playback, PAUSED prevents it, and COMPLETED makes start() reopen the URI.
     */
    public PlayerState playerState;

    // view
    public View coverView;
    public View bufferingIndicator;

    // data source
    public Uri videoUri;
    /**
     * -1 makes openVideo skip setWakeMode. initState defaults it to PARTIAL_WAKE_LOCK.
     */
    public int wakeMode;
    public boolean looping;
    /**
     * -1 on both sides is the "not set" value, so openVideo applies a volume only after setVolume
     * has been called.
     */
    public float volumeLeft;
    public float volumeRight;
    public boolean hasPendingPlay;
    public boolean playbackEnabled;
    /**
     * Kept so that onSurfaceCreated can reopen the video with the same headers it was set with.
     */
    public Map<String, String> headers;
    public AVOptions avOptions;
    /**
     * Queued seek in milliseconds, held while the player is not in a playback state. It is applied
     * in onPrepared and onSurfaceChanged, and cleared by a performed seek or by setVideoURI.
     * Because 0 means "nothing queued", a seek to 0 requested before preparation is not kept.
     */
    public long seekPosition = 0;

    // player
    public PLMediaPlayer mediaPlayer;
    /**
     * User listeners, assigned by the public setters, cleared by release() and called from the
     * matching internal listener.
     */
    public PLOnPreparedListener userPreparedListener;
    public PLOnVideoSizeChangedListener videoSizeChangedListener;
    public PLOnSeekCompleteListener seekCompleteListener;
    public PLOnInfoListener userInfoListener;
    public PLOnCompletionListener userCompletionListener;
    public PLOnErrorListener userErrorListener;
    public PLOnBufferingUpdateListener bufferingUpdateListener;
    public PLOnVideoFrameListener videoFrameListener;
    public PLOnAudioFrameListener audioFrameListener;
    public PLOnImageCapturedListener imageCapturedListener;

    /**
     * Created once in initState and registered on every new player in openVideo. Each one returns
     * early when mediaPlayer is null, so callbacks that arrive after release() are dropped.
     */
    public PLOnPreparedListener internalPreparedListener;
    public PLOnVideoSizeChangedListener internalVideoSizeListener;
    public PLOnSeekCompleteListener internalSeekCompleteListener;
    public PLOnInfoListener internalInfoListener;
    public PLOnBufferingUpdateListener internalBufferingUpdateListener;
    public PLOnCompletionListener internalCompletionListener;
    public PLOnErrorListener internalErrorListener;
    public PLOnVideoFrameListener internalVideoFrameListener;
    public PLOnAudioFrameListener internalAudioFrameListener;
    public PLOnImageCapturedListener internalImageCapturedListener;

    /**
     * Reset to 0 on each openVideo and updated from buffering callbacks. It is returned as is by
     * getBufferPercentage.
     */
    public int bufferPercentage = 0;
    public RenderView.RenderCallback renderCallback;

    /**
     * Runs once preparation finishes. The order matters: the size is cached first, then the user
     * is notified and the controller enabled. The queued seek is applied before playback starts,
     * and playback starts only if start() was requested earlier.
     */
    public class InternalPreparedListener implements PLOnPreparedListener {
        @Override
        public void onPrepared(int preparedTime) {

            if (mediaPlayer == null) {
                return;
            }

            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();

            if (userPreparedListener != null) {
                userPreparedListener.onPrepared(preparedTime);
            }

            if (mediaController != null) {
                mediaController.setEnabled(true);
            }

            // If the player now reports a playback state, seekTo performs the seek and clears
            // seekPosition. Otherwise the value stays queued.
            if(seekPosition != 0){
                seekTo(seekPosition);
            }

            // start() called during preparation only set PLAYING without starting the player, so
            // playback actually begins here.
            if(playerState == PlayerState.PLAYING){
                start();
                if (mediaController != null) {
                    mediaController.show();
                }
            }
        }
    }

    /**
     * The user listener receives the callback's width and height. The cached size is then re-read
     * from the player, and it drives the layout only while sizeLayoutPending is still true.
     */
    public class InternalVideoSizeListener implements PLOnVideoSizeChangedListener {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (mediaPlayer == null) {
                return;
            }

            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(width, height);
            }

            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();

            // A zero dimension is skipped so that the render view is never sized to 0.
            if (videoWidth != 0 && videoHeight != 0 && sizeLayoutPending) {
                layoutVideoSize();
            }
        }
    }

    public class InternalSeekCompleteListener implements PLOnSeekCompleteListener {
        @Override
        public void onSeekComplete() {

            if (mediaPlayer == null) {
                return;
            }

            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        }
    }

    public class InternalInfoListener implements PLOnInfoListener {

        @Override
        public void onInfo(int what, int extra) {

            if (mediaPlayer == null) {
                return;
            }

            if (userInfoListener != null) {
                userInfoListener.onInfo(what, extra);
            }

            // The indicator is shown on BUFFERING_START and hidden on BUFFERING_END or on the
            // first audio or video render. Other info codes leave it as it is.
            if (bufferingIndicator != null) {
                if (what == PLOnInfoListener.MEDIA_INFO_BUFFERING_START) {
                    // start buffering
                    bufferingIndicator.setVisibility(View.VISIBLE);
                }

                if (what == PLOnInfoListener.MEDIA_INFO_BUFFERING_END
                        || what == PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START
                        || what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // stop buffering
                    bufferingIndicator.setVisibility(View.GONE);
                }
            }

            // The first rendered video frame hides the cover set in setVideoURI, ends pending size
            // layout and lays out once with the cached size if both dimensions are non-zero.
            if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                setCoverVisibility(false);
                // layout video size if necessary
                sizeLayoutPending = false;
                if (videoWidth != 0 && videoHeight != 0) {
                    layoutVideoSize();
                }
            }
        }
    }

    /**
     * Caches the percentage for getBufferPercentage before forwarding it.
     */
    public class InternalBufferingUpdateListener implements PLOnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(int percent) {

            if (mediaPlayer == null) {
                return;
            }

            bufferPercentage = percent;
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(percent);
            }
        }
    }

    /**
     * Hides the controller and indicator and stops the player.
     */
    public class InternalCompletionListener implements PLOnCompletionListener {
        @Override
        public void onCompletion() {

            if (mediaPlayer == null) {
                return;
            }

            if (mediaController != null) {
                mediaController.hide();
            }
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            mediaPlayer.stop();

            // Set before the user callback, so a listener that calls start() sees COMPLETED and
            // the URI is reopened from the beginning.
            playerState = PlayerState.COMPLETED;

            if (userCompletionListener != null) {
                userCompletionListener.onCompletion();
            }
        }
    }

    /**
     * A RECONNECTING player state is mirrored into playerState, and the controller is hidden.
     */
    public class InternalErrorListener implements PLOnErrorListener {
        @Override
        public boolean onError(int errorCode) {

            if (mediaPlayer == null) {
                return false;
            }

            if(mediaPlayer.getPlayerState() == PlayerState.RECONNECTING) {
                playerState = PlayerState.RECONNECTING;
            }

            if (mediaController != null) {
                mediaController.hide();
            }

            // Error code -3 leaves the indicator's visibility unchanged. Every other code hides
            // it.
            if (bufferingIndicator != null && errorCode != -3) {
                bufferingIndicator.setVisibility(View.GONE);
            }

            // Reports the error as handled (true) when no user listener is set. Otherwise it
            // returns the user listener's result.
            return userErrorListener == null || userErrorListener.onError(errorCode);
        }
    }

    /**
     * Passes frame data straight to the user listener without copying it.
     */
    public class InternalVideoFrameListener implements PLOnVideoFrameListener {

        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {

            if (mediaPlayer == null) {
                return;
            }

            if (videoFrameListener != null) {
                videoFrameListener.onVideoFrameAvailable(data, size, width, height, format, ts);
            }
        }
    }

    public class InternalAudioFrameListener implements PLOnAudioFrameListener {

        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {

            if (mediaPlayer == null) {
                return;
            }

            if (audioFrameListener != null) {
                audioFrameListener.onAudioFrameAvailable(data, size, samplerate, channels, datawidth, ts);
            }
        }
    }

    public class InternalImageCapturedListener implements PLOnImageCapturedListener {
        @Override
        public void onImageCaptured(byte[] data) {

            if (mediaPlayer == null) {
                return;
            }

            if (imageCapturedListener != null) {
                imageCapturedListener.onImageCaptured(data);
            }
        }
    }

    /**
     * Called from the constructor through initView, before a subclass's constructor body runs, so
     * the implementation cannot rely on the subclass's instance fields being initialized yet.
     */
    public abstract RenderView getRenderView();

    /**
     * Ties the player to the surface's lifetime. Creation opens the video or attaches the new
     * surface, and destruction hides the controller and detaches the display while keeping the
     * player.
     */
    public class InternalRenderCallback implements RenderView.RenderCallback {

        @Override
        public void onSurfaceChanged(Surface surface, int width, int height) {
            // A queued seek is applied only when playing is requested and the surface size equals
            // the cached video size. For example, video 1280x720 with a 1280x720 surface seeks,
            // while a 1920x1080 surface does not.
            boolean isValid = playerState == PlayerState.PLAYING;
            boolean hasValidSize = (videoWidth == width && videoHeight == height);

            if (mediaPlayer != null && isValid && hasValidSize) {
                if(seekPosition != 0){
                    seekTo(seekPosition);
                }
            }
        }

        @Override
        public void onSurfaceCreated(Surface surface, int width, int height) {

            PLFrameLayout.this.surface = surface;

            // Covers both the first surface (openVideo may have returned early for lack of one)
            // and a surface that reappears after release() destroyed the player.
            if (mediaPlayer == null || mediaPlayer.getPlayerState() == PlayerState.DESTROYED) {
                openVideo(headers);
            } else {
                if (mediaPlayer.getPlayerState() != PlayerState.DESTROYED) {
                    attachSurface(mediaPlayer, PLFrameLayout.this.surface);
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(Surface surface) {

            if (mediaController != null) {
                mediaController.hide();
            }

            clearDisplay();
        }
    }

    /**
     * Implemented by the subclass's view. setVideoSize receives the cached player dimensions from
     * layoutVideoSize.
     */
    public interface RenderView {
        View getView();

        void setRenderCallback(RenderCallback callback);

        void setVideoSize(int width, int height);

        interface RenderCallback {
            void onSurfaceChanged(Surface surface, int width, int height);

            void onSurfaceCreated(Surface surface, int width, int height);

            void onSurfaceDestroyed(Surface surface);
        }
    }

    /**
     * Must run before initView, because initView hands renderCallback to the render view and that
     * callback is created here.
     */
    public void initState() {
        playerState = PlayerState.IDLE;
        coverView = null;
        displayAspectRatio = 1;
        looping = false;
        wakeMode = PowerManager.PARTIAL_WAKE_LOCK;
        volumeLeft = -1.0f;
        volumeRight = -1.0f;
        sizeLayoutPending = true;
        hasPendingPlay = false;
        playbackEnabled = true;

        internalPreparedListener = new InternalPreparedListener();
        internalVideoSizeListener = new InternalVideoSizeListener();
        internalSeekCompleteListener = new InternalSeekCompleteListener();
        internalInfoListener = new InternalInfoListener();
        internalBufferingUpdateListener = new InternalBufferingUpdateListener();
        internalCompletionListener = new InternalCompletionListener();
        internalErrorListener = new InternalErrorListener();
        internalVideoFrameListener = new InternalVideoFrameListener();
        internalAudioFrameListener = new InternalAudioFrameListener();
        internalImageCapturedListener = new InternalImageCapturedListener();
        renderCallback = new InternalRenderCallback();
    }

    /**
     * Needs both videoUri and surface, and returns quietly without one. An existing player that is
     * not destroyed is reused and given the data source again.
     */
    public void openVideo(Map<String, String> headers) {

        if (videoUri == null || surface == null) {
            return;
        }

        bufferPercentage = 0;

        if (mediaPlayer == null || mediaPlayer.getPlayerState() == PlayerState.DESTROYED) {
            try {
                // If the native library cannot be loaded, no player is created and the method
                // returns without reporting an error to the listeners.
                mediaPlayer = new PLMediaPlayer(getContext(), avOptions);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                return;
            }
        }

        // Settings made through the setters before any player existed are applied here, so their
        // order relative to setVideoURI does not matter.
        mediaPlayer.setLooping(looping);
        if (wakeMode != -1) {
            mediaPlayer.setWakeMode(getContext().getApplicationContext(), wakeMode);
        }

        if (volumeLeft != -1 && volumeRight != -1) {
            mediaPlayer.setVolume(volumeLeft, volumeRight);
        }

        // internal listeners, forwarding to the user listeners
        mediaPlayer.setOnPreparedListener(internalPreparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(internalVideoSizeListener);
        mediaPlayer.setOnSeekCompleteListener(internalSeekCompleteListener);
        mediaPlayer.setOnCompletionListener(internalCompletionListener);
        mediaPlayer.setOnErrorListener(internalErrorListener);
        mediaPlayer.setOnInfoListener(internalInfoListener);
        mediaPlayer.setOnBufferingUpdateListener(internalBufferingUpdateListener);
        mediaPlayer.setOnVideoFrameListener(internalVideoFrameListener);
        mediaPlayer.setOnAudioFrameListener(internalAudioFrameListener);
        mediaPlayer.setOnImageCapturedListener(internalImageCapturedListener);

        // set data source according to settings
        try {
            if (headers != null) {
                mediaPlayer.setDataSource(videoUri.toString(), headers);
            } else {
                mediaPlayer.setDataSource(videoUri.toString());
            }

            // The surface is attached before prepareAsync so that the player has a display target
            // when preparation completes.
            attachSurface(mediaPlayer, surface);

            mediaPlayer.prepareAsync();
            updateMediaController();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();

            if (userErrorListener != null) {
                userErrorListener.onError(-1);
            }
            playerState = PlayerState.ERROR;
        }
    }

    /**
     * Each constructor runs the same two-step setup. initState runs first because initView needs
     * renderCallback.
     */
    public PLFrameLayout(Context context) {
        super(context);

        initState();
        initView(context);
    }

    public PLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initState();
        initView(context);
    }

    public PLFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initState();
        initView(context);
    }

    /**
     * The render view fills the layout, centered. The layout takes focus so that media keys reach
     * onKeyDown.
     */
    public void initView(Context context) {

        renderView = getRenderView();
        renderView.setRenderCallback(renderCallback);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        renderView.getView().setLayoutParams(params);
        addView(renderView.getView());

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        playerState = PlayerState.IDLE;
    }

    public void setCoverVisibility(boolean flag) {
        if (coverView != null) {
            coverView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    /**
     * A destroyed player is not touched. Otherwise the display is detached while the player itself
     * is kept.
     */
    public final void clearDisplay() {
        if (mediaPlayer != null && mediaPlayer.getPlayerState() != PlayerState.DESTROYED) {
            mediaPlayer.setDisplay(null);
        }
    }

    public final void attachSurface(PLMediaPlayer mediaPlayer, Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * Called from openVideo and setMediaController, so the controller is wired whichever of the
     * two comes last. It is anchored on the parent when that is a View, and enabled only in a
     * playback state. onPrepared enables it later.
     */
    public void updateMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            View anchorView = getParent() instanceof View ? (View) getParent() : this;
            mediaController.setAnchorView(anchorView);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * 播放视频
     * @param path
     */
    public void setVideoPath(String path) {
        // A null path clears the URI but leaves any running player alone.
        if (path != null) {
            setVideoURI(Uri.parse(path));
        } else {
            videoUri = null;
        }
    }

    /**
     * 播放视频
     * @param path
     * @param headers
     */
    public void setVideoPath(String path, Map<String, String> headers) {
        if (path != null) {
            setVideoURI(Uri.parse(path), headers);
        } else {
            videoUri = null;
        }
    }

    public void setVideoURI(Uri contentURI) {
        setVideoURI(contentURI, null);
    }

    /**
     * Replacing an existing URI shows the cover again until the new video's first frame renders.
     * The queued seek is cleared so it does not carry over to the new video.
     */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        // origin video path
        if (videoUri != null) {
            setCoverVisibility(true);
        }

        videoUri = uri;
        this.headers = headers;

        if (videoUri != null) {
            seekPosition = 0;
            openVideo(headers);
            requestLayout();
            invalidate();
        }
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void stopPlayback() {
        // Stops the player only. playerState and the player instance are kept.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Release the player.
     */
    public void release() {

        // DESTROYED is set only when a player existed. A second release() with no new player
        // stops here, while a release with no player only clears the listeners.
        if (playerState == PlayerState.DESTROYED && mediaPlayer == null) {
            android.util.Log.w(TAG, "player destroyed, could not release");
            return;
        }

        // release the media player
        if (mediaPlayer != null) {
            // Clearing videoUri means a later surface creation cannot reopen the video, because
            // openVideo returns on a null URI.
            playerState = PlayerState.DESTROYED;

            videoUri = null;

            mediaPlayer.stop();

            mediaPlayer.release();
            // Nulling the player makes every internal listener drop late callbacks through its
            // null guard.
            mediaPlayer = null;

            AudioManager audioManager = (AudioManager) PrivacyApiTransform.getSystemService("com.rendalor.h2.player.PLFrameLayout.release()",getContext().getApplicationContext(), Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
        }

        // User listeners are cleared even when no player existed. Internal listeners and stored
        // settings such as volume and looping are kept for reuse.
        if (userPreparedListener != null) {
            userPreparedListener = null;
        }

        if (userInfoListener != null) {
            userInfoListener = null;
        }

        if (userCompletionListener != null) {
            userCompletionListener = null;
        }

        if (userErrorListener != null) {
            userErrorListener = null;
        }

        if (bufferingUpdateListener != null) {
            bufferingUpdateListener = null;
        }

        if (seekCompleteListener != null) {
            seekCompleteListener = null;
        }

        if (videoSizeChangedListener != null) {
            videoSizeChangedListener = null;
        }

        if (videoFrameListener != null) {
            videoFrameListener = null;
        }

        if (audioFrameListener != null) {
            audioFrameListener = null;
        }

        if (imageCapturedListener != null) {
            imageCapturedListener = null;
        }
    }

    public void destroy() {
        release();
    }

    public static void setDeviceID(Context context, String id) {
        PLMediaPlayer.setDeviceID(context, id);
    }

    /**
     * Asks the player rather than the playerState field. ERROR, IDLE, PREPARING and DESTROYED are
     * excluded, and any other state counts as playback. A missing player gives false.
     */
    public final boolean isInPlaybackState() {
        if (mediaPlayer == null) {
            return false;
        }

        PlayerState state = mediaPlayer.getPlayerState();
        return  state != PlayerState.ERROR &&
                state != PlayerState.IDLE &&
                state != PlayerState.PREPARING &&
                state != PlayerState.DESTROYED;
    }

    /**
     * Uses the cached dimensions, so callers check them for zero first.
     */
    public final void layoutVideoSize() {
        renderView.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    public void setBufferingEnabled(boolean enabled) {
        mediaPlayer.setBufferingEnabled(enabled);
    }

    public void setOnPreparedListener(PLOnPreparedListener preparedListener) {
        userPreparedListener = preparedListener;
    }

    public void setOnInfoListener(PLOnInfoListener infoListener) {
        userInfoListener = infoListener;
    }

    public void setOnCompletionListener(PLOnCompletionListener completionListener) {
        userCompletionListener = completionListener;
    }

    public void setOnErrorListener(PLOnErrorListener errorListener) {
        userErrorListener = errorListener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener updateListener) {
        bufferingUpdateListener = updateListener;
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener videoFrameListener) {
        this.videoFrameListener = videoFrameListener;
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener audioFrameListener) {
        this.audioFrameListener = audioFrameListener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener imageCapturedListener) {
        this.imageCapturedListener = imageCapturedListener;
    }

    //////////////////// implements IMediaController.MediaPlayerControl ///////////////

    @Override
    public void start() {
        // After completion, setVideoURI reopens the same URI (showing the cover and clearing the
        // queued seek), and start is called on the player immediately.
        if (playerState == PlayerState.COMPLETED) {
            setVideoURI(videoUri);
            mediaPlayer.start();
            playerState = PlayerState.PLAYING;
        } else {
            // When the player is not ready, only the request is recorded, and onPrepared starts
            // playback later.
            if (isInPlaybackState()) {
                mediaPlayer.start();
            }
            playerState = PlayerState.PLAYING;
        }
    }

    @Override
    public void pause() {
        // Pauses only if the player is actually playing. PAUSED is recorded regardless, so
        // onPrepared will not start playback on its own.
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        playerState = PlayerState.PAUSED;
    }

    /**
     * Unlike pause(), this calls pause on a ready player without first checking isPlaying.
     */
    public void pausePlayback() {
        if (isInPlaybackState()) {
            mediaPlayer.pause();
        }

        playerState = PlayerState.PAUSED;
    }

    @Override
    public long getDuration() {
        // Returns -1 when no duration can be asked for. getCurrentPosition returns 0 in the same
        // situation.
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(long msec) {
        // For example, seekTo(5000) during preparation stores 5000. onPrepared then performs the
        // seek and resets the value to 0.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekPosition = 0;
        } else {
            seekPosition = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public float getVolume() {
        // Reports the louder channel. For example, 0.3 and 0.8 give 0.8, and the result is -1 if
        // setVolume was never called.
        return volumeLeft > volumeRight ? volumeLeft : volumeRight;
    }

    public void setVolume(float leftVolume, float rightVolume) {

        // Stored so that openVideo reapplies the volume to any player created later.
        volumeLeft = leftVolume;
        volumeRight = rightVolume;

        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        // Always true, so the controller shows pause and seek controls unconditionally.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setDisplayAspectRatio(int aspectRatio) {

        displayAspectRatio = aspectRatio;

        // Child 0 is the render view added in initView, unless another view was inserted ahead of
        // it.
        View videoView = getChildAt(0);
        if (videoView != null) {
            videoView.requestLayout();
        }
    }

    public void setBufferingIndicator(View view) {
        // The previous indicator is hidden so that it does not stay visible after being replaced.
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
        bufferingIndicator = view;
    }

    public long getRtmpAudioTimestamp() {
        // Returns -1 without a player. Otherwise the value comes straight from the player.
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getRtmpAudioTimestamp();
    }

    public long getRtmpVideoTimestamp() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getRtmpVideoTimestamp();
    }

    public void setLooping(boolean looping) {

        // Stored and applied now if a player exists. openVideo reapplies it to later players.
        // setWakeMode follows the same pattern.
        this.looping = looping;

        if (mediaPlayer != null) {
            mediaPlayer.setLooping(this.looping);
        }
    }

    public void setWakeMode(Context context, int mode) {

        wakeMode = mode;

        if (mediaPlayer != null) {
            mediaPlayer.setWakeMode(context.getApplicationContext(), mode);
        }
    }

    public void setMediaController(IMediaController controller) {
        // The previous controller is hidden before being replaced.
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        updateMediaController();
    }

    public void setVideoEnabled(boolean enable) {
        if (mediaPlayer != null) {
            mediaPlayer.setVideoEnabled(enable);
        }
    }

    public void setVideoArea(int left, int top, int right, int bottom) {
        if (mediaPlayer != null) {
            mediaPlayer.setVideoArea(left, top, right, bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Toggles the controller only during playback and returns false, so the touch is not
        // consumed here.
        if (isInPlaybackState() && mediaController != null) {
            toggleControllerVisibility();
        }
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isInPlaybackState() && mediaController != null) {
            toggleControllerVisibility();
        }
        return false;
    }

    public void toggleControllerVisibility() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, volume, menu and call keys are never handled here and always go to the superclass.
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK &&
                keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                keyCode != KeyEvent.KEYCODE_MENU &&
                keyCode != KeyEvent.KEYCODE_CALL &&
                keyCode != KeyEvent.KEYCODE_ENDCALL;

        if (isInPlaybackState() && isKeyCodeSupported && mediaController != null) {
            // Play/pause and headset hook toggle playback. Media play only starts, and media stop
            // or pause only pause; neither of them stops the player. Each returns true.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!mediaPlayer.isPlaying()) {
                    start();
                    mediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                }
                return true;
            } else {
                // Any other supported key toggles the controller and still falls through to the
                // superclass.
                toggleControllerVisibility();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the player's actual state, not the requested playerState field, and IDLE when no
     * player exists.
     */
    public PlayerState getPlayerState() {
        if (mediaPlayer != null) {
            return mediaPlayer.getPlayerState();
        }
        return PlayerState.IDLE;
    }

    public String getResponseInfo() {
        return mediaPlayer.getResponseInfo();
    }

    public BigInteger getHttpBufferSize() {
        return mediaPlayer.getHttpBufferSize();
    }

    /**
     * Without a player, getMetadata returns null, setPlaySpeed false, and the fps and bitrate
     * getters 0.
     */
    public HashMap<String, String> getMetadata() {
        return mediaPlayer != null ? mediaPlayer.getMetadata() : null;
    }

    public boolean setPlaySpeed(float speed) {
        return mediaPlayer != null && mediaPlayer.setPlaySpeed(speed);
    }

    public int getVideoFps() {
        return mediaPlayer != null ? mediaPlayer.getVideoFps() : 0;
    }

    public long getVideoBitrate() {
        return mediaPlayer != null ? mediaPlayer.getVideoBitrate() : 0;
    }
}
