/*
 * The fragment calls bind once with the course, the playback source and a Listener. After that it
 * pushes player state in through setProgress and setPlaying. The volume bar mirrors the media
 * stream both ways. Dragging it sets the stream volume, and onVolumeKey re-reads the volume after
 * a hardware key has changed it.
 */
package com.rendalor.h2.ui.course.play.widget

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.DurationFormatter
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewMeditationSessionControlBinding
import com.rendalor.h2.model.CoursePlay

/**
 * The meditation player's screen: title and teacher, a ring and the time left, play/pause, close,
 * and the media volume.
 */
class MeditationControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onPlayClick()

        fun onClose()
    }

    private val binding = ViewMeditationSessionControlBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_meditation_session_control, this, true)
    )
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun bind(coursePlay: CoursePlay, streaming: Boolean, listener: Listener) {
        val meditation = coursePlay.meditation
        // An empty audio name falls back to the session title.
        binding.tvMeditationName.text = meditation.AudioName.ifEmpty { coursePlay.sessionTitle }
        binding.tvMeditationAuthor.text = meditation.InstructorName
        // The label shows whether the audio is streamed or played from the course package.
        binding.tvTestPlayType.text = if (streaming) "流媒体播放" else "课程包播放"
        binding.tvSwitchLanguage.visibility = View.GONE
        // One handler serves both views; any click that is not on iv_play is treated as close.
        ClickBinder.bindClick({ v -> if (v.id == R.id.iv_play) listener.onPlayClick() else listener.onClose() },
            binding.ivPlay, binding.ivClose)
        // The bar's range is the stream's own step count, so progress maps one-to-one onto volume
        // steps.
        binding.sbMeditationVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.sbMeditationVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.sbMeditationVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags write the volume back, so setting progress from onVolumeKey does not
                // loop.
                if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** position and duration in ms. */
    fun setProgress(position: Long, duration: Long) {
        // Before the duration is known it is 0 or less; the ratio below would then be infinite or
        // NaN, so nothing is updated.
        if (duration <= 0) return
        binding.tvRemainedTime.text = DurationFormatter.formatMinutesSeconds(duration - position)
        // Example: position 150000 of 600000 ms shows 450000 ms left and fills the ring to 0.25.
        binding.hcpMeditationProgress.setProgress(position.toFloat() / duration)
    }

    fun setPlaying(playing: Boolean) {
        binding.ivPlay.setImageResource(if (playing) R.drawable.icon_video_pause_large_gary else R.drawable.icon_video_play_large_grey)
    }

    /** The volume keys change the media volume (the default key handling does it); the bar follows. */
    fun onVolumeKey(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Posting defers the read until the key has been handled, so the new volume is already
            // in effect.
            post { binding.sbMeditationVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) }
        }
    }
}
