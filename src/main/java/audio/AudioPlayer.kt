package audio

/**
 * An audio-only player (positions and durations in ms).
 */
interface AudioPlayer {
    fun getCurrentPosition(): Long

    fun getTotalDuration(): Long

    fun pause()

    fun resume()

    fun release()

    fun isPlaying(): Boolean

    fun setAudioEventListener(audioEventListener: AudioEventListener)

    /** Plays the URL or file from startTime (ms). */
    fun startPlay(playUrl: String, startTime: Long)
}
