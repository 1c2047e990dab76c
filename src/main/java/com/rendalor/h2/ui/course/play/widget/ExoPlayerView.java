/*
 * Hosts ExoPlayer video output on a TextureView that the constructor creates and inserts behind
 * the other children of the aspect-ratio content frame. Around it sit a shutter, a buffering
 * spinner, an error view swapped into its placeholder at construction, and a controller that
 * setController swaps in later. setPlayer registers the inner ComponentListener on the player and
 * its video component; player events then drive updateBufferingView, updateErrorView and the
 * controller, and video size changes set the aspect ratio and texture rotation. setController must
 * run before setPlayer, because both update methods call the controller without a null check, and
 * setPlayer must run on the main thread.
 */
package com.rendalor.h2.ui.course.play.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.rendalor.cn.lite.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.video.VideoListener;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExoPlayerView extends FrameLayout {
    public final View shutterView;
    public final AspectRatioFrameLayout contentFrame;
    /**
     * Always the TextureView built in the constructor, so the TextureView branches below are the
     * ones taken.
     */
    public final View surfaceView;
    public final View bufferingView;
    public final View errorPlaceholder;
    /**
     * After setController this points at the installed controller, so a later setController
     * replaces that controller in the same slot.
     */
    public View controllerPlaceholder;
    @Nullable
    public Player player;
    public DefaultPlayerControlView controller;

    public final ComponentListener componentListener;
    @Nullable
    public ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;
    public PlayerErrorView errorView;
    /**
     * Last unapplied rotation in degrees; while it is non-zero, componentListener is registered as
     * a layout listener on surfaceView.
     */
    public int videoRotation;

    /**
     * Holds one of the PlayerView SHOW_BUFFERING_* constants and is read by updateBufferingView.
     */
    public @ShowBuffering
    int showBuffering;
    /**
     * Read only inside setPlayer, so changing it affects only the next player attached.
     */
    public boolean videoComponentEnabled;


    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoPlayerView(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showBuffering = PlayerView.SHOW_BUFFERING_WHEN_PLAYING;
        videoComponentEnabled = true;

        componentListener = new ComponentListener();
        // Inflating into this view must come first, because every findViewById below looks up ids
        // from that layout.
        LayoutInflater.from(context).inflate(R.layout.view_exo_player, this);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        contentFrame = findViewById(R.id.root_content_frame);
        setResizeModeRaw(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        shutterView = findViewById(R.id.view_shutter);
        shutterView.setVisibility(GONE);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceView = new TextureView(context);
        surfaceView.setLayoutParams(params);
        // Index 0 puts the video texture beneath any other children of the content frame.
        contentFrame.addView(surfaceView, 0);
        bufferingView = findViewById(R.id.view_buffering);
        bufferingView.setVisibility(GONE);

        errorPlaceholder = findViewById(R.id.view_error_placeholder);
        // Needs errorPlaceholder assigned first, since the swap reads its parent and layout
        // params.
        swapInErrorView();
        controllerPlaceholder = findViewById(R.id.view_controller_placeholder);
    }

    /**
     * The error view takes the placeholder's layout params and child index, so it keeps the
     * placeholder's position and stacking order; it starts INVISIBLE until updateErrorView
     * decides.
     */
    public final void swapInErrorView() {
        errorView = new PlayerErrorView(getContext(), null, 0);
        errorView.setLayoutParams(errorPlaceholder.getLayoutParams());
        ViewGroup parent = ((ViewGroup) errorPlaceholder.getParent());
        int index = parent.indexOfChild(errorPlaceholder);
        parent.removeView(errorPlaceholder);
        parent.addView(errorView, index);
        errorView.setVisibility(INVISIBLE);
    }

    public DefaultPlayerControlView getController() {
        return controller;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /**
     * A scale of -1 flips the texture horizontally around the view's pivot, which defaults to its
     * centre.
     */
    public void setMirror(boolean isMirror) {
        surfaceView.setScaleX(isMirror ? -1 : 1);
    }

    /**
     * The parameters shadow the fields of the same names; a spherical view forces the ratio to 0,
     * which AspectRatioFrameLayout takes as no fixed ratio.
     */
    public void setVideoAspectRatio(float widthHeightRatio, @Nullable AspectRatioFrameLayout contentFrame, @Nullable View surfaceView) {
        if (contentFrame != null) {
            if (surfaceView instanceof SphericalGLSurfaceView) {
                widthHeightRatio = 0.0f;
            }
            contentFrame.setAspectRatio(widthHeightRatio);
        }
    }

    public final void updateBufferingView() {
        // WHEN_PLAYING shows the spinner only while playWhenReady is set
        boolean showBufferingSpinner = player != null
                && player.getPlaybackState() == Player.STATE_BUFFERING
                && (showBuffering == PlayerView.SHOW_BUFFERING_ALWAYS
                || (showBuffering == PlayerView.SHOW_BUFFERING_WHEN_PLAYING && player.getPlayWhenReady()));
        // The controller gets the same decision, so its spinner state matches this view's.
        // Example: with SHOW_BUFFERING_ALWAYS and a paused player that is buffering, the spinner
        // shows; with WHEN_PLAYING it stays hidden.
        bufferingView.setVisibility(showBufferingSpinner ? VISIBLE : GONE);
        controller.setShowBufferingSpinner(showBufferingSpinner);
    }

    public final void updateErrorView() {
        // Without a player there is no error, so the view is hidden.
        ExoPlaybackException error = player != null ? player.getPlayerError() : null;
        if (error != null && errorMessageProvider != null) {
            int errorTitle = errorMessageProvider.getErrorMessage(error).first;
            CharSequence errorMessage = errorMessageProvider.getErrorMessage(error).second;
            errorView.setErrorText(player, errorTitle, errorMessage);
            // A title value of 1 hides the view even though the text was set; any other title
            // shows it.
            errorView.setVisibility(errorTitle == 1 ? GONE : VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * The rotation is applied about the view's centre and then scaled so the rotated bounds fit
     * back into the view. Example: a 1920x1080 view at 90 degrees maps to 1080x1920, giving xScale
     * 1920/1080 ≈ 1.78 and yScale 1080/1920 = 0.5625. With a zero size or zero rotation the
     * identity matrix is set, which clears any earlier rotation.
     */
    public static void applyTextureRotation(TextureView surfaceView, int rotation) {
        Matrix transformMatrix = new Matrix();
        float viewWidth = surfaceView.getWidth();
        float viewHeight = surfaceView.getHeight();
        boolean compensateRotation = viewWidth != 0 && viewHeight != 0 && rotation != 0;
        if (compensateRotation) {
            // Ensure the aspect ratio remains constant as the texture is rotated.
            float w = viewWidth / 2f;
            float h = viewHeight / 2f;
            transformMatrix.postRotate(rotation, w, h);
            RectF rotatedView = new RectF(0, 0, viewWidth, viewHeight);
            RectF finalRect = new RectF();
            transformMatrix.mapRect(finalRect, rotatedView);
            float xScale = viewWidth / finalRect.width();
            float yScale = viewHeight / finalRect.height();
            transformMatrix.postScale(xScale, yScale, w, h);
        }
        surfaceView.setTransform(transformMatrix);
    }

    public void setController(DefaultPlayerControlView controller) {
        this.controller = controller;
        // Like swapInErrorView, the controller takes the placeholder's layout params and index,
        // and it stays INVISIBLE until onRenderedFirstFrame calls show.
        this.controller.setLayoutParams(controllerPlaceholder.getLayoutParams());
        ViewGroup parent = ((ViewGroup) controllerPlaceholder.getParent());
        int index = parent.indexOfChild(controllerPlaceholder);
        parent.removeView(controllerPlaceholder);
        parent.addView(this.controller, index);
        this.controller.setVisibility(INVISIBLE);
        controllerPlaceholder = this.controller;
    }


    public void setErrorMessageProvider(@Nullable ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
        // The check is by reference, and the error view refreshes only when the provider actually
        // changes.
        if (this.errorMessageProvider != errorMessageProvider) {
            this.errorMessageProvider = errorMessageProvider;
            updateErrorView();
        }
    }

    public void setPlayer(@Nullable Player player) {
        // Both the caller and the player's application looper must be on the main thread, or the
        // assertions throw.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        Assertions.checkArgument(
                player == null || player.getApplicationLooper() == Looper.getMainLooper());
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
            // The cast makes an ExoPlayer instance a precondition here; any other Player
            // implementation fails with ClassCastException.
            ExoPlayer.VideoComponent oldVideoComponent = ((ExoPlayer) this.player).getVideoComponent();
            if (oldVideoComponent != null) {
                oldVideoComponent.removeVideoListener(componentListener);
                if (surfaceView instanceof TextureView) {
                    // Detaching the output surface from the old player lets the new player take
                    // over the same view.
                    oldVideoComponent.clearVideoTextureView((TextureView) surfaceView);
                } else if (surfaceView instanceof SphericalGLSurfaceView) {
                    oldVideoComponent.clearVideoSurfaceView((SphericalGLSurfaceView) surfaceView);
                } else if (surfaceView instanceof SurfaceView) {
                    oldVideoComponent.clearVideoSurfaceView((SurfaceView) surfaceView);
                }
            }
        }

        this.player = player;
        controller.setPlayer(player);

        // These run even for a null player, which hides the spinner and the error view.
        updateBufferingView();
        updateErrorView();

        if (player == null) {
            return;
        }
        ExoPlayer.VideoComponent newVideoComponent = ((ExoPlayer) player).getVideoComponent();
        // With videoComponentEnabled false, no surface or video listener is attached, so no frames
        // are rendered here and no size callbacks arrive.
        if (newVideoComponent != null && videoComponentEnabled) {
            if (surfaceView instanceof TextureView) {
                newVideoComponent.setVideoTextureView((TextureView) surfaceView);
            } else if (surfaceView instanceof SphericalGLSurfaceView) {
                newVideoComponent.setVideoSurfaceView((SphericalGLSurfaceView) surfaceView);
            } else if (surfaceView instanceof SurfaceView) {
                newVideoComponent.setVideoSurfaceView((SurfaceView) surfaceView);
            }
            newVideoComponent.addVideoListener(componentListener);
        }
        // Player events reach componentListener only from here on; the old player's listener was
        // removed above.
        player.addListener(componentListener);
    }

    public void setVideoComponentEnable(boolean videoComponentEnabled) {
        this.videoComponentEnabled = videoComponentEnabled;
    }

    public void setResizeModeRaw(int resizeMode) {
        // The null check matters because the constructor calls this right after assigning
        // contentFrame.
        if (contentFrame != null)
            contentFrame.setResizeMode(resizeMode);
    }

    public void setShowBuffering(@ShowBuffering int showBuffering) {
        // Re-evaluates the spinner only when the mode actually changes.
        if (this.showBuffering != showBuffering) {
            this.showBuffering = showBuffering;
            updateBufferingView();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility is forwarded to the output view only when it is a SurfaceView.
        if (surfaceView instanceof SurfaceView) {
            surfaceView.setVisibility(visibility);
        }
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowBuffering {
    }

    /**
     * A single instance serves as player listener, video listener and layout listener on
     * surfaceView, so adding or removing it affects all three roles.
     */
    public final class ComponentListener implements
            Player.EventListener, VideoListener, OnLayoutChangeListener {
        // VideoListener implementation
        @Override
        public void onVideoSizeChanged(
                int width,
                int height,
                int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {
            // A zero dimension gives a ratio of 1. Example: 1920x1080 with pixel ratio 1 gives
            // about 1.78; a rotation of 90 or 270 then inverts it to 0.5625.
            float videoAspectRatio =
                    (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
            if (surfaceView instanceof TextureView) {
                // Try to apply rotation transformation when our surface is a TextureView.
                if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                    // We will apply a rotation 90/270 degree to the output texture of the TextureView.
                    // In this case, the output video's width and height will be swapped.
                    videoAspectRatio = 1 / videoAspectRatio;
                }
                // Removing the old registration before adding it again keeps the listener
                // registered at most once.
                if (videoRotation != 0) {
                    surfaceView.removeOnLayoutChangeListener(this);
                }
                videoRotation = unappliedRotationDegrees;
                if (videoRotation != 0) {
                    // The texture view's dimensions might be changed after layout step.
                    // So add an OnLayoutChangeListener to apply rotation after layout step.
                    surfaceView.addOnLayoutChangeListener(this);
                }
                // Applied right away using the current size; if the view has no size yet, this
                // sets the identity matrix and onLayoutChange reapplies the rotation later.
                applyTextureRotation((TextureView) surfaceView, videoRotation);
            }
            setVideoAspectRatio(videoAspectRatio, contentFrame, surfaceView);
        }

        @Override
        public void onRenderedFirstFrame() {
            // The first rendered frame hides the shutter and reveals the controller, which
            // setController left INVISIBLE.
            shutterView.setVisibility(INVISIBLE);
            controller.show();
        }

        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {
            updateBufferingView();
            updateErrorView();
            // Buffering and error state can both change with the playback state, so both views
            // refresh before the controller is told.
            controller.onPlaybackStateUpdated(playbackState);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateBufferingView();
            // player is non-null here because this listener is only registered while a player is
            // attached.
            controller.onPlayerStateUpdated(playWhenReady, player.getPlaybackState());
        }

        // OnLayoutChangeListener implementation

        @Override
        public void onLayoutChange(
                View view,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom) {
            // The view is surfaceView, the only view this is registered on, so the cast holds; the
            // rotation is recomputed with the new width and height.
            applyTextureRotation((TextureView) view, videoRotation);
        }
    }
}
