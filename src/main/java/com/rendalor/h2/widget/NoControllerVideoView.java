/*
 * Puts a PLVideoTextureView, inflated from a layout, inside a container with no playback controls.
 * The constructor inflates the layout, applies the options from getAVOptions, sets aspect ratio
 * mode 3 and full volume, and starts playback once the player reports it is prepared. The public
 * setters pass through to the player and do nothing when the layout held no view with that id.
 * release destroys the player.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.player.PLVideoTextureView;
import com.pili.pldroid.player.AVOptions;

import app.util.PrefsStore;

import app.util3.CommonUtil;

public class NoControllerVideoView extends ConstraintLayout {

    public PLVideoTextureView videoView;

    public NoControllerVideoView(Context context) {
        this(context,null);
    }

    public NoControllerVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoControllerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_no_controller_video,this,true);
        PLVideoTextureView view = findViewById(R.id.plVideo);
        bindVideoView(view);
    }

    public static AVOptions getAVOptions() {
        AVOptions options = new AVOptions();
        // Decoder choice is read from stored preferences under "mediacodec", defaulting to 0, and
        // passed on unchanged.
        int codec = PrefsStore.getInt2("mediacodec", 0);
        options.setInteger("mediacodec", codec);

        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // 缓存时长，单位是 ms
        int cacheTime = 500;
        // Buffers 500 ms, with a ceiling of 8 × 500 = 4000 ms; the connection timeout is 10000 ms.
        options.setInteger("cache-buffer-duration", cacheTime);
        // 最大的缓存时长，单位是 ms
        options.setInteger("max-cache-buffer-duration", cacheTime * 8);
        /**
         * 设置日志等级
         */
        options.setInteger("log-level", 4);
        return options;
    }
    
    public final void bindVideoView(PLVideoTextureView videoView) {
        this.videoView = videoView;
        if (videoView == null) return;
        videoView.setAVOptions(getAVOptions());
        videoView.setDisplayAspectRatio(3);
        videoView.setVolume(1, 1);
        // The prepared callback starts playback, so setting a media path is enough to make it
        // play.
        videoView.setOnPreparedListener(this::onPrepared);
    }
    
    private void onPrepared(int preparedTime) {
        videoView.start();
    }
    
    public void release() {
        if (videoView != null)
            videoView.destroy();
    }
    
    public void setLoop(boolean isLoop) {
        if (videoView != null)
            videoView.setLooping(isLoop);
    }
    
    public void setMediaPath(String mediaPath) {
        if (videoView != null)
            videoView.setVideoPath(mediaPath, CommonUtil.getHeaders());
    }
    
    public void setRatio(int ratio) {
        if (videoView != null)
            videoView.setDisplayAspectRatio(ratio);
    }
    
    public void setVolume(float left, float right) {
        if (videoView != null)
            videoView.setVolume(left, right);
    }
    
    
}
