/*
 * Shows one video full screen in a CoachVideoView and sets it up from the intent extras that
 * newIntent writes: path, cover, start progress, mute flag and play state. When the user leaves,
 * it returns the progress, index, mute and play state as the activity result. The back button, the
 * system back key and video completion all go through onBackPressed, which writes the result and
 * releases the view before the activity finishes. Other video events are passed on to
 * CoachVideoListenerHelper.
 */
package com.rendalor.cn.module.course.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.widget.CoachVideoView;
import com.rendalor.h2.widget.CoachVideoListenerHelper;

import click.ClickBinder;

public class PlayerFullScreenActivity extends BasicActivity {
    public ImageView backButton;
    public CoachVideoView videoView;
    /**
     * Set only when playback completes, so the returned play state is false even if the view still
     * reports playing.
     */
    public boolean userExited = false;

    /**
     * The extra keys must match the ones onCreate reads; video_index is not used for playback and
     * is only copied back unchanged into the result.
     */
    public static Intent newIntent(Context context, String videoPath, String videoCoverUrl, long progress, int videoIndex,
                                   boolean mute, boolean playState) {
        Intent intent = new Intent(context, PlayerFullScreenActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("progress", progress);
        intent.putExtra("cover_img_url", videoCoverUrl);
        intent.putExtra("video_index", videoIndex);
        intent.putExtra("video_mute", mute);
        intent.putExtra("video_state", playState);
        return intent;
    }

    public final void bindViews() {
        videoView = (CoachVideoView) findViewById(R.id.coachVideoView);
        backButton = (ImageView) findViewById(R.id.iv_back);
    }

    private void onBackClicked(View v) throws Exception {
        onBackPressed();
    }

    /**
     * Writes a result only when the view was bound; a missing video_index extra comes back as -1.
     * Because the view is released here, this runs as the last step before the activity finishes.
     */
    public final void finishWithResult() {
        Intent resultIntent = new Intent();
        if (videoView != null) {
            resultIntent.putExtra("current_progress", videoView.getCurrentProgress());
            resultIntent.putExtra("video_index", getIntent().getIntExtra("video_index", -1));
            resultIntent.putExtra("video_mute", videoView.getMuteState());
            // Example: after completion userExited is true, so false is returned; after a back
            // press during playback, the view's own play state is returned.
            resultIntent.putExtra("video_state", !userExited && videoView.getPlayState());
            setResult(100, resultIntent);
            videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to happen before super.onBackPressed finishes the activity, or the caller
        // receives no data.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_player);
        bindViews();

        String videoPath = getIntent().getStringExtra("video_path");
        String videoCoverUrl = getIntent().getStringExtra("cover_img_url");
        // Defaults when an extra is absent: unmuted, start playing, start at position 0.
        boolean muteState = getIntent().getBooleanExtra("video_mute", false);
        boolean playState = getIntent().getBooleanExtra("video_state", true);
        long progress = getIntent().getLongExtra("progress", 0);
        videoView.setCoverUrl(videoCoverUrl);
        videoView.setVideoPath(videoPath);
        videoView.setOnInteractiveListener(new CoachVideoView.InteractiveListener() {
            @Override
            public void onCompletion() {
                // Marks the exit as automatic, then reuses the normal back path so a result is
                // still returned.
                userExited = true;
                onBackPressed();
            }

            @Override
            public void onStop() {
                CoachVideoListenerHelper.notifyStop(this);
            }

            @Override
            public void onFullscreenChanged(boolean fullscreen) {
                CoachVideoListenerHelper.notifyFullscreenChanged(this, fullscreen);
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                CoachVideoListenerHelper.notifyPlayingChanged(this, playing);
            }

            @Override
            public void onError() {
                CoachVideoListenerHelper.notifyError(this);
            }

            @Override
            public void onReady() {
                CoachVideoListenerHelper.notifyPrepared(this);
            }

            @Override
            public void onPaused() {
                CoachVideoListenerHelper.notifyPause(this);
            }

            @Override
            public void onSizeChanged(int width, int height) {
                CoachVideoListenerHelper.notifySizeChanged(this, width, height);
            }

            @Override
            public void onBufferingUpdate(int percent) {
                CoachVideoListenerHelper.notifyStateChanged(this, percent);
            }

            @Override
            public void onPrepared(int progress) {
                CoachVideoListenerHelper.notifyProgress(this, progress);
            }

            @Override
            public void onSeekComplete() {
                CoachVideoListenerHelper.notifyComplete(this);
            }
        });
        videoView.setFullScreen(true);
        videoView.setBeginProgress(progress);
        //播放状态
        if (playState) {
            videoView.prepareAndPlay(false);
        } else {
            videoView.pausePlayback();
        }
        // Always mutes first and unmutes only when the incoming mute flag is false, so a muted
        // launch stays muted.
        videoView.mute(false);
        if (!muteState) {
            videoView.unmute();
        }
        // Routes the on-screen back button through onBackPressed so it returns the same result as
        // the system back key.
        ClickBinder.bindClick(this::onBackClicked, backButton);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video whenever the activity leaves the foreground.
        videoView.pausePlayback();
    }

    @Override
    public void onVolumeUp() {
        // Guarded because the view may be null.
        if (videoView != null) {
            videoView.unmute();
        }
    }
}
