/*
 * Builds a video player widget around a PLVideoTextureView with a cover image, loading bar, seek
 * bar and play, mute and zoom buttons, and reports player events to an optional
 * InteractiveListener. A tap on the whole view (after an optional mobile-data dialog) calls
 * prepareAndPlay, which sets the path, calls play() and starts a handler loop (message 2) that
 * refreshes the seek bar every 100 ms. Message 3 hides the controls 3 s after they were last
 * shown. The view's own clickability and the play button's are always opposite, switching taps
 * between "start" and "toggle". release() clears player so most calls become no-ops; resetPlayer()
 * reattaches playerView.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.player.PLVideoTextureView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PlayerState;

import java.util.concurrent.TimeUnit;

import click.ClickBinder;
import app.util3.CommonUtil;
import app.util3.WindowUtil;
import image.ImageLoader;
import app.util.AudioFocusManager;
import app.util.NetworkUtils;
import app.util.PrefsStore;

/**
 * 视频播放器UI
 */
public class CoachVideoView extends ConstraintLayout implements AudioFocusManager.FocusListener {
    /**
     * Position handed to player.seekTo when the first frame renders; 0 means start from the
     * beginning and hide the cover at once.
     */
    public long beginProgress;
    public String videoPath;
    /**
     * When true, a tap on the view shows a confirmation dialog before playing on a non-Wi-Fi
     * network.
     */
    public boolean needShowNetDialog = false;
    public boolean configAble;
    public boolean muteEnabled;
    /**
     * Set true by play() and false by onError; pausePlayback does not touch it.
     */
    public boolean playing = false;
    public boolean fullScreen;
    public boolean showPortraitBg = false;
    /**
     * While true, the progress loop (message 2) stops re-posting itself, so the seek bar is not
     * overwritten during a drag.
     */
    public boolean seekPaused = false;
    /**
     * Set by showCompletionButtons; together with fullScreen it makes onPlaybackComplete show
     * completionLayout instead of the cover.
     */
    public boolean completionShown;
    public InteractiveListener interactiveListener;
    /**
     * Pending debounced seek; replaced on each user drag step and posted 200 ms later.
     */
    public Runnable seekRunnable;
    public AudioFocusManager playbackHelper;
    /**
     * Active player; becomes null after release() or resetPlayer(), while playerView keeps the
     * inflated view so resetPlayer can attach it again.
     */
    public PLVideoTextureView player;
    public final PLVideoTextureView playerView;
    public final ConstraintLayout rootLayout;
    public final SimpleDraweeView coverView;
    public final View bottomBg;
    public final View topBg;
    public final ImageView playButton;
    public final View videoBg;
    public final ImageView muteButton;
    public final View clickView;
    public final TimeSeekBar seekBar;
    public final ImageView zoomButton;
    public final ProgressBar loadingBar;
    public final ConstraintLayout completionLayout;
    public final ImageView scanAgainButton;
    public final ImageView scanExitButton;
    /**
     * Message 2 is the 100 ms progress tick, message 3 the delayed control hide; both run on the
     * thread that created the view.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    //播放状态时
                    if (player == null) {
                        return true;
                    }
                    if (seekPaused) {
                        return true;
                    }
                    // The next tick is queued before updating, so the loop continues every 100 ms
                    // until player is null or seekPaused is set.
                    Message message = handler.obtainMessage(2);
                    handler.sendMessageDelayed(message, 100);
                    //更新进度
                    updateProgress();
                    updatePlayIcon();
                    break;
                case 3:
                    // clickView is final and set in the constructor, so this guard can return only
                    // if the layout lacks that id.
                    if (clickView == null) {
                        return true;
                    }
                    hideControls();
                    break;
            }
            return false;
        }
    });

    public CoachVideoView(Context context) {
        this(context, null);
    }

    public CoachVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoachVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_coach_video, this, true);
        playerView = findViewById(R.id.plVideo);
        rootLayout = findViewById(R.id.root_layout);
        coverView = findViewById(R.id.sdv_cover);
        bottomBg = findViewById(R.id.view_bottom_bg);
        topBg = findViewById(R.id.view_top_bg);
        playButton = findViewById(R.id.iv_play);
        videoBg = findViewById(R.id.view_video_bg);
        loadingBar = findViewById(R.id.pb_loading);
        muteButton = findViewById(R.id.iv_mute);
        clickView = findViewById(R.id.click_view);
        seekBar = findViewById(R.id.sb_progress);
        // Initial scale only; updateProgress replaces the max with the player duration on the
        // first tick.
        seekBar.setMax(1000);
        zoomButton = findViewById(R.id.iv_zoom);
        completionLayout = findViewById(R.id.cl_completion);
        scanAgainButton = findViewById(R.id.iv_scan_again);
        scanExitButton = findViewById(R.id.iv_scan_exit);
        // Applies options and registers all player listeners on the inflated view before any click
        // can start playback.
        setMediaPlayer(playerView);
        ClickBinder.bindClick(this::onPlayClick, playButton);
        ClickBinder.bindClick(this::onZoomClick, zoomButton);
        // A tap on the container itself is the "start" action; it is live only while
        // setClickable(true) is in effect.
        ClickBinder.bindClick(view -> checkNetworkAndPlay(context, view), this);
        setClickable(true);
        // Taps on the overlay toggle the controls; the 200 ms throttle drops repeated taps.
        ClickBinder.bindThrottledClick(this::onPlayerTapped, 200, TimeUnit.MILLISECONDS, clickView);
        seekBar.setParentView(rootLayout);
        seekBar.setOnSeekBarChangeListener(new TimeSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(TimeSeekBar seekBar, long progress, boolean fromUser) {
                // Each user change cancels the pending seek and schedules a new one, so a drag
                // issues a single seekTo 200 ms after it stops moving.
                if (fromUser && handler != null && player != null) {
                    cancelSeekRunnable();
                    seekRunnable = () -> seekPlayer(progress);
                    postSeekRunnable();
                }
            }

            private void seekPlayer(long progress) {
                seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(TimeSeekBar seekBar) {
                // Stops progress ticks so the thumb follows the finger instead of the player
                // position.
                pauseSeekUpdates();
            }

            @Override
            public void onStopTrackingTouch(TimeSeekBar seekBar) {
                // Ticks restart after 1000 ms, giving the debounced seek time to land before the
                // bar is refreshed.
                resumeSeekUpdates();
            }
        });
    }

    /**
     * Plays directly unless the dialog is enabled and the device is off Wi-Fi; in that case
     * playback starts only from the dialog's confirm action.
     */
    private void checkNetworkAndPlay(Context context, View view) throws Exception {
        if (!needShowNetDialog) {
            prepareAndPlay(false);
        } else if (NetworkUtils.isWifi()) {
            prepareAndPlay(false);
        } else {
            new YogaCommonDialog.Builder(context)
                    .setMessage(context.getString(R.string.cn_play_mobile_text))
                    .setOnConfirm(this::onNetDialogConfirm)
                    .build()
                    .show();
        }
    }


