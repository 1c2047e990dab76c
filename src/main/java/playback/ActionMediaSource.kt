/*
 * Holds the playback state of one action: its video source, an optional list of audio clips, and a
 * countdown offset that starts at action.playTime. Time elapsed in the action is playTime minus
 * offset; findSourceAtElapsed and audioSourceByStartPositionMs map times onto clips by their
 * clipping start positions. isReady combines the ready flag, the offset reaching zero, and audio
 * completion for timed types. resetPlayback rewinds the state, and syncPlayedSources marks failed
 * audio across actions.
 */
package playback

import com.rendalor.h2.model.Action
import com.rendalor.plugin.droidassist.LogTransform

data class ActionMediaSource(
    val action: Action,
    val index: Int,
    val actionType: Int,
    val videoSource: PlaybackMediaSource,
    val audioSources: List<PlaybackMediaSource>?
) {
    var currentSource: PlaybackMediaSource? = null
    /**
     * Remaining time in the action. It is set from playTime in init and rewound by resetPlayback.
     */
    var offset: Long
    var ready: Boolean = false
    var audioDone: Boolean = false

    /**
     * Every actionType except 0 and 4 counts as timed; isSequenced is identical.
     */
    val isTimed: Boolean
        get() = actionType != 0 && actionType != 4
    val isSequenced: Boolean
        get() = isTimed
    val isActionType0: Boolean
        get() = actionType == 0
    val isActionType1: Boolean
        get() = actionType == 1
    val isActionType3: Boolean
        get() = actionType == 3
    val isActionType4: Boolean
        get() = actionType == 4
    val isActionType5: Boolean
        get() = actionType == 5

    init {
        offset = action.playTime
    }

    val isFinished: Boolean
        get() {
            // No audio counts as finished. Otherwise the action is finished once audioDone is set
            // or the last clip has reported a playback error.
            if (audioSources.isNullOrEmpty()) return true
            return audioDone || audioSources.last().audioPlaybackError
        }

    /**
     * Keeps the last clip in list order whose start is at or before the position and returns it
     * with the position relative to that clip. For example, starts 0, 5000 and 12000 with a
     * position of 7000 give the clip at 5000 and 2000. A position of 0 returns null.
     */
    fun audioSourceByStartPositionMs(startPositionMs: Long): Pair<PlaybackMediaSource, Long>? {
        if (startPositionMs == 0L || audioSources.isNullOrEmpty()) return null

        var audioSource: PlaybackMediaSource? = null
        for (mediaSource in audioSources) {
            LogTransform.d(
                "com.rendalor.h2.ui.course.play.common.ActionMediaSource.audioSourceByStartPositionMs(long)",
                "SessionPlayActivity",
                "audioSourceByStartPositionMs()--startPositionMs:" + mediaSource.mediaSource.mediaItem.clippingProperties.startPositionMs
            )
            if (startPositionMs >= mediaSource.mediaSource.mediaItem.clippingProperties.startPositionMs) {
                audioSource = mediaSource
            }
        }

        // Every clip starts after the requested position.
        if (audioSource == null) return null

        val audioStartPositionMs = startPositionMs - audioSource.mediaSource.mediaItem.clippingProperties.startPositionMs
        LogTransform.d(
            "com.rendalor.h2.ui.course.play.common.ActionMediaSource.audioSourceByStartPositionMs(long)",
            "SessionPlayActivity",
            "audioSourceByStartPositionMs()--audioStartPositionMs:$audioStartPositionMs"
        )
        return Pair(audioSource, audioStartPositionMs)
    }

    fun markLastAudioDone() {
        // audioDone is set only when the current source is the last clip. If both are null, they
        // compare equal and audioDone is still set.
        if (audioSources?.lastOrNull() == currentSource) {
            audioDone = true
        }
    }

    /**
     * Clears audioPlaying on every clip and rewinds offset so that elapsed time equals
     * actionOffset; playTime 30000 with actionOffset 10000 gives an offset of 20000.
     */
    fun resetPlayback(actionOffset: Long) {
        if (audioSources != null) {
            for (source in audioSources) {
                source.audioPlaying = false
            }
        }

        offset = action.playTime - actionOffset
        ready = false
        audioDone = false
    }

    /**
     * Marks the current clip as failed and this action as done. It then flags every clip in
     * actionSources that shares the current clip's audioFilePath. With no current source, clips
     * whose path is null match.
     */
    fun syncPlayedSources(actionSources: List<ActionMediaSource>) {
        val currentSource = this.currentSource
        currentSource?.audioPlaybackError = true
        audioDone = true

        for (actionSource in actionSources) {
            val sources = actionSource.audioSources
            if (sources == null) continue

            for (source in sources) {
                val audioFilePath = source.audioFilePath
                if (this.currentSource?.audioFilePath == audioFilePath) {
                    source.audioPlaybackError = true
                }
            }
        }
    }

    fun isReady(): Boolean {
        // Timed types need the ready flag, a zero offset and finished audio; types 0 and 4 need
        // only the flag.
        return if (actionType != 0 && actionType != 4) {
            ready && offset == 0L && isFinished
        } else {
            ready
        }
    }

    fun findSourceAtElapsed(): PlaybackMediaSource? {
        // Elapsed time must equal a clip's start exactly; playTime 30000 with offset 25000 matches
        // only a clip starting at 5000.
        val sourceOffset = action.playTime - offset
        for (source in audioSources ?: return null) {
            if (source.mediaSource.mediaItem.clippingProperties.startPositionMs == sourceOffset) {
                return source
            }
        }
        return null
    }

    fun previousIndex(): Int {
        return index - 1
    }
}
