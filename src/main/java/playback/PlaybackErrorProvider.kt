/*
 * Turns ExoPlayer playback errors into a code and message pair. The code is 1 when the renderer
 * reports that the format exceeds device capabilities, which also calls the optional listener, and
 * 0 otherwise. Every error is reported through BuglyUtil.
 */
package playback

import android.util.Pair
import app.util3.BuglyUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.ErrorMessageProvider

/**
 * - 播放异常时处理不支持的视频格式
 */
class PlaybackErrorProvider(val formatExceedsListener: ((Throwable) -> Unit)?) : ErrorMessageProvider<ExoPlaybackException> {
    override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
        var errorCode = 0
        if (e.rendererFormatSupport == C.FORMAT_EXCEEDS_CAPABILITIES) {
            errorCode = 1
            formatExceedsListener?.invoke(e)
        }
        BuglyUtil.reportCaughtThrowable(e)
        return Pair.create(errorCode, "Playback failed")
    }
}