    /**
     * Play button handler; reachable only while the container is not clickable, since setClickable
     * keeps the two opposite.
     */
    private void onPlayClick(View view) throws Exception {
        togglePlayback();
    }

    /**
     * The icon follows playButton's selected state (selected means playing, so the pause icon
     * shows), using the large variant in fullscreen.
     */
    public final void updatePlayIcon() {
        if (playButton == null || player == null) {
            return;
        }
        if (playButton.isSelected()) {
            playButton.setImageResource(fullScreen ? R.drawable.icon_video_pause_large : R.drawable.icon_video_pause_middle);
        } else {
            playButton.setImageResource(fullScreen ? R.drawable.icon_video_play_large : R.drawable.icon_video_play_middle);
        }
    }

    private void onZoomClick(View view) throws Exception {
        if (interactiveListener != null) {
            interactiveListener.onFullscreenRequested();
        }
    }

    /**
     * If either background bar is visible the controls are hidden at once; otherwise they are
     * shown and a hide is scheduled.
     */
    private void onPlayerTapped(View view) throws Exception {
        if (bottomBg.isShown() || topBg.isShown()) {
            hideControls();
        } else {
            showControls();
            scheduleHideControls();
        }
    }

    private void onNetDialogConfirm() {
        prepareAndPlay(false);
    }

    /**
     * Removing any queued message 3 first restarts the 3000 ms countdown instead of stacking
     * hides.
     */
    public final void scheduleHideControls() {
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 3000);
    }

    public void togglePlayback() {
        if (playButton == null) {
            return;
        }
        if (playButton.isSelected()) {
            pausePlayback();
        } else {
            play();
        }
        updatePlayIcon();
    }

    private void onPlayerPrepared(int preparedTime) {
        if (interactiveListener != null) {
            interactiveListener.onPrepared(preparedTime);
        }
    }

    /**
     * The listener sees every info event; only the render-start case changes this view.
     */
    private void onPlayerInfo(int what, int extra) {
        if (interactiveListener != null) {
            interactiveListener.onInfo(what, extra);
        }
        switch (what) {
            // 视频开始渲染
            case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                if (interactiveListener != null) {
                    interactiveListener.onRenderStart();
                }
                // With a start position the cover and loading bar stay up until onSeekFinished
                // hides them, so the frame at zero is not shown. beginProgress is not cleared
                // here, only in resetPlayer.
                if (0 != beginProgress) {
                    player.seekTo(beginProgress);
                } else {
                    coverView.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Leaves clickView visible so a further tap can bring the controls back.
     */
    public final void hideControls() {
        bottomBg.setVisibility(View.GONE);
        topBg.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        zoomButton.setVisibility(View.GONE);
    }


    private void onPlayerBufferingUpdate(int percent) {
        if (interactiveListener != null) {
            interactiveListener.onBufferingUpdate(percent);
        }
    }

    /**
     * Always reports the error as handled; every code other than -3 stops the playing state, the
     * screen-on flag and the auto-hide, and leaves the controls shown with the play icon.
     */
    private boolean onError(int errorCode) {
        // -3 is a network error the player reconnects from; PLFrameLayout keeps loading for it.
        if (errorCode == -3) {
            return true;
        }
        loadingBar.setVisibility(GONE);
        playing = false;
        WindowUtil.keepScreenOn(getContext(), false);
        playButton.setSelected(false);
        updatePlayIcon();
        handler.removeMessages(3);
        showControls();
        if (interactiveListener != null) {
            interactiveListener.onPlayingChanged(false);
            interactiveListener.onError();
        }
        return true;
    }

    /**
     * The completion UI is posted 500 ms after the player reports completion, on the cover view's
     * queue.
     */
    private void scheduleCompletion() {
        if (coverView == null) {
            return;
        }
        coverView.postDelayed(this::onPlaybackComplete, 500);
    }

    /**
     * Hides the overlay and makes the container clickable again, so the next tap restarts through
     * checkNetworkAndPlay.
     */
    private void onPlaybackComplete() {
        if (coverView == null) {
            return;
        }
        hideControls();
        clickView.setVisibility(GONE);
        setClickable(true);
        if (interactiveListener != null) {
            interactiveListener.onCompletion();
        }
        // Completion buttons appear only when both showCompletionButtons was called and the view
        // is fullscreen; otherwise the cover returns.
        if (completionShown && fullScreen) {
            coverView.setVisibility(View.GONE);
            completionLayout.setVisibility(View.VISIBLE);
        } else {
            if (configAble) {
                coverView.setVisibility(View.VISIBLE);
            } else {
                // When not configAble the play button is also reset to its unselected middle-size
                // play icon.
                coverView.setVisibility(View.VISIBLE);
                playButton.setSelected(false);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.icon_video_play_middle);
                completionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called after any seek, including the one to beginProgress on render start, so it also ends
     * the initial loading state.
     */
    private void onSeekFinished() {
        coverView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        if (interactiveListener != null) {
            interactiveListener.onSeekComplete();
        }
    }

    /**
     * 显示播放按钮
     */
    public void showPlayCover() {
        // Acts only when the completion layout is on screen, swapping it back for the cover and
        // play button.
        if (!completionLayout.isShown()) {
            return;
        }
        completionLayout.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
        playButton.setSelected(false);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.icon_video_play_middle);
    }


    /**
     * Bound only by mute(); toggles volume between 0 and 1 and flips the selected state that
     * getMuteState reports.
     */
    private void onMuteClick(View view) throws Exception {
        if (muteButton.isSelected()) {
            player.setVolume(1f, 1f);
        } else {
            player.setVolume(0f, 0f);
        }
        muteButton.setSelected(!muteButton.isSelected());
        muteButton.setImageResource(muteButton.isSelected() ? R.drawable.icon_mute_true : R.drawable.icon_mute_false);
    }


    /**
     * Hides the completion layout and starts again from the current videoPath.
     */
    private void onScanAgainClick(View view) throws Exception {
        if (interactiveListener != null) {
            interactiveListener.onReplay();
        }
        completionLayout.setVisibility(View.GONE);
        prepareAndPlay(true);
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onFocusLost() {
        pausePlayback();
    }


    /**
     * mediacodec comes from stored preferences, default 0. timeout is 10 * 1000 = 10000, and the
     * cache buffer runs from 500 up to 4 * 1000 = 4000.
     */
    public static AVOptions getAVOptions() {
        AVOptions avOptions = new AVOptions();

        int mediaCodecval = PrefsStore.getInt2("mediacodec", 0);
        avOptions.setInteger("mediacodec", mediaCodecval);
        //超时时长
        avOptions.setInteger("timeout", 10 * 1000);
        avOptions.setInteger("cache-buffer-duration", 500);
        avOptions.setInteger("max-cache-buffer-duration", 4 * 1000);

        avOptions.setInteger("log-level", 4);

        return avOptions;
    }

    /**
     * performClick runs onZoomClick, so the listener gets onFullscreenRequested before the cover
     * is restored.
     */
    private void onScanExitClick(View view) throws Exception {
        if (interactiveListener != null) {
            interactiveListener.onExit();
        }
        zoomButton.performClick();
        showPlayCover();
    }

    public long getCurrentProgress() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    public boolean getMuteState() {
        if (muteButton == null) {
            return false;
        }
        return muteButton.isSelected();
    }

    /**
     * The mute button appears only after mute() set muteEnabled, and the zoom button only outside
     * fullscreen.
     */
    public final void showControls() {
        bottomBg.setVisibility(View.VISIBLE);
        topBg.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        muteButton.setVisibility(muteEnabled ? View.VISIBLE : View.GONE);
        seekBar.setVisibility(View.VISIBLE);
        zoomButton.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the invariant that the container and the play button are never clickable together:
     * clickable container means "tap to start", otherwise the play button toggles.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        playButton.setClickable(!clickable);
    }

    /**
     * Max and progress both use player time units, so seekTo can pass the bar value straight
     * through; e.g. position 30000 of 120000 puts the thumb a quarter of the way along.
     */
    public final void updateProgress() {
        if (player == null || seekBar == null) {
            return;
        }
        // 当前播放位置
        long currentDuration = player.getCurrentPosition();
        // 总时长
        long totalDuration = player.getDuration();
        seekBar.setMax(totalDuration);
        seekBar.setProgress(currentDuration);
    }

    public void setSeekBarChangeListener(TimeSeekBar.OnProgressChangeListener onProgressChangeListener) {
    }

    /**
     * 静音，并可通过点击静音按钮切换声音。
     * 
     * @param isShow 是否显示静音按钮，true显示静音按钮。
     */
    public void mute(boolean isShow) {
        if (muteButton == null) {
            return;
        }
        if (player == null) {
            return;
        }
        muteEnabled = true;
        if (isShow) {
            muteButton.setVisibility(View.VISIBLE);
        }
        player.setVolume(0f, 0f);
        muteButton.setSelected(true);
        muteButton.setImageResource(muteButton.isSelected() ? R.drawable.icon_mute_true : R.drawable.icon_mute_false);
        // Binding the click here is what lets the button, and unmute(), toggle sound back on.
        ClickBinder.bindClick(this::onMuteClick, muteButton);
    }

    public void performZoomClick() {
        zoomButton.performClick();
    }

    public void setNeedShowNetDialog(boolean needShowNetDialog) {
        this.needShowNetDialog = needShowNetDialog;
    }

    public void setCoverUrl(String url) {
        if (coverView == null) {
            return;
        }
        ImageLoader.loadUrl(coverView, url);
        coverView.setBackgroundResource(R.color.cn_white_base_color);
    }

    public void setCoverUrl(int resId){
        if (coverView == null) {
            return;
        }
        ImageLoader.loadResource(coverView, resId);
        coverView.setBackgroundResource(R.color.cn_white_base_color);
    }

    public void showCompletionButtons() {
        completionShown = true;
        ClickBinder.bindClick(this::onScanAgainClick, scanAgainButton);
        ClickBinder.bindClick(this::onScanExitClick, scanExitButton);
    }

    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    /**
     * Requires a player; an empty or null path gives the placeholder background instead of black.
     * The path is used on the next prepareAndPlay.
     */
    public void setVideoPath(String videoPath) {
        if (player == null) {
            return;
        }
        this.videoPath = videoPath;
        if (!TextUtils.isEmpty(videoPath)) {
            rootLayout.setBackgroundResource(R.color.cn_black_base_color);
        } else {
            rootLayout.setBackgroundResource(R.color.cn_yoga_base_bg_color);
        }
    }

    /**
     * Re-registers all listeners and options each time, which resetPlayer relies on after clearing
     * player; passing null just detaches.
     */
    public void setMediaPlayer(PLVideoTextureView player) {
        this.player = player;
        if (player == null) {
            return;
        }
        player.setAVOptions(getAVOptions());
        player.setDisplayAspectRatio(3);
        player.setVolume(1f, 1f);
        player.setBufferingIndicator(loadingBar);
        player.setOnErrorListener(this::onError);
        player.setOnInfoListener(this::onPlayerInfo);
        player.setOnCompletionListener(this::scheduleCompletion);
        player.setOnSeekCompleteListener(this::onSeekFinished);
        player.setOnPreparedListener(this::onPlayerPrepared);

        player.setOnBufferingUpdateListener(this::onPlayerBufferingUpdate);
        updatePlayIcon();
    }

    public void setOnInteractiveListener(InteractiveListener interactiveListener) {
        this.interactiveListener = interactiveListener;
    }

    public void seekTo(long progress) {
        if (player == null) {
            return;
        }
        player.seekTo(progress);
    }

    /**
     * Does nothing while already playing. play() shows the controls, and the hideControls call
     * afterwards hides them again, so a fresh start begins with controls hidden, the tick loop
     * running and the play button active.
     */
    public void prepareAndPlay(boolean isReplay) {
        if (player == null || handler == null || playButton == null) {
            return;
        }
        if (player.isPlaying()) {
            return;
        }
        player.setVideoPath(videoPath, CommonUtil.getHeaders());
        loadingBar.setVisibility(View.VISIBLE);
        play();
        handler.sendEmptyMessage(2);
        hideControls();
        updatePlayIcon();
        setClickable(false);
        //自动隐藏按钮
        scheduleHideControls();
    }

    /**
     * Requests audio focus so losing it later pauses through onFocusLost.
     */
    public void play() {
        if (player == null || playButton == null) {
            return;
        }
        playing = true;
        if (interactiveListener != null) {
            interactiveListener.onPlayingChanged(true);
        }
        if (playbackHelper == null) {
            playbackHelper = new AudioFocusManager();
        }
        playbackHelper.requestFocus(this);
        clickView.setVisibility(View.VISIBLE);
        // loadingBar's selected flag marks that the loading bar was already shown once for this
        // player; resetPlayer clears it.
        if (!loadingBar.isSelected()) {
            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.setSelected(true);
        }
        // 开始播放
        player.start();
        WindowUtil.keepScreenOn(getContext(), true);
        playButton.setSelected(true);
        updatePlayIcon();
        // Runs the tap handler on the overlay; showControls and scheduleHideControls after it
        // leave the controls visible with a 3 s hide pending.
        clickView.performClick();
        showControls();
        scheduleHideControls();
    }

    public void hidePlayButton() {
        playButton.setVisibility(GONE);
    }

    /**
     * Acts only while the player is playing or preparing, so calling it when stopped changes
     * nothing.
     */
    public void pausePlayback() {
        if (player == null || playButton == null) {
            return;
        }
        if (player.isPlaying() || player.getPlayerState() == PlayerState.PREPARING) {
            if (interactiveListener != null) {
                interactiveListener.onPlayingChanged(false);
            }
            loadingBar.setVisibility(GONE);
            player.pause();
            WindowUtil.keepScreenOn(getContext(), false);
            playButton.setSelected(false);
            updatePlayIcon();
            // Cancels the auto-hide so the controls stay on screen while paused.
            handler.removeMessages(3);
            showControls();
        }
    }

    public final void pauseSeekUpdates() {
        if (handler == null) {
            return;
        }
        seekPaused = true;
        handler.removeMessages(2);
    }

    public final void resumeSeekUpdates() {
        if (handler == null) {
            return;
        }
        seekPaused = false;
        // Any queued tick is removed before the delayed one is queued, so only one loop runs.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    public final void postSeekRunnable() {
        if (handler != null && seekRunnable != null) {
            handler.postDelayed(seekRunnable, 200);
        }
    }

    public final void cancelSeekRunnable() {
        if (handler != null && seekRunnable != null) {
            handler.removeCallbacks(seekRunnable);
        }
    }

    public void setShowPortraitBg(boolean showPortraitBg) {
        this.showPortraitBg = showPortraitBg;
        videoBg.setVisibility(View.VISIBLE);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Outside fullscreen the zoom button follows the play button's visibility, so it appears
        // only while the controls are up.
        zoomButton.setVisibility(fullScreen ? GONE : (playButton.isShown() ? VISIBLE : GONE));
        // videoBg is toggled only after setShowPortraitBg enabled it.
        if (showPortraitBg) {
            videoBg.setVisibility(this.fullScreen ? GONE : VISIBLE);
        }
        updatePlayIcon();
        if (interactiveListener != null) {
            interactiveListener.onFullscreenChanged(fullScreen);
        }
    }

    public void setZoomImgVisibility(int visibility) {
        if (zoomButton != null) {
            zoomButton.setVisibility(visibility);
        }
    }

    public void unmute() {
        if (muteButton == null || player == null) {
            return;
        }
        if (!muteButton.isSelected()) {
            return;
        }
        // Clicking goes through onMuteClick, so this only restores sound if mute() bound that
        // handler.
        muteButton.performClick();
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * After this player is null, so most methods return early until resetPlayer or setMediaPlayer
     * supplies one.
     */
    public void release() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        WindowUtil.keepScreenOn(getContext(), false);
        if (playbackHelper != null) {
            playbackHelper.release();
        }
    }

    public boolean getPlayState() {
        if (playButton == null) {
            return false;
        }
        return playButton.isSelected();
    }

    /**
     * Like release(), but also clears the loading flag and start position and attaches playerView
     * again, making the view usable for a new video.
     */
    public void resetPlayer() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        WindowUtil.keepScreenOn(getContext(), false);
        if (playbackHelper != null) {
            playbackHelper.release();
        }
        loadingBar.setSelected(false);
        beginProgress = 0;
        setMediaPlayer(playerView);
    }

    public void setBeginProgress(long beginProgress) {
        this.beginProgress = beginProgress;
    }

    public void setConfigAble(boolean configAble) {
        this.configAble = configAble;
    }

    /**
     * Every callback is optional. onFullscreenRequested comes from the zoom button.
     */
    public interface InteractiveListener {
        default void onInfo(int what, int extra) {}

        default void onRenderStart() {}

        default void onBufferingUpdate(int percent) {}

        default void onFullscreenChanged(boolean fullScreen) {}

        default void onPlayingChanged(boolean playing) {}

        default void onSeekComplete() {}

        default void onCompletion() {}

        default void onFullscreenRequested() {}

        /**
         * Receives the value the player passes to its prepared listener.
         */
        default void onPrepared(int preparedTime) {}

        default void onExit() {}

        default void onReplay() {}

        default void onStart() {}

        default void onPause() {}

        default void onPaused() {}

        default void onStop() {}

        default void onReady() {}

        default void onError() {}

        default void onSizeChanged(int width, int height) {}
    }

}
